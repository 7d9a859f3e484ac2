package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * Stand-in (com.zhy okhttputils): common part of the request builders; subclasses give the method and body.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected final Request.Builder builder = new Request.Builder();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        builder.url(url);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        builder.addHeader(key, value);
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(request());
    }

    protected abstract Request request();
}
