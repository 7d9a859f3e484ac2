/*
 * Encrypts text with an RSA public key given as Base64 X.509 bytes and returns the cipher bytes as
 * Base64.
 */
package com.lansanix.parkingmanage.net.util;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密，公钥为BASE64编码的X.509格式
 */
public class RSAHelper {

    public static String encryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(EncryptUtil.decryptBASE64(publicKey)));
        // PKCS#1 padding caps input at the key size minus 11 bytes, which is 245 bytes for a
        // 2048-bit key; longer text makes doFinal throw.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return EncryptUtil.encryptBASE64(cipher.doFinal(data.getBytes(ABSCryptor.DEFAULT_CHAR_SET)));
    }
}
