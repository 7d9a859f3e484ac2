/*
 * Shows one monthly card bill fetched by its order id. loadData takes the id from the launching
 * intent's extras and requests the bill. The reply fills the text views and reveals the content
 * block that initView hid, so an empty reply or one without bill info leaves it hidden.
 * Pull-to-refresh repeats the same request and is enabled only while the scroll view sits at the
 * top.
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
import com.lansanix.parkingmanage.bean.MonthlyBillDetailsBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.view.SearchScrollView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 月卡账单详情
 */
public class MonthlyBillDetailsActivity extends BaseActivity {
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单编号
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;//停车场名称
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;//账单金额
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;//车牌
    @BindView(R.id.tv_in_time)
    TextView tvInTime;//申请时间
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.lin_userinfo_layout)
    LinearLayout linUserinfoLayout;
    @BindView(R.id.tv_submit_order_time)
    TextView tvSubmitOrderTime;//订单提交时间
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;//支付时间
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    @BindView(R.id.scrollView)
    SearchScrollView scrollView;
    /**
     * Empty until loadData reads the intent; a refresh before then, or an intent without this
     * extra, hits the early return in loadDataDetails.
     */
    private String orderId = "";
    /**
     * Latest bill received; setDataView reads every displayed field from it.
     */
    private MonthlyBillDetailsBean.BillInfoBean orderInfoBean;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("月卡订单详情");
        // Kept hidden until setDataView has data, so blank labels are not shown while the request
        // is pending.
        linLayout.setVisibility(View.GONE);
        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (swiperefreshLayout != null) {
                    // Refresh is allowed only at scrollY 0. At scrollY 120, for example, a
                    // downward drag scrolls the content back up instead of starting a reload.
                    swiperefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataDetails(orderId);
                // The spinner is stopped as soon as the request is queued, not when the reply
                // arrives.
                swiperefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {
        // The launching intent must carry the order id under the key orderId.
        orderId = getIntent().getExtras().getString("orderId");
        loadDataDetails(orderId);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_monthly_bill_details;
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取月卡账单详情
     */
    private void loadDataDetails(String orderId) {
        // A null or empty id sends no request and leaves the screen unchanged.
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // The params map is encrypted by CryptorParams and posted as JSON; BaseCallBack parses the
        // reply into MonthlyBillDetailsBean before onResponse runs.
        OkHttpTools.postJson(this, ApiManager.GET_MONTHLY_BILL_DETAILS, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<MonthlyBillDetailsBean>(this, MonthlyBillDetailsBean.class, false) {
            @Override
            public void onResponse(MonthlyBillDetailsBean response) {
                // Only a reply carrying bill info updates the screen; otherwise the current
                // contents stay as they are.
                if (response != null && response.getBillInfo() != null) {
                    setDataView(response.getBillInfo());
                }
            }
        });
    }


    private void setDataView(MonthlyBillDetailsBean.BillInfoBean billInfoBean) {
        if (billInfoBean == null) {
            return;
        }
        linLayout.setVisibility(View.VISIBLE);
        orderInfoBean = billInfoBean;
        // Shows the requested id rather than a value taken from the reply.
        tvOrderNumber.setText(orderId);//订单编号
        // Null or empty values become an empty string, so missing data shows as a blank field.
        tvParkingName.setText(TextUtils.isEmpty(orderInfoBean.getParkName()) ? "" : orderInfoBean.getParkName());//停车场名称
        // The price is set as returned, without the empty check the other fields get.
        tvPriceAll.setText(orderInfoBean.getMonthlyPrice());//账单金额
        tvCarNumber.setText(TextUtils.isEmpty(orderInfoBean.getCarNum()) ? "" : orderInfoBean.getCarNum());
        tvInTime.setText(TextUtils.isEmpty(orderInfoBean.getApplyTime()) ? "" : orderInfoBean.getApplyTime());//申请时间
        tvUserName.setText(TextUtils.isEmpty(orderInfoBean.getApplier()) ? "" : orderInfoBean.getApplier());
        tvUserPhone.setText(TextUtils.isEmpty(orderInfoBean.getPhone()) ? "" : orderInfoBean.getPhone());
        tvSubmitOrderTime.setText(TextUtils.isEmpty(orderInfoBean.getCreateTime()) ? "" : orderInfoBean.getCreateTime());//订单提交时间
        tvPayTime.setText(TextUtils.isEmpty(orderInfoBean.getPayTime()) ? "" : orderInfoBean.getPayTime());//支付时间
    }
}
