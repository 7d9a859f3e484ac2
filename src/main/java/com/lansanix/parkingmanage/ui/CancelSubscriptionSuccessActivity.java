/*
 * Screen confirming that a booking was cancelled: it sets its title, and the back arrow, the
 * return button and the hardware back key each post a new SubscriptionDetailsBean on the default
 * EventBus before finishing.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.SubscriptionDetailsBean;

import org.greenrobot.eventbus.EventBus;

public class CancelSubscriptionSuccessActivity extends BaseActivity {

    @BindView(R.id.lin_add_car_success)
    LinearLayout linAddCarSuccess;
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.bt_add_car_back)
    Button btAddCarBack;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_cancel_subscription_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("预约取消成功");

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.top_back, R.id.bt_add_car_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                // A new, empty SubscriptionDetailsBean is posted as a signal to its subscribers;
                // no data from this screen is attached.
                EventBus.getDefault().post(new SubscriptionDetailsBean());
                finish();
                break;
            case R.id.bt_add_car_back:
                EventBus.getDefault().post(new SubscriptionDetailsBean());
                finish();
                break;
        }
    }

    // 重写物理返回键的方法
    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped; the same event is posted and finish closes the screen.
        EventBus.getDefault().post(new SubscriptionDetailsBean());
        finish();
    }
}
