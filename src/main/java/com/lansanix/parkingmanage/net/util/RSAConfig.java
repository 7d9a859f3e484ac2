/*
 * Holds RSA settings for the networking code in one lazily created instance. These are a public
 * key string, modulus and exponent strings, a protocol version, a key sequence number and a retry
 * limit. The preference-change callback has an empty body, so within this class values change only
 * through their initial values and setRepeatTimes.
 */
package com.lansanix.parkingmanage.net.util;

import android.content.SharedPreferences;

public class RSAConfig implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static String PUBLIC_KEY_NUM = "KeySeq";
    public static String PUBLIC_MODULUS = "PUBLIC_MODULUS";
    public static String PUBLIC_EXPONENT = "PUBLIC_EXPONENT";
    public static String PUBLIC_KEY = "AbsPublicKey";
    public static String PUBLIC_KEY_FILE = "PUBLIC_KEY_FILE";
    private volatile String   publicModulus = "";
    private volatile  String  publicExponent = "";
    /**
     * The system property is read once, when the instance is constructed; ABSCryptor passes this
     * value to RSAHelper.encryptByPublicKey.
     */
    private   volatile String publicKey = System.getProperty("parking.rsa.publicKey", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDGG5jq9O37jQtzOAcRLBfqaBxANbdg+vGVmWzplWRfaQnzaZR2TFfeItqeobGe6gcLwFIeti8Us75NgniVAl+wv1GZrEA0CzNUElStHh92B6idX5sbV6gtQe8+Wyrm7J3cRkwsAlScSkVLzgaLFr+rHnCx7g3Pttyr7tmcCo7n4QIDAQAB");
    String protocolVer = "001";
    volatile String publicKeyNum = "00330";
    private static RSAConfig config;
    /**
     * Starts at 1; setRepeatTimes stores any value as given, including zero or negatives, with no
     * range check.
     */
    private int repeatTimes = 1; //请求服务端最大次数

    private RSAConfig() {
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static RSAConfig instance() {
        if (config == null) {
            config = new RSAConfig();
        }
        return config;
    }

    public String getPublicMudulus() {
        return publicModulus;
    }

    public String getPublicExponent() {
        return publicExponent;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getProtocolVer() {
        return protocolVer;
    }

    public String getPublicKeyNum() {
        return publicKeyNum;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

    }

    public int getRepeatTimes() {
        return repeatTimes;
    }

    public void setRepeatTimes(int repeatTimes) {
        this.repeatTimes = repeatTimes;
    }

}
