/*
 * Thin wrappers: an MD5 digest of text, Base64 encoding through the app's own encoder, and Base64
 * decoding through Android's.
 */
package com.lansanix.parkingmanage.net.util;

import android.util.Base64;

/**
 * 摘要与BASE64编解码
 */
public class EncryptUtil {

    public static String md5(String data) {
        return MD5.MD5Tool(data, ABSCryptor.DEFAULT_CHAR_SET);
    }

    public static String encryptBASE64(byte[] data) {
        return com.lansanix.parkingmanage.utils.Base64.encode(data);
    }

    public static byte[] decryptBASE64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
