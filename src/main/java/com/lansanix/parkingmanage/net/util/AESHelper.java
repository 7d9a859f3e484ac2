/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with PKCS5 padding, and hands out one
 * random text key that stays the same for the life of the process.
 */
package com.lansanix.parkingmanage.net.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密，一个进程使用同一个随机密钥
 */
public class AESHelper {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String KEY_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static String secretKey;

    /**
     * Builds the key on the first call from 16 SecureRandom picks out of 62 letters and digits,
     * then returns that same string; synchronized so two threads racing the first call cannot
     * create two keys. As 16 ASCII characters it gives 16 bytes, an AES-128 key.
     */
    public static synchronized String getSecretKey() {
        if (secretKey == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 16; i++) {
                sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
            }
            secretKey = sb.toString();
        }
        return secretKey;
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }

    /**
     * Throws when the data is not a whole number of 16-byte blocks or its padding does not check
     * out, as happens with a wrong key.
     */
    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
