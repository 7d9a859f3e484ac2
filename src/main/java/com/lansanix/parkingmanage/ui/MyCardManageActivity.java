/*
 * Lists the signed-in user's cars and lets the user add a car, open a car's monthly card details,
 * or delete a car after confirming. loadDataList posts the encrypted login name to the car-list
 * endpoint and refills the shared mList, which the lazily created CarManageAdapter displays. It
 * runs on first load, on swipe-to-refresh, and whenever a CarBean event arrives on EventBus. The
 * activity registers for those events in initView and unregisters in onDestroy. A deletion runs
 * from the row button to showDialog to deleteCarInfo, and on response the row is removed locally
 * without fetching the list again.
 */
package com.lansanix.parkingmanage.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.bean.CarBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：车辆管理
 */
public class MyCardManageActivity extends BaseActivity {


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.add_card)
    Button addCard;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;

    /**
     * Null until the first list response arrives; deleteCarInfo checks it before touching the
     * list.
     */
    private CarManageAdapter mAdapter;

    /**
     * Shared with CarManageAdapter; loadDataList clears and refills it in place, and deleteCarInfo
     * shrinks it.
     */
    private ArrayList<CarBean.CarListBean> mList = new ArrayList<>();


    @Override
    protected int getRootViewId() {
        return R.layout.activity_my_card_manage;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        topTitle.setText("车辆管理");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataList();
                swiperefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {
        loadDataList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_back, R.id.add_card})
    public void onViewClicked(View view) {
        // Both bound views share this handler, so the id of the clicked view picks the action.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.add_card:
                startActivity(new Intent(this, AddCarActivity.class));
                break;
        }
    }

    /**
     * Delivered on the main thread, where the list and adapter are updated. The event's contents
     * are ignored: any posted CarBean triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarBean bean) {
        loadDataList();
    }

    private void loadDataList() {

        Map<String, String> map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        OkHttpTools.postJson(this, ApiManager.GET_CAR_LIST, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<CarBean>(this, CarBean.class, false) {


            @Override
            public void onResponse(CarBean bean) {

                // Clearing first makes the load replace the list rather than append to it; a null
                // bean or car list leaves the screen empty.
                mList.clear();
                if (bean != null && bean.getCarList() != null) {
                    mList.addAll(bean.getCarList());
                }
                if (mAdapter == null) {
                    mAdapter = new CarManageAdapter(MyCardManageActivity.this, R.layout.item_my_card_manage_layout, mList);
                    recyclerView.setAdapter(mAdapter);
                }
                mAdapter.setLoaded(false);
                // Receives the item count, e.g. 2 when the user has two cars.
                mAdapter.setTotalPageCount(mList.size());
                mAdapter.notifyDataSetChanged(mList);

            }
        });
    }


    public class CarManageAdapter extends BaseAdapter<CarBean.CarListBean> {
        public CarManageAdapter(Context context, int mItemLayoutId, ArrayList<CarBean.CarListBean> dataList) {
            super(context, mItemLayoutId, dataList);
        }

        @Override
        public void initItemView(BaseViewHolder baseViewHolder, final CarBean.CarListBean bean, int position) {

            baseViewHolder.setText(R.id.car_num, !TextUtils.isEmpty(bean.getCarNum()) ? bean.getCarNum() : "");


            // A car with a monthly order number gets a blank label and a clickable info area that
            // opens CarMonthlyDetailsActivity, with that number as the orderId extra.
            if (!TextUtils.isEmpty(bean.getMonthlyOrderNo())) {
                baseViewHolder.setText(R.id.tv_monthlycar, "");

                baseViewHolder.getView(R.id.rll_month_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        startActivity(new Intent(MyCardManageActivity.this, CarMonthlyDetailsActivity.class).putExtra("orderId", bean.getMonthlyOrderNo()));
                    }
                });


            } else {
                baseViewHolder.setText(R.id.tv_monthlycar, "无信息");
                // Holders are recycled, so the listener must be cleared here; without this, a car
                // with no order would still open the previous row's order.
                baseViewHolder.getView(R.id.rll_month_info).setOnClickListener(null);
            }

            // The delete button only asks for confirmation; nothing is sent until the dialog's
            // positive button is pressed.
            baseViewHolder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog(bean);
                }
            });
        }

        @Override
        public void initHeadView(BaseViewHolder baseViewHolder, int position) {
            super.initHeadView(baseViewHolder, position);
        }
    }

    private void showDialog(final CarBean.CarListBean bean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否删除车辆：" + bean.getCarNum());
        // Confirming starts the delete request and then closes the dialog; the result of the
        // request arrives later, in deleteCarInfo's callback.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                deleteCarInfo(bean);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void deleteCarInfo(final CarBean.CarListBean carBean) {

        Map<String, String> map = new HashMap<>();
        map.put("loginName", SpUtils.getUserInfo(this).getAccountName());
        // The car to delete is identified by its carNumId, sent together with the login name.
        map.put("carNumId", carBean.getCarNumId());
        OkHttpTools.postJson(this, ApiManager.GET_DELETE_CAR, new CryptorParams().encrypt(map)).build().execute(new BaseCallBack<BaseResponse>(this, BaseResponse.class, false) {

            @Override
            public void onResponse(BaseResponse bean) {

                // If no list has ever been shown, there is nothing to update.
                if (mAdapter != null) {
                    // remove(Object) drops the first element equal to carBean, which is the row
                    // the delete button was bound to. The adapter is then refreshed from the
                    // shortened list without another request.
                    mList.remove(carBean);
                    mAdapter.setLoaded(false);
                    mAdapter.setTotalPageCount(mList.size());
                    mAdapter.notifyDataSetChanged(mList);

                }

            }
        });
    }

}
