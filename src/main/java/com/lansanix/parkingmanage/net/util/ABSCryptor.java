/*
 * Hybrid encryption for outgoing data. encrypt prefixes the text with its MD5 and a '#' separator,
 * AES-encrypts that under a key from AESHelper and Base64-encodes the result, then RSA-encrypts
 * the AES key with the public key held by RSAConfig. Both results are returned in one map under
 * AES_DATA and RSA_DATA. decrypt reverses the Base64 and AES steps using a key again taken from
 * AESHelper.getSecretKey.
 */
package com.lansanix.parkingmanage.net.util;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地加密
 *
 */
public class ABSCryptor implements Cryptor {

    public static final char SPLIT = '#';
    public static final String DEFAULT_CHAR_SET = "UTF-8";
    public final static String AES_DATA = "AES_DATA";
    public final static String RSA_DATA = "RSA_DATA";


    /**
     * AES-encrypts the data with its MD5 prepended, and RSA-encrypts the AES key.
     */
    @Override
    public Map<String, Object> encrypt(String data) {

        try {


            // 字符串MD5＋SPLIT+生成字符串
            String md5Data = EncryptUtil.md5(data);
            // For data "x" this is the MD5 of "x", then '#', then "x", letting the receiver split
            // off the digest and check the text against it.
            String str = md5Data + SPLIT + data;
            Log.d("ABSCryptor", "ABSCryptor:" + EncryptUtil.md5(data));
            String aes_seckey = AESHelper.getSecretKey();
            String aes_data = EncryptUtil.encryptBASE64(AESHelper.encrypt(str.getBytes(), aes_seckey.getBytes()));


            // The RSA payload is the AES key string itself, so whoever holds the private key can
            // recover it and decrypt AES_DATA.
            String rsa_data = RSAHelper.encryptByPublicKey(aes_seckey, RSAConfig.instance().getPublicKey());

            Map<String, Object> map = new HashMap<String, Object>();
            map.put(AES_DATA, aes_data);
            map.put(RSA_DATA, rsa_data);


            return map;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Any exception is only printed, and the method returns null, so callers must handle a
        // null map.
        return null;
    }

    @Override
    public String decrypt(String data) {

        byte[] base64_bytes = EncryptUtil.decryptBASE64(data);
        String str = null;
        try {
            str = new String(AESHelper.decrypt(base64_bytes, AESHelper.getSecretKey().getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When decryption throws, str is still null and null is returned.
        return str;
    }


}
