/*
 * Collects a free-text opinion and posts it with the stored account name as an encrypted JSON
 * request, then shows a thanks toast and closes on success. The listeners are set by hand in
 * initView, with the activity itself as the only handler.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：意见反馈
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private EditText etFeedback;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title)).setText(R.string.feedback_title);
        etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.top_back).setOnClickListener(this);
        // Only the back arrow and the submit button get this listener, so onClick treats any view
        // other than back as submit.
        findViewById(R.id.bt_feedback_submit).setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.top_back) {
            finish();
            return;
        }
        // The trimmed text is both checked and sent, so leading and trailing spaces never reach
        // the request and a text of only spaces is tested as an empty string.
        String content = etFeedback.getText().toString().trim();
        if (strIsEmpty(content)) {
            showToast(getString(R.string.feedback_empty));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        map.put("content", content);
        OkHttpTools.postJson(this, ApiManager.GET_FEEDBACK, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<BaseResponse>(this, BaseResponse.class, false) {

            @Override
            public void onResponse(BaseResponse bean) {
                // The screen closes only here, so if onResponse is not called the typed text stays
                // for another try.
                showToast(getString(R.string.feedback_success));
                finish();
            }
        });
    }
}
