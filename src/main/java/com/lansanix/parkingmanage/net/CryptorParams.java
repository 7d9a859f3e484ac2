/*
 * Wraps request parameters for sending and unwraps responses, using one ABSCryptor. Both encrypt
 * overloads produce a JSON string with "data" set to the AES_DATA part and "encryptkey" set to
 * protocol version + public key number + RSA_DATA part, joined by plain string concatenation.
 * decrypt passes straight through to the cryptor.
 */
package com.lansanix.parkingmanage.net;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.lansanix.parkingmanage.net.util.ABSCryptor;
import com.lansanix.parkingmanage.net.util.Cryptor;
import com.lansanix.parkingmanage.net.util.RSAConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求参数处理类
 */
public class CryptorParams {
    public final static String TAG = CryptorParams.class.getSimpleName();

    Cryptor mCryptor;

    public CryptorParams() {
        mCryptor = new ABSCryptor();
    }

    public String encrypt(Map<String, ?> params) {
        String str = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create()
                .toJson(params);
        Log.e(TAG, "params to json:" + str);
        // The cryptor returns a map; only its AES_DATA and RSA_DATA entries are used below.
        Map<String, Object> cryptorMap = mCryptor.encrypt(str);

        JSONObject obj = new JSONObject();
        try {
            obj.put("data", cryptorMap.get("AES_DATA"));
            obj.put("encryptkey", RSAConfig.instance().getProtocolVer() + RSAConfig.instance().getPublicKeyNum() + cryptorMap.get("RSA_DATA"));
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            // Returns null when the JSON object cannot be built, so callers must check before
            // sending.
            return null;
        }
    }

    public String decrypt(String data) {
        String decryptStr = mCryptor.decrypt(data);
        return decryptStr;
    }


    /**
     * Same wrapping as the Map overload, but the string is encrypted as given, with no JSON
     * conversion or logging.
     */
    public String encrypt(String params) {
        Map<String, Object> cryptorMap = mCryptor.encrypt(params);

        JSONObject obj = new JSONObject();
        try {
            obj.put("data", cryptorMap.get("AES_DATA"));
            obj.put("encryptkey", RSAConfig.instance().getProtocolVer() + RSAConfig.instance().getPublicKeyNum() + cryptorMap.get("RSA_DATA"));
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
