package com.zhy.http.okhttp.builder;

import okhttp3.Request;

/**
 * Stand-in (com.zhy okhttputils): builds a GET request.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request request() {
        return builder.get().build();
    }
}
