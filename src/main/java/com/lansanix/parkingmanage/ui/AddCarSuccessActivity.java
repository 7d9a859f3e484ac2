/*
 * Screen shown after a car is added: it sets its title, and its back arrow, its return button and
 * the hardware back key each post a new CarBean on the default EventBus and then finish the
 * activity.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.CarBean;

import org.greenrobot.eventbus.EventBus;

public class AddCarSuccessActivity extends BaseActivity {


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.bt_add_car_back)
    Button btAddCarBack;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_add_car_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("添加车辆");
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.top_back, R.id.bt_add_car_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                // The posted CarBean is freshly constructed, so it acts as a signal to CarBean
                // subscribers and carries no data from this screen.
                EventBus.getDefault().post(new CarBean());
                finish();
                break;
            case R.id.bt_add_car_back:
                EventBus.getDefault().post(new CarBean());
                finish();
                break;
        }
    }

    // 重写物理返回键的方法
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; finish closes the screen after the same event is
        // posted.
        EventBus.getDefault().post(new CarBean());
        finish();
    }
}
