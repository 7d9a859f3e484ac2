/*
 * Supplies request builders from the okhttp-utils library, each already carrying an Authorization
 * header built from the token held by the application instance, so callers only chain a URL and
 * parameters onto them. The header value is read when the builder is created, so a token stored
 * later does not reach a builder obtained earlier.
 */
package com.lansanix.parkingmanage.net;

import android.text.TextUtils;

import com.lansanix.parkingmanage.MyApplication;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils extends com.zhy.http.okhttp.OkHttpUtils {
    public OkHttpUtils(OkHttpClient okHttpClient) {
        super(okHttpClient);
    }

    /**
     * Returns "Bearer " followed by the stored token, so a token abc gives "Bearer abc"; a null or
     * empty token gives an empty string instead.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(MyApplication.getInstance().getmToken())) {
            return "";
        }
        return "Bearer " + MyApplication.getInstance().getmToken();
    }

    public static PostFormBuilder post() {
        PostFormBuilder builder = new PostFormBuilder();
        // The header is added even without a token, in which case its value is the empty string
        // from getToken.
        builder.addHeader("Authorization", getToken());
        return builder;
    }


    public static GetBuilder get() {
        GetBuilder builder = new GetBuilder();
        builder.addHeader("Authorization", getToken());
        return builder;
    }

    public static OtherRequestBuilder put() {
        // PUT and DELETE both use OtherRequestBuilder, which takes the HTTP method name as a
        // string.
        OtherRequestBuilder builder = new OtherRequestBuilder("PUT");
        builder.addHeader("Authorization", getToken());
        return builder;
    }

    public static PostStringBuilder postString() {
        PostStringBuilder builder = new PostStringBuilder();
        builder.addHeader("Authorization", getToken());
        return builder;
    }

    public static OtherRequestBuilder delete() {
        OtherRequestBuilder builder = new OtherRequestBuilder("DELETE");
        builder.addHeader("Authorization", getToken());
        return builder;
    }
}
