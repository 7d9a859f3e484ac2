/*
 * Opens the URL passed in the "url" intent extra in a WebView with JavaScript on, and puts the
 * page's title in the title bar once each page finishes. The page can call the bridge object to
 * pass a JSON order. That call is moved to the UI thread, where wxPay turns the JSON into a WeChat
 * PayReq and sends it through the WeChat SDK, showing a toast if WeChat is not installed or the
 * send fails.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.pay.WxBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类描述：网页支付。页面通过 JS 接口 android.wxPay(json) 交出微信订单，本页发起微信支付。
 */
public class WebViewPayActvity extends BaseActivity {

    /**
     * Set in initView and used by loadData, so initView has to run first.
     */
    private WebView webView;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_web_view_pay;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        final TextView topTitle = findViewById(R.id.top_title);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                topTitle.setText(view.getTitle());
            }
        });
        // Injected objects only become visible from the next page load, so registering the bridge
        // here, before loadData calls loadUrl, lets the first page use it.
        webView.addJavascriptInterface(new PayInterface(), "android");
    }

    @Override
    protected void loadData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void wxPay(String json) {
        // The JSON-to-field mapping lives in WxBean. toPayReq also supplies the appId used to
        // create and register the API below.
        PayReq req = new Gson().fromJson(json, WxBean.class).toPayReq();
        IWXAPI api = WXAPIFactory.createWXAPI(this, req.appId);
        // The app id is registered with the WeChat SDK before any request is sent.
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            showToast(getString(R.string.pay_wx_not_installed));
        } else if (!api.sendReq(req)) {
            showToast(getString(R.string.pay_error));
        }
    }

    /**
     * JS calls arrive on a WebView thread, so the pay request hops to the UI thread.
     */
    private class PayInterface {
        /**
         * On newer Android versions only methods with this annotation can be called from page
         * JavaScript.
         */
        @JavascriptInterface
        public void wxPay(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewPayActvity.this.wxPay(json);
                }
            });
        }
    }
}
