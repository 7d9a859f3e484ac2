/*
 * Static starters for HTTP requests that return a configured builder or call without sending it;
 * the caller adds parameters and executes. Most methods first show the progress dialog when the
 * context is a BaseActivity, and BaseCallBack closes it in onResponse or onError, so requests that
 * show it should finish through that callback. The JSON variants add the same three headers and,
 * for POST, a JSON media type. sendPutUrlencoded alone builds a raw OkHttp Call with an
 * Authorization header.
 */
package com.lansanix.parkingmanage.net;

import android.content.Context;

import com.google.gson.Gson;
import com.lansanix.parkingmanage.ui.BaseActivity;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * OkHttp工具类
 */
public class OkHttpTools {

    /**
     * @param context
     * @param url     请求的url
     */
    public static GetBuilder sendGet(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }

        // No extra headers; parameters are added by the caller on the returned builder.
        return OkHttpUtils.get().url(url);
    }

    /**
     * @param context
     * @param url
     * @return
     */
    public static GetBuilder sendGetWithHead(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        GetBuilder builder = OkHttpUtils.get().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json");
        return builder.url(url);
    }

    /**
     * 无对话框 GET请求
     *
     * @param context
     * @param url
     * @return
     */
    public static GetBuilder sendGetWithHead(Context context, String url, boolean flag) {
        // The flag is not read; this overload differs from the one above only in showing no
        // dialog.
        GetBuilder builder = OkHttpUtils.get().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json");
        return builder.url(url);
    }

    public static GetBuilder sendGet(Context context, String url, boolean flag) {
        // Here flag true shows the dialog, whereas the flag overloads of sendGetWithHead and
        // postJson show none, whatever the flag.
        if (flag && context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        GetBuilder builder = OkHttpUtils.get();
        return builder.url(url);
    }

    /**
     * @param context
     * @param url     请求的url
     * @param params
     */
    public static OtherRequestBuilder sendPut(Context context, String url, String params) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }

        // The body is created with a null media type, so the Content-Type header added here is the
        // one the request carries.
        return OkHttpUtils.put().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").requestBody(RequestBody.create(null, params)).url(url);

    }

    /**
     * Returns an unsent Call built directly on the shared OkHttpClient; the caller must enqueue or
     * execute it and also close the dialog shown here, since this path does not pass through
     * BaseCallBack.
     */
    public static Call sendPutUrlencoded(Context context, String url, HashMap<String, String> params) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        FormBody.Builder builder = new FormBody.Builder();
        // Each map entry becomes one form field; HashMap iteration order decides the field order.
        for (String key : params.keySet()) {
            builder.add(key, params.get(key));
        }

        FormBody formBody = builder.build();

        // The token is read when the request is built, so a call built before login carries
        // whatever getToken returns at that moment.
        Request request =
                new Request.Builder().url(url).put(formBody)
                        .addHeader("Authorization", OkHttpUtils.getToken())
                        .addHeader("Content-Type", "application/x-www-form-urlencoded")
                        .addHeader("Accept", "application/json")
                        .build();
        Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        return call;
    }

    /**
     * @param context
     * @param url
     * @param params
     */
    public static PostStringBuilder postJson(Context context, String url, Object params) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // params is turned into JSON by Gson; e.g. a map with key a and value 1 becomes {"a":1}.
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").mediaType(MediaType.parse("application/json; charset=utf-8")).url(url).content(new Gson().toJson(params));
        return builder;
    }

    public static PostStringBuilder postJson(Context context, String url, Object params, boolean flag) {
        // Same request as above with no dialog; the flag is not read.
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").mediaType(MediaType.parse("application/json; charset=utf-8")).url(url).content(new Gson().toJson(params));
        return builder;
    }

    /**
     * @param context
     * @param url
     * @param params
     */
    public static PostStringBuilder postJson(Context context, String url, String params) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // params is sent as given, so it must already be JSON text, such as the output of
        // CryptorParams.encrypt.
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").mediaType(MediaType.parse("application/json; charset=utf-8")).url(url).content(params);
        return builder;
    }

    /**
     * Identical to the String postJson with the flag below; neither shows a dialog.
     */
    public static PostStringBuilder postJsonNoShowProgress(Context context, String url, String params) {
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").mediaType(MediaType.parse("application/json; charset=utf-8")).url(url).content(params);
        return builder;
    }

    /**
     * @param context
     * @param url
     * @param params
     * @param flag
     * @return 无对话框 POST请求
     */
    public static PostStringBuilder postJson(Context context, String url, String params, boolean flag) {
        PostStringBuilder builder = OkHttpUtils.postString().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").mediaType(MediaType.parse("application/json; charset=utf-8")).url(url).content(params);
        return builder;
    }

    /**
     * @param context
     * @param url     请求的url
     */
    public static PostFormBuilder sendPost(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // Form POST without extra headers; fields are added by the caller.
        return OkHttpUtils.post().url(url);
    }

    /**
     * @param context
     * @param url
     * @return
     */
    public static PostFormBuilder sendPostWithHead(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // Adds the JSON headers to a form POST; the body is still built by PostFormBuilder from
        // the caller's fields.
        return OkHttpUtils.post().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").url(url);
    }

    /**
     * @param context
     * @param url
     * @return 上传文件
     */
    public static PostFormBuilder sendPostFile(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // Sets the multipart Content-Type header by hand; files and fields are attached by the
        // caller on the returned builder.
        return OkHttpUtils.post().addHeader("Content-Type", "multipart/form-data").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").url(url);
    }

    /**
     * @param context
     * @param url
     * @return
     */
    public static OtherRequestBuilder sendDeleteWithHead(Context context, String url) {
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showProgress(context);
        }
        // DELETE with the JSON headers and no body set here.
        return OkHttpUtils.delete().addHeader("Content-Type", "application/json").addHeader("Content-Type-Charset", "utf-8").addHeader("Accept", "application/json").url(url);
    }


}
