/*
 * Supplies BaseActivity's hooks for the agreement screen. It gives the layout id, sets a title bar
 * whose back view finishes the activity, and loads a page whose URL is built from
 * ApiManager.HOST_IP and a fixed path.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.net.ApiManager;

/**
 * 类描述：用户协议，显示后台的协议页面
 */
public class UserAgreementActivity extends BaseActivity {

    @Override
    protected int getRootViewId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title)).setText(R.string.user_agreement_title);
        // Back only finishes this activity, so the user returns to whichever screen opened it:
        // login or settings.
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void loadData() {
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to a browser app. JavaScript is not enabled here.
        webView.setWebViewClient(new WebViewClient());
        // AccountTest expects this exact string as the last loaded URL and fetches it to check
        // that the server answers 200.
        webView.loadUrl(ApiManager.HOST_IP + "/o2o-static/app/agreement/userAgreement.html");
    }
}
