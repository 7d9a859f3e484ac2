package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.CarMonthlyBean;
import com.lansanix.parkingmanage.bean.CarSubscriptionListBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车辆包月列表
 */
public class CarMonthlyActivity extends BaseActivity {
    /**
     * Maps a car number to its records. It is null until the first non-empty response, is rebuilt
     * by groupingList and is read by MyAdapter.initItemView.
     */
    private HashMap<String, ArrayList<CarMonthlyBean.MonthlysBean>> mapList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    /**
     * Holds the distinct car numbers in the order they first appear in the response. It is cleared
     * on every response and refilled by groupingList.
     */
    private ArrayList<String> mList = new ArrayList<>();
    private MyAdapter mAdapter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        topTitle.setText("车辆包月");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataList();
                // The indicator is hidden as soon as the request has been issued, not when
                // onResponse runs.
                swiperefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    protected void loadData() {
        loadDataList();
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_car_monthly;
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
     * The event's contents are ignored; any posted CarSubscriptionListBean triggers a reload.
     * CarMonthlyDetailsActivity posts one after it refreshes an order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarSubscriptionListBean testEvent) {
        loadDataList();
    }



    private void loadDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        OkHttpTools.postJson(this, ApiManager.GET_CAR_MONTHLY_LIST, new CryptorParams().encrypt(params))
                .build().execute(new BaseCallBack<CarMonthlyBean>(this, CarMonthlyBean.class, false) {
            @Override
            public void onResponse(CarMonthlyBean response) {
                // Cleared before the null check, so a response without records still empties
                // mList, although groupingList and the adapter refresh are then skipped.
                mList.clear();
                if (response == null || response.getMonthlys() == null) {
                    return;
                }
                groupingList(response.getMonthlys());
            }
        });
    }


    /**
     * Buckets records by car number. For example, records r1(A), r2(B), r3(A) give mapList
     * {A:[r1,r3], B:[r2]} and mList [A, B]. The map is reused across calls by clearing it.
     */
    private void groupingList(List<CarMonthlyBean.MonthlysBean> list) {
        if (mapList != null) {
            mapList.clear();
        } else {
            mapList = new HashMap<>();
        }
        for (CarMonthlyBean.MonthlysBean monthlysBean : list) {
            // For a car already seen, the record is appended to that car's existing list; the put
            // stores the same list again.
            if (mapList.containsKey(monthlysBean.getCarNum())) {
                ArrayList<CarMonthlyBean.MonthlysBean> listInner = new ArrayList<>();
                listInner = mapList.get(monthlysBean.getCarNum());
                listInner.add(monthlysBean);
                mapList.put(monthlysBean.getCarNum(), listInner);
            } else {
                ArrayList<CarMonthlyBean.MonthlysBean> listInner = new ArrayList<>();
                listInner.add(monthlysBean);
                mapList.put(monthlysBean.getCarNum(), listInner);
                // The car number is added only on its first occurrence, so mList has no duplicates
                // and its order follows the response.
                mList.add(monthlysBean.getCarNum());
            }
        }


        // The adapter is created and attached only once. Later responses reuse it and pass the
        // refreshed mList to it through notifyDataSetChanged.
        if (mAdapter == null) {
            mAdapter = new MyAdapter(CarMonthlyActivity.this, R.layout.item_car_mothly_layout_one, mList);
            recyclerView.setAdapter(mAdapter);
        }
        mAdapter.setLoaded(false);
        // Sets the count to the number of distinct cars, not the number of records.
        mAdapter.setTotalPageCount(mList.size());
        mAdapter.notifyDataSetChanged(mList);
    }




    /**
     * Outer adapter with one row per car number. Each row expands to show that car's
     * subscriptions.
     */
    public class MyAdapter extends BaseAdapter<String> {
        /**
         * isShow and positionItem are shared by all rows: they record whether the last tapped row
         * was expanded and which position that row was.
         */
        private boolean isShow = false;
        private int positionItem = 0;




        public MyAdapter(Context context, int mLayoutId, ArrayList<String> data) {
            super(context, mLayoutId, data);
        }


        @Override
        public void initItemView(final BaseViewHolder holder, final String mData, final int pos) {
            // Skips binding for an empty car number, or before mapList exists.
            if (TextUtils.isEmpty(mData) || mapList == null) {
                return;
            }


            holder.setText(R.id.tv_car_number, mData);
            // The nested list's manager gives each child row full width and wrapped height.
            LinearLayoutManager manager = new LinearLayoutManager(CarMonthlyActivity.this) {
                @Override
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            };
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            ((RecyclerView) holder.getView(R.id.recyclerView)).setLayoutManager(manager);
            //第一次进来默认关闭
            holder.getView(R.id.recyclerView).setVisibility(View.GONE);
            // Toggles this row. If a row was last left expanded, notifyItemChanged rebinds it, and
            // initItemView hides its nested list again. For example, with row 0 open, tapping row
            // 2 collapses row 0, opens row 2 and sets positionItem to 2.
            holder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShow) {
                        mAdapter.notifyItemChanged(positionItem);
                    }

                    if (holder.getView(R.id.recyclerView).getVisibility() == View.GONE) {
                        holder.getView(R.id.recyclerView).setVisibility(View.VISIBLE);
                        isShow = true;
                        positionItem = pos;
                    } else {
                        holder.getView(R.id.recyclerView).setVisibility(View.GONE);
                        isShow = false;
                        positionItem = pos;
                    }


                }
            });
            // Every car number in mList has a mapList entry, because groupingList fills both in
            // the same step. A new nested adapter is built on each bind.
            ArrayList<CarMonthlyBean.MonthlysBean> list = mapList.get(mData);
            ItemAdapter adapter = new ItemAdapter(CarMonthlyActivity.this, R.layout.item_car_mothly_layout_two, list);
            ((RecyclerView) holder.getView(R.id.recyclerView)).setAdapter(adapter);
            adapter.setTotalPageCount(list.size());
            adapter.notifyDataSetChanged(list);


        }

        @Override
        public void initHeadView(BaseViewHolder holder, int pos) {
            super.initHeadView(holder, pos);
        }


    }


    /**
     * Inner adapter that shows one subscription record per row.
     */
    public class ItemAdapter extends BaseAdapter<CarMonthlyBean.MonthlysBean> {
        public ItemAdapter(Context context, int mLayoutId, ArrayList<CarMonthlyBean.MonthlysBean> data) {
            super(context, mLayoutId, data);
        }


        @Override
        public void initItemView(final BaseViewHolder holder, final CarMonthlyBean.MonthlysBean mData, final int pos) {
            // Stays empty for any isNormal value other than "1", "2" or "3".
            String state = "";
            holder.setText(R.id.tv_parking_name, mData.getParkName() != null && !TextUtils.isEmpty(mData.getParkName()) ? mData.getParkName() : "");
            switch (mData.getIsNormal()) {
                case "1"://待支付
                    state = "待支付";
                    break;
                case "2"://正常
                    state = "正常";
                    break;
                case "3"://逾期
                    state = "逾期";
                    break;
                default:

                    break;
            }
            holder.setText(R.id.tv_parking_state, state);
            holder.setText(R.id.tv_time_validity, Utils.dateFormatYYYYMMDD(mData.getStartDate()));
            holder.setText(R.id.tv_time_overdue, Utils.dateFormatYYYYMMDD(mData.getEndDate()));
            holder.setText(R.id.tv_mothly_price, Utils.doubleToString(mData.getMonthlyPrice()));
            holder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order id that CarMonthlyDetailsActivity.loadData reads from the
                    // "orderId" extra.
                    startActivity(new Intent(CarMonthlyActivity.this, CarMonthlyDetailsActivity.class).putExtra("orderId", mData.getOrderId()));
                }
            });

        }


        @Override
        public void initHeadView(BaseViewHolder holder, int pos) {
            super.initHeadView(holder, pos);
        }

    }


}
