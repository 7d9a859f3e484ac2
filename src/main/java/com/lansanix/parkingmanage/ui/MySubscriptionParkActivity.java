/*
 * Shows the signed-in user's parking reservations as a list. The list reloads on first load, on
 * pull-to-refresh, and whenever a CarSubscriptionListBean event is posted on EventBus. Every path
 * goes through loadDataList, which posts the encrypted account name to the reservations endpoint.
 * On response it refills the shared mList and hands it to a MyAdapter that is created on the first
 * response. MyAdapter turns each order's status code into a label and decides which of two action
 * views appear; both views, and the row itself, open SubscriptionParkDetailsActivity for the order
 * number. Registration with EventBus happens in initView and is undone in onDestroy, so events
 * arrive only between those two calls.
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
import com.lansanix.parkingmanage.bean.CarSubscriptionListBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySubscriptionParkActivity extends BaseActivity {

    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    /**
     * Created by the first response and reused afterwards, so later loads refresh its data instead
     * of replacing the RecyclerView's adapter.
     */
    private MyAdapter mAdapter;
    /**
     * Never reassigned, only cleared and refilled, so the instance handed to the adapter's
     * constructor is the same one later passed to notifyDataSetChanged.
     */
    private ArrayList<CarSubscriptionListBean.BookParkingOrdersBean> mList = new ArrayList<>();



    @Override
    protected int getRootViewId() {
        return R.layout.activity_subscription_park;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy; without that pairing a destroyed activity would
        // stay subscribed and keep receiving reload events.
        EventBus.getDefault().register(this);
        topTitle.setText("预约记录");
        // A vertical, non-reversed list, so the first order returned by the server is drawn at the
        // top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads even when no earlier response created the adapter.
                // The spinner is hidden as soon as the request is sent, not when it returns.
                loadDataList();
                swiperefreshLayout.setRefreshing(false);
            }
        });
    }



    /**
     * The initial fetch uses the same loadDataList as pull-to-refresh and the EventBus handler, so
     * all three paths fill the list identically.
     */
    @Override
    protected void loadData() {
        loadDataList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The event's payload is ignored: any posted CarSubscriptionListBean only triggers a fresh
     * fetch from the server, delivered on the UI thread because of ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarSubscriptionListBean event) {
        loadDataList();
    }

    /**
     * Builds a body holding only loginName, taken from the stored user info and passed through
     * CryptorParams.encrypt. The call is asynchronous, and the list and adapter are touched only
     * inside onResponse.
     */
    private void loadDataList() {
        Map map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        OkHttpTools.postJson(this, ApiManager.GET_SUBSCRIPTION_ORDERS_LIST,
                new CryptorParams().encrypt(map)).build()
                .execute(new BaseCallBack<CarSubscriptionListBean>(this, CarSubscriptionListBean.class, false) {
                    @Override
                    public void onResponse(CarSubscriptionListBean response) {
                        // Clearing before the null checks means a null response or a null order
                        // list leaves the screen empty instead of showing the previous orders.
                        mList.clear();
                        if (response != null && response.getBookParkingOrders() != null) {
                            mList.addAll(response.getBookParkingOrders());
                        }

                        // The adapter exists only after the first response arrives, so until then
                        // the RecyclerView has no adapter and shows nothing.
                        if(mAdapter == null){
                            mAdapter = new MyAdapter(MySubscriptionParkActivity.this, R.layout.item_my_subscription_park_list_layout, mList);
                            recyclerView.setAdapter(mAdapter);
                        }

                        // Resets the adapter's loaded flag and sets its page count to the number
                        // of orders (seven orders give seven) before passing it the refreshed
                        // list.
                        mAdapter.setLoaded(false);
                        mAdapter.setTotalPageCount(mList.size());
                        mAdapter.notifyDataSetChanged(mList);
                    }
                });

    }

    /**
     * Binds one reservation per row; initHeadView only defers to BaseAdapter.
     */
    public class MyAdapter extends BaseAdapter<CarSubscriptionListBean.BookParkingOrdersBean> {

        public MyAdapter(Context context, int layoutId, ArrayList<CarSubscriptionListBean.BookParkingOrdersBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void initItemView(BaseViewHolder holder, final CarSubscriptionListBean.BookParkingOrdersBean bean, int position) {
            // Missing strings are written as empty text rather than skipped, so a reused row view
            // never keeps the previous order's value.
            holder.setText(R.id.tv_order_number, !TextUtils.isEmpty(bean.getBookOrderNo()) ? bean.getBookOrderNo() : "");

            // Status "0" shows only the order-state view and "1" shows only the cancel view. Every
            // other code, including unknown ones, hides both. A null or empty status also hides
            // both and leaves the label blank. Visibility is set on every path because row views
            // are reused.
            String state = "";
            if (!TextUtils.isEmpty(bean.getBookStatus())) {
                switch (bean.getBookStatus()) {
                    case "0":
                        state = "待支付";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.VISIBLE);
                        break;
                    case "1":
                        state = "已支付未入场";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.VISIBLE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    case "2":
                        state = "停车中";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    case "3":
                        state = "超时未入场";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    case "4":
                        state = "已取消";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    case "5":
                        state = "已出场";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    case "6":
                        state = "失效";
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                    default:
                        holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                        holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
                        break;
                }
            }else{
                holder.getView(R.id.tv_cancel_subscription).setVisibility(View.GONE);
                holder.getView(R.id.tv_order_state).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_pay_state, state);
            holder.setText(R.id.tv_car_number, !TextUtils.isEmpty(bean.getUserCarNum()) ? bean.getUserCarNum() : "");
            // The booking time is passed to Utils.dateFormatYYYYMMDD without a null check; the
            // helper decides what a missing time shows.
            holder.setText(R.id.tv_subscription_time, Utils.dateFormatYYYYMMDD(bean.getBookTime()));
            holder.setText(R.id.tv_parking_name, !TextUtils.isEmpty(bean.getParkName()) ? bean.getParkName() : "");

            // A fresh listener is set on each bind and captures the current bean, so a reused view
            // opens the order it now shows. Both action views and the row lead to the same details
            // screen, and a row without an order number ignores taps.
            holder.getView(R.id.tv_cancel_subscription).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(bean.getBookOrderNo())) {
                        startActivity(new Intent(MySubscriptionParkActivity.this, SubscriptionParkDetailsActivity.class)
                                .putExtra("bookOrderNo", bean.getBookOrderNo()));
                    }
                }
            });

            holder.getView(R.id.tv_order_state).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(bean.getBookOrderNo())) {
                        startActivity(new Intent(MySubscriptionParkActivity.this, SubscriptionParkDetailsActivity.class)
                                .putExtra("bookOrderNo", bean.getBookOrderNo()));
                    }

                }
            });
            holder.getView(R.id.lin_subscription_details).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!TextUtils.isEmpty(bean.getBookOrderNo())) {
                        startActivity(new Intent(MySubscriptionParkActivity.this, SubscriptionParkDetailsActivity.class)
                                .putExtra("bookOrderNo", bean.getBookOrderNo()));
                    }

                }
            });

        }

        @Override
        public void initHeadView(BaseAdapter<CarSubscriptionListBean.BookParkingOrdersBean>.BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);

        }
    }
}
