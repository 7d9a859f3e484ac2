package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in (com.zhy okhttputils): builds a request with any method (PUT, DELETE) and an optional body.
 */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request request() {
        return builder.method(method, requestBody).build();
    }
}
