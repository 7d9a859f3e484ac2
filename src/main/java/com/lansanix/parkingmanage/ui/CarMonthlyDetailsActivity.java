package com.lansanix.parkingmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.CarSubscriptionListBean;
import com.lansanix.parkingmanage.bean.MonthlyDetailsBean;
import com.lansanix.parkingmanage.bean.SubscriptionDetailsBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.SearchScrollView;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆包月订单详情
 */
public class CarMonthlyDetailsActivity extends BaseActivity {


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.scrollView)
    SearchScrollView scrollView;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.btn_pay_and_refund)
    Button btnPayAndRefund;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_subscription_time)
    TextView tvSubscriptionTime;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;


    /**
     * Empty until loadData reads it from the intent; it is sent with every detail request.
     */
    private String orderId = "";
    /**
     * Null until the first response with order info; the payment button reads it.
     */
    private MonthlyDetailsBean.OrderInfoBean orderInfoBean;


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        topTitle.setText("月卡订单详情");
        // Kept hidden until setDataView has data to show.
        linLayout.setVisibility(View.GONE);

        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (swiperefreshLayout != null) {
                    // Pull-to-refresh works only when the content is scrolled to the top, so a
                    // downward drag elsewhere scrolls the content instead.
                    swiperefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadDataDetails();
                swiperefreshLayout.setRefreshing(false);
            }
        });


    }

    @Override
    protected void loadData() {
        // Reads the extra that CarMonthlyActivity.ItemAdapter puts when it opens this screen.
        orderId = getIntent().getExtras().getString("orderId");
        loadDataDetails();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_car_monthly_details;
    }

    @OnClick({R.id.top_back, R.id.btn_pay_and_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.btn_pay_and_refund:
                // Price is stored in hundredths, so 15000 becomes 150.0 before formatting. The car
                // number is URL-encoded twice, so a space becomes "+" and then "%2B", and trim
                // runs after encoding.
                String Url = ApiManager.HOST_IP + "/o2o-app/verify/hqyt/h5/pay/redirect?accountId=" + orderInfoBean.getAccountId()
                        + "&monthlyOrderNo=" + orderInfoBean.getOrderId() + "&parkId=" + orderInfoBean.getParkId() + "&carNum="
                        + toUtf8(toUtf8(orderInfoBean.getCarNum())).trim() + "&actualPrice=" + Utils.doubleToString(orderInfoBean.getPrice() / 100.0) + "&isMonthly=1&source=app";
                startActivity(new Intent(CarMonthlyDetailsActivity.this, WebViewPayActvity.class).putExtra("url", Url));
                break;
            default:
                break;
        }

    }

    /**
     * Returns the UTF-8 form-URL encoding of str. If encoding throws, the exception is caught and
     * printed and the method returns null.
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
        /**
         * Reloads this order, then notifies the list screen so it reloads its own data.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionDetailsBean testEvent) {
        loadDataDetails();
        EventBus.getDefault().post(new CarSubscriptionListBean());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void loadDataDetails() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        params.put("orderId", orderId);
        OkHttpTools.postJson(this, ApiManager.GET_CAR_MONTHLY_ORDER_INFO, new CryptorParams().encrypt(params))
                .build().execute(new BaseCallBack<MonthlyDetailsBean>(this, MonthlyDetailsBean.class, false) {
            @Override
            public void onResponse(MonthlyDetailsBean response) {
                // A null response or one without order info leaves the current screen unchanged.
                if (response == null || response.getOrderInfo() == null) {
                    return;
                }
                setDataView(response.getOrderInfo());
            }
        });


    }

    private void setDataView(MonthlyDetailsBean.OrderInfoBean response) {
        if (response == null) {
            return;
        }
        linLayout.setVisibility(View.VISIBLE);
        orderInfoBean = response;

        tvOrderNumber.setText(!TextUtils.isEmpty(response.getOrderId()) ? response.getOrderId() : "");
        tvParkingName.setText(!TextUtils.isEmpty(response.getParkName()) ? response.getParkName() : "");
        // Converts the price from hundredths, in the same way as the payment URL.
        tvPriceAll.setText(Utils.doubleToString(response.getPrice() / 100.0));
        tvCarNumber.setText(!TextUtils.isEmpty(response.getCarNum()) ? response.getCarNum() : "");
        tvSubscriptionTime.setText(Utils.dateFormatForStr(response.getApplyTime()));
        tv_user_phone.setText(!TextUtils.isEmpty(response.getPhone()) ? response.getPhone() : "");
        tv_user_name.setText(!TextUtils.isEmpty(response.getName()) ? response.getName() : "");




    }


}
