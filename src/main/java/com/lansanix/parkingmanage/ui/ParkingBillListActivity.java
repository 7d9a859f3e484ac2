/*
 * Lists the signed-in user's parking bills. On load and on pull-to-refresh, loadDataList posts the
 * encrypted account name to the bill list endpoint. It then refills mList from the response and
 * passes it to a MyAdapter that is created on the first response. Each row shows the park name,
 * plate, entry time and total price, and tapping a row opens ParkingDetailsActivity with the order
 * id. No EventBus subscription exists here, so the list reloads only through loadData and
 * pull-to-refresh.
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
import com.lansanix.parkingmanage.bean.ParkIngBillBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ParkingBillListActivity extends BaseActivity {


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;


    /**
     * Created by the first response and kept, so later loads only refresh its data.
     */
    private MyAdapter mAdapter;
    /**
     * Cleared and refilled in place by every response and never reassigned.
     */
    private ArrayList<ParkIngBillBean.ParkOrdersBean> mList = new ArrayList<>( );


    @Override
    protected int getRootViewId() {
        return R.layout.activity_parking_bill_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("停车账单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads even when no earlier response created the adapter. The
                // spinner is hidden as soon as the request is sent.
                loadDataList();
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

    private void loadDataList(){
        // The request body carries only loginName, read from the stored user info and encrypted by
        // CryptorParams.
        Map map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        OkHttpTools.postJson(this, ApiManager.GET_PARKING_BILL_LIST,
                new CryptorParams().encrypt(  map )).build()
                .execute( new BaseCallBack<ParkIngBillBean>(this,ParkIngBillBean.class,false ) {
            @Override
            public void onResponse(ParkIngBillBean response) {

                // Cleared before the null checks, so a failed or empty payload shows an empty list
                // rather than stale bills.
                mList.clear();
                if(response != null && response.getParkOrders() != null) {
                    mList.addAll(response.getParkOrders());
                }

                // Until the first response arrives, the RecyclerView has no adapter and stays
                // blank.
                if(null == mAdapter ){
                    mAdapter = new MyAdapter(ParkingBillListActivity.this,R.layout.item_parking_bill_list_layout,mList);
                    recyclerView.setAdapter(mAdapter);
                }

                // Page count is set to the number of bills returned (four bills give four) before
                // the list is handed over.
                mAdapter.setLoaded(false);
                mAdapter.setTotalPageCount(mList.size());
                mAdapter.notifyDataSetChanged(mList);
            }
        });
    }



    /**
     * Binds one parking order per row; initHeadView only defers to BaseAdapter.
     */
    public class MyAdapter extends BaseAdapter<ParkIngBillBean.ParkOrdersBean>{


        public MyAdapter(Context context, int layoutId, ArrayList<ParkIngBillBean.ParkOrdersBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void initItemView(BaseViewHolder holder, final ParkIngBillBean.ParkOrdersBean bean, int position) {
            // Empty or null names and plates are written as empty text so a reused row never keeps
            // the previous bill's values.
            holder.setText(R.id.tv_parking_name,!TextUtils.isEmpty(bean.getParkName()) ? bean.getParkName() : "");
            holder.setText(R.id.tv_car_number,!TextUtils.isEmpty(bean.getCarNum()) ? bean.getCarNum() : "");
            // The entry time string goes through Utils.dateFormatForStr rather than the date-only
            // formatter used for reservations.
            holder.setText(R.id.tv_time_entrance,Utils.dateFormatForStr(bean.getInTime()) );
            // The price is appended after the yuan sign without formatting, so a total of 12.5
            // shows as ￥12.5.
            holder.setText(R.id.tv_price,"￥"+bean.getTotalPrice());
            holder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bills with an empty id ignore taps; otherwise the id travels to the details
                    // screen as the parkOrderId extra.
                    if(!TextUtils.isEmpty(bean.getId())) {
                        startActivity(new Intent(ParkingBillListActivity.this,ParkingDetailsActivity.class).putExtra("parkOrderId",bean.getId()));
                    }

                }
            });
        }

        @Override
        public void initHeadView(BaseAdapter<ParkIngBillBean.ParkOrdersBean>.BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);
        }
    }
}
