/*
 * Receives WeChat SDK callbacks after a payment. initView creates the API object and hands it the
 * launching Intent, and the SDK reports the result back through onResp. onNewIntent repeats this
 * for a reused instance. onResp shows a toast for each outcome. On success, if the application
 * reports WebViewPayActvity as current, it closes that page and posts a MyRouter event aimed at
 * MySubscriptionParkActivity.
 */
package com.lansanix.parkingmanage.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.lansanix.parkingmanage.MyApplication;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.MyRouter;
import com.lansanix.parkingmanage.ui.BaseActivity;
import com.lansanix.parkingmanage.ui.MySubscriptionParkActivity;
import com.lansanix.parkingmanage.ui.WebViewPayActvity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;



    @Override
    protected void initView(Bundle savedInstanceState) {
        // onNewIntent reuses this wxApi, so it relies on initView having already run.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                showToast(getResources().getString(R.string.pay_success));
                // This activity is removed from the application's tracking before
                // getCurrentActivity is queried.
                MyApplication.getInstance().removeAct(this);

                if (MyApplication.getInstance().getCurrentActivity() instanceof WebViewPayActvity) {
                    MyApplication.getInstance().finishCurrentActivity();
                    // Only posts the event; an EventBus subscriber must perform the actual
                    // navigation.
                    EventBus.getDefault().post(new MyRouter.Builder(MyRouter.PAY_TO_RESERVATION, MySubscriptionParkActivity.class).needAuth(true).build());
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                // Cancel and failure only toast and finish, with no event posted.
                showToast(getResources().getString(R.string.pay_cancel));
                finish();
            } else {
                showToast(getResources().getString(R.string.pay_error));
                finish();
            }

        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_wx_pay;
    }

    @Override
    protected void loadData() {

    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that later getIntent calls return the newest result.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }
}
