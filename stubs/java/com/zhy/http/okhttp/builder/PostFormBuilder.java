package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Stand-in (com.zhy okhttputils): builds a form POST request (the app adds no form fields).
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    @Override
    protected Request request() {
        return builder.post(new FormBody.Builder().build()).build();
    }
}
