/*
 * Fixed names for an SDK data folder, a hidden channel-id folder and file, the acid key inside
 * that file, and a build info string.
 */
package com.lansanix.parkingmanage.net.util;

public class Constants {

	// App数据存放目录  
	public static final String SDK_FOLDER = "SDK";
	
	// 渠道号目录 
	public static final String PLATFORMID_FOLDER = ".iapppay";
	
	// 渠道号文件名 
	public static final String PLATFORMID = "iapppay";
	
	// 渠道号中的 acid 
	public static final String PLATFORMID_ACID = "acid";

	// 打包时间戳信息
	public static final String COMPILE_INFO = "b201406191440";
	
}
