/*
 * Produces lowercase hex MD5 digests of strings and uses them for a simple keyed signature. sign
 * appends the key to the text and hashes the result. verify recomputes that hash and compares it
 * with the signature it is given.
 */
package com.lansanix.parkingmanage.net.util;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5 {

	public static String UTF8 = "UTF-8";

	public static String MD5Tool(String content, String charset) {

		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			// If the MD5 algorithm cannot be obtained, the digest is an empty string, and verify
			// then compares against that.
			return "";
		}

		byte[] btInput = getContentBytes(content, charset);

		byte[] btResult = md.digest(btInput);

		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < btResult.length; i++) {
			// Masking with 0xff maps the signed byte to 0..255, so -1 becomes 255 and prints as
			// "ff". Values below 16 get a leading zero, so 10 prints as "0a", which keeps every
			// byte at exactly two characters.
			int val = (btResult[i]) & 0xff;
			if (val < 16) {
				// 判断对于16进制而言只有一位时，拼成0x
				sb.append("0");
			}
			sb.append(Integer.toHexString(val));
		}
		return sb.toString();
	}

	/**
	 * 签名字符串
	 * 
	 * @param text
	 *            需要签名的字符串
	 * @param key
	 *            密钥
	 * @param input_charset
	 *            编码格式
	 * @return 签名结果
	 */
	public static String sign(String text, String key, String input_charset) {
		text = text + key;
		return MD5Tool(text, input_charset);
	}

	/**
	 * 验证签名
	 * 
	 * @param text
	 *            需要签名的字符串
	 * @param sign
	 *            签名结果
	 * @param key
	 *            密钥
	 * @param input_charset
	 *            编码格式
	 * @return 验证结果
	 */
	public static boolean verify(String text, String sign, String key, String input_charset) {
		text = text + key;
		String mysign = MD5Tool(text, input_charset);
		// A null sign is rejected before getBytes is reached. The comparison is byte for byte on
		// the hex strings, so an uppercase signature fails against this lowercase digest.
		if (sign != null && MessageDigest.isEqual(mysign.getBytes(Charset.forName(UTF8)), sign.getBytes(Charset.forName(UTF8)))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @param content
	 * @param charset
	 * @return
	 */
	private static byte[] getContentBytes(String content, String charset) {
		// A null or empty charset falls back to the platform default encoding. An unknown charset
		// name is rethrown as an unchecked RuntimeException.
		if (charset == null || "".equals(charset)) {
			return content.getBytes();
		}
		try {
			return content.getBytes(charset);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("MD5签名过程中出现错误,指定的编码集不对,您目前指定的编码集是:" + charset);
		}
	}

}
