package com.lansanix.parkingmanage.net.util;

import java.util.Map;

/**
 * 加解密
 *
 */
 public interface Cryptor {

	/**
	 * 加密
	 */
	public Map<String,Object> encrypt(String data);
	
	/**
	 * 解密
	 */
	public String decrypt(String data);
	
}
