/*
 * Shows the signed-in user's monthly card bills as a vertical list and opens a bill's details when
 * a row is tapped. loadData and swipe-to-refresh both call loadDataList. It posts the encrypted
 * login name to the bill-list endpoint, and its callback refills the shared mList and pushes it
 * into a lazily created MyAdapter. The activity and the adapter hold the same mList, so it is
 * cleared and refilled in place rather than replaced. Tapping the back view finishes the activity.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.MonthlyBillsListBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：月卡账单
 */
public class MonthlyCardBillActivity extends BaseActivity {
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;
    /**
     * Created on the first response and reused afterwards, so later loads only push new data into
     * the same adapter.
     */
    private MyAdapter mAdapter;
    /**
     * This same instance goes to MyAdapter's constructor and to notifyDataSetChanged, so it is
     * mutated in place and never reassigned.
     */
    private ArrayList<MonthlyBillsListBean.MonthlyBillsBean> mList = new ArrayList<>();

    @Override
    protected int getRootViewId() {
        return R.layout.activity_monthly_card_bill;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("月卡账单");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataList();
                // The spinner is hidden as soon as the request is sent; the rows change later,
                // when the callback runs.
                swiperefreshLayout.setRefreshing(false);

            }
        });
    }


    @Override
    protected void loadData() {
        loadDataList();
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }


    private void loadDataList() {

        Map<String, String> map = new HashMap<>();
        // The login name comes from the stored user info, and the whole map is encrypted by
        // CryptorParams before it is posted as JSON.
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        OkHttpTools.postJson(this, ApiManager.GET_MONTHLY_BILL_LIST, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<MonthlyBillsListBean>(this, MonthlyBillsListBean.class, false) {

            @Override
            public void onResponse(MonthlyBillsListBean bean) {

                // Clearing first makes each load replace the list rather than append to it; if the
                // bean or its bill list is null, the screen ends up empty.
                mList.clear();
                if (bean != null && bean.getMonthlyBills() != null) {
                    mList.addAll(bean.getMonthlyBills());
                }

                // The adapter is only built here, on the first response; later responses reach the
                // existing one through the calls below.
                if (mAdapter == null) {
                    mAdapter = new MyAdapter(MonthlyCardBillActivity.this, R.layout.item_monthly_card_bill_layout, mList);
                    recyclerView.setAdapter(mAdapter);
                }

                mAdapter.setLoaded(false);
                // Receives the current item count, e.g. 3 when the server returns three bills.
                mAdapter.setTotalPageCount(mList.size());
                mAdapter.notifyDataSetChanged(mList);
            }
        });
    }

    public class MyAdapter extends BaseAdapter<MonthlyBillsListBean.MonthlyBillsBean> {
        public MyAdapter(Context context, int mItemLayoutId, ArrayList<MonthlyBillsListBean.MonthlyBillsBean> dataList) {
            super(context, mItemLayoutId, dataList);
        }

        @Override
        public void initItemView(final BaseViewHolder baseViewHolder, final MonthlyBillsListBean.MonthlyBillsBean bean, int position) {

            // A null or empty park name or plate number is shown as an empty string.
            baseViewHolder.setText(R.id.tv_parking_name, !TextUtils.isEmpty(bean.getParkName()) ? bean.getParkName() : "");
            baseViewHolder.setText(R.id.tv_car_number, !TextUtils.isEmpty(bean.getCarNum()) ? bean.getCarNum() : "");
            baseViewHolder.setText(R.id.tv_time_entrance, bean.getApplyTime());
            // The price gets the yen sign as a prefix, e.g. a price of 300 renders as ￥300.
            baseViewHolder.setText(R.id.tv_price, "￥" + bean.getMonthlyPrice());

            // A new listener is set on every bind, replacing whatever a recycled holder carried
            // over from an earlier row.
            baseViewHolder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without an order id ignore the tap; otherwise the id is passed to
                    // MonthlyBillDetailsActivity as the orderId extra.
                    if (!TextUtils.isEmpty(bean.getOrderId())) {
                        startActivity(new Intent(MonthlyCardBillActivity.this, MonthlyBillDetailsActivity.class).putExtra("orderId", bean.getOrderId()));
                    }

                }
            });
        }

        @Override
        public void initHeadView(BaseViewHolder baseViewHolder, int position) {
            super.initHeadView(baseViewHolder, position);
        }
    }
}
