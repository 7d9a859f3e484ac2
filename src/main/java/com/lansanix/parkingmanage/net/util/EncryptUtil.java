package com.lansanix.parkingmanage.net.util;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * 摘要与BASE64编解码
 */
public class EncryptUtil {

    public static String md5(String data) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes(ABSCryptor.DEFAULT_CHAR_SET));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String encryptBASE64(byte[] data) {
        return com.lansanix.parkingmanage.utils.Base64.encode(data);
    }

    public static byte[] decryptBASE64(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
