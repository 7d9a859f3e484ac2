/*
 * Shows the details of one parking order: loadData reads the "parkOrderId" intent extra,
 * loadDataDetails posts it encrypted to the bill-details endpoint, and setDataView fills the text
 * views from the returned ParkInfoBean. The content container linLayout is hidden in initView and
 * only becomes visible once a non-null ParkInfoBean arrives, so an empty or failed response leaves
 * the screen blank. Pull-to-refresh repeats the same request with the stored parkOrderId. The
 * scroll listener turns the refresh gesture on only while the scroll view sits at its top.
 */
package com.lansanix.parkingmanage.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.ParkingDetailsBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.view.SearchScrollView;

import java.util.HashMap;
import java.util.Map;

public class ParkingDetailsActivity extends BaseActivity {


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_parking_time)
    TextView tvParkingTime;
    @BindView(R.id.tv_timeout_time)
    TextView tvTimeoutTime;
    @BindView(R.id.tv_timeout_length)
    TextView tvTimeoutLength;
    @BindView(R.id.lin_overtime_layout)
    LinearLayout linOvertimeLayout;
    @BindView(R.id.tv_submit_order_time)
    TextView tvSubmitOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.scrollView)
    SearchScrollView scrollView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    /**
     * Holds the most recent ParkInfoBean passed to setDataView.
     */
    private ParkingDetailsBean.ParkInfoBean orderInfoBean;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_parking_details;
    }

    @Override
    protected void loadData() {
        // getExtras() is dereferenced directly, so the launching Intent must carry an extras
        // bundle. A missing "parkOrderId" key gives null, which loadDataDetails rejects as empty.
        parkOrderId = getIntent().getExtras().getString("parkOrderId");
        loadDataDetails(parkOrderId);
    }

    /**
     * Starts as "" so the empty check in loadDataDetails rejects refreshes until loadData stores
     * the intent value.
     */
    private String parkOrderId = "";
    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("停车详情");
        linLayout.setVisibility(View.GONE);

        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                //滑动停止并在列表顶端 下拉刷新
                if (swiperefreshLayout != null)
                    swiperefreshLayout.setEnabled(scrollView.getScrollY() == 0 ? true : false);

            }
        });

        //下拉刷新动作
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                loadDataDetails(parkOrderId);
                // The spinner is stopped right after the request is queued, not when the
                // asynchronous response arrives, so it can hide before new data is shown.
                swiperefreshLayout.setRefreshing(false);
            }
        });

    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }


    private void loadDataDetails(String key) {

        // A null or "" id sends no request and leaves the current views unchanged.
        if (TextUtils.isEmpty(key)){
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("parkOrderId",key);
        // The body {"parkOrderId": key} is encrypted by CryptorParams before posting, and the
        // reply is parsed into ParkingDetailsBean.
        OkHttpTools.postJson(this, ApiManager.GET_PARKING_BILL_DETAILS, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<ParkingDetailsBean>(this, ParkingDetailsBean.class, false) {
            @Override
            public void onResponse(ParkingDetailsBean response) {

                // A null response or missing parkInfo returns without touching the UI, so values
                // already shown stay on screen.
                if (response == null || response.getParkInfo() == null) {
                    return;
                }
                setDataView(response.getParkInfo());
            }
        });

    }

    private void setDataView(ParkingDetailsBean.ParkInfoBean orderInfoBean) {
        if (orderInfoBean == null) {
            return;
        }
        linLayout.setVisibility(View.VISIBLE);
        this.orderInfoBean = orderInfoBean;

        // The order number comes from the intent id, not from the response.
        tvOrderNumber.setText(parkOrderId);
        tvParkingName.setText(TextUtils.isEmpty(orderInfoBean.getParkName()) ? "" : orderInfoBean.getParkName());
        tvPriceAll.setText(orderInfoBean.getTotalPrice() );
        tvCarNumber.setText(TextUtils.isEmpty(orderInfoBean.getCarNum()) ? "" : orderInfoBean.getCarNum());
        tvInTime.setText(orderInfoBean.getInTime());
        tvParkingTime.setText(TextUtils.isEmpty(orderInfoBean.getParkTime()) ? "" : orderInfoBean.getParkTime());

        // The overtime row appears only when both the extra start time and the extra length are
        // non-empty. For example, start "10:00" with an empty length hides the whole row.
        if (!TextUtils.isEmpty(orderInfoBean.getExtraStartTime()) && !TextUtils.isEmpty(orderInfoBean.getExtraTime())){
            linOvertimeLayout.setVisibility(View.VISIBLE);
            tvTimeoutTime.setText(orderInfoBean.getExtraStartTime());
            tvTimeoutLength.setText(orderInfoBean.getExtraTime());
        }else {
            linOvertimeLayout.setVisibility(View.GONE);
        }

        tvSubmitOrderTime.setText(TextUtils.isEmpty(orderInfoBean.getCreateTime()) ? "" : orderInfoBean.getCreateTime());
        tvPayTime.setText(TextUtils.isEmpty(orderInfoBean.getFinishTime()) ? "" : orderInfoBean.getFinishTime());
    }
}
