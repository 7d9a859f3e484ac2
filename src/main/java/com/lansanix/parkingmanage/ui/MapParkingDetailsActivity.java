/*
 * Shows the details of one parking lot, looked up by the id and the user's coordinates passed in
 * the launching intent's extras. loadData reads those extras and calls loadDataDetails, which
 * posts the encrypted id to the park-info endpoint. A successful response reaches setDataView,
 * which reveals the content, fills the name, straight-line distance, free and total space counts,
 * and builds the short-stay and monthly price lists. The loaded bean is kept so that the
 * navigation button can route from the user's coordinates to the lot's. Pull-to-refresh repeats
 * the same request, and it is only enabled while the scroll view sits at the top.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.MapParkingInfoBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.SearchScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 说明: 停车场详情
 */
public class MapParkingDetailsActivity extends BaseActivity {

    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_parking_distance)
    TextView tvParkingDistance;
    @BindView(R.id.tv_parking_number)
    TextView tvParkingNumber;
    @BindView(R.id.tv_parking_all_number)
    TextView tvParkingAllNumber;
    @BindView(R.id.tv_standard_one)
    TextView tvStandardOne;
    @BindView(R.id.recyclerView_one)
    RecyclerView recyclerViewOne;
    @BindView(R.id.lin_recyclerview_one)
    LinearLayout linRecyclerviewOne;
    @BindView(R.id.tv_standard_wo)
    TextView tvStandardWo;
    @BindView(R.id.recyclerView_two)
    RecyclerView recyclerViewTwo;
    @BindView(R.id.lin_recyclerview_two)
    LinearLayout linRecyclerviewTwo;
    @BindView(R.id.scrollView)
    SearchScrollView scrollView;
    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshLayout;
    @BindView(R.id.lin_layout)
    LinearLayout linLayout;
    /**
     * Parking lot id taken from the "parkingId" extra; it is the only parameter of the details
     * request.
     */
    private String parkingId = "";

    private MyAdapter mAdapter;
    private MyMonthlyAdapter monthlyAdapter;//月租
    /**
     * Stays null until the first response is shown; onViewNavigation relies on that to ignore taps
     * made before any data arrives.
     */
    private MapParkingInfoBean parkingInfoBean;
    /**
     * User's position from the intent extras, defaulting to 0 when an extra is absent; used as the
     * navigation start and as one end of the distance calculation.
     */
    private double latitude, longitude;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_map_parking_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("停车场详情");
        // The content stays hidden until setDataView has a response to show, so empty labels are
        // never displayed.
        linLayout.setVisibility(View.GONE);
        recyclerViewOne.setLayoutManager(new LinearLayoutManager(MapParkingDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerViewTwo.setLayoutManager(new LinearLayoutManager(MapParkingDetailsActivity.this, LinearLayoutManager.VERTICAL, false));

        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (swiperefreshLayout != null) {
                    // The scroll view's own offset is read rather than the callback argument;
                    // refresh is enabled only at offset 0, so a downward drag further down the
                    // page scrolls the content instead of starting a refresh.
                    swiperefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });
        swiperefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataDetails();
                // The spinner is hidden as soon as the request is sent, not when its response
                // arrives.
                swiperefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {
        // Read here rather than in initView, and the extras bundle is expected to be present.
        parkingId = getIntent().getExtras().getString("parkingId");
        latitude = getIntent().getExtras().getDouble("latitude", 0);
        longitude = getIntent().getExtras().getDouble("longitude", 0);
        loadDataDetails();
    }

    @OnClick({R.id.top_back})
    public void onViewClicked() {
        finish();
    }


    @OnClick(R.id.tv_navigation)
    public void onViewNavigation() {
        // Both the bean and its fee rule are needed, because the destination coordinates come from
        // the fee rule.
        if (parkingInfoBean == null || parkingInfoBean.getParkFeeRule() == null) {
            return;
        }
        Poi start = new Poi("", new LatLng(latitude, longitude), "");
        Poi end = new Poi("", new LatLng(parkingInfoBean.getParkFeeRule().getLatitude(),
                parkingInfoBean.getParkFeeRule().getLongitude()), "");
        MapNavigationActivity.startActivity(MapParkingDetailsActivity.this, start, end);
    }

    private void loadDataDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("parkingId", parkingId);
        // The id map is encrypted by CryptorParams before posting, and the JSON reply is parsed
        // into MapParkingInfoBean; a null result leaves the screen as it was.
        OkHttpTools.postJson(MapParkingDetailsActivity.this, ApiManager.GET_PARK_INFO, new CryptorParams().encrypt(params))
                .build()
                .execute(new BaseCallBack<MapParkingInfoBean>(MapParkingDetailsActivity.this, MapParkingInfoBean.class, false) {
                    @Override
                    public void onResponse(MapParkingInfoBean bean) {
                        if (bean != null) {
                            setDataView(bean);
                        }
                    }
                });
    }

    private void setDataView(MapParkingInfoBean bean) {
        if (bean == null) return;
        linLayout.setVisibility(View.VISIBLE);
        // The bean is stored even when it has no fee rule; in that case no fields are filled and
        // navigation still returns early.
        parkingInfoBean = bean;
        if (bean.getParkFeeRule() != null) {
            MapParkingInfoBean.ParkFeeRuleBean park = bean.getParkFeeRule();
            tvParkingName.setText(!TextUtils.isEmpty(park.getParkingName()) ? park.getParkingName() : "");
            // Straight-line distance in metres between the lot and the user's position from the
            // extras. If both extras were missing, it is measured from latitude 0, longitude 0.
            float distance = AMapUtils.calculateLineDistance(new LatLng(park.getLatitude(),
                    park.getLongitude()), new LatLng(latitude, longitude));
            tvParkingDistance.setText(Utils.floatToString(distance));
            tvParkingNumber.setText(park.getSurplusParkingPalce() + "个");
            tvParkingAllNumber.setText(park.getParkingPlaceCount() + "个");
            // An empty day price clears the label instead of showing the prefix with nothing after
            // it.
            tvStandardOne.setText(!TextUtils.isEmpty(park.getParkingDayPrice()) ?
                    ("临停收费标准：" + park.getParkingDayPrice()) : "");
            // The short-stay section is hidden when the list is null or empty. Each refresh builds
            // a new adapter, which replaces the previous one.
            if (bean.getTempParkRule() != null && bean.getTempParkRule().size() > 0) {
                linRecyclerviewOne.setVisibility(View.VISIBLE);
                mAdapter = new MyAdapter(MapParkingDetailsActivity.this,
                        R.layout.item_map_parking_details_layout,
                        (ArrayList<MapParkingInfoBean.TempParkRuleBean>) bean.getTempParkRule());
                recyclerViewOne.setAdapter(mAdapter);
                mAdapter.setLoaded(false);
                mAdapter.setTotalPageCount(bean.getTempParkRule().size());
                mAdapter.notifyDataSetChanged((ArrayList<MapParkingInfoBean.TempParkRuleBean>) bean.getTempParkRule());
            } else {
                linRecyclerviewOne.setVisibility(View.GONE);
            }

            // Monthly packages come from the fee rule, not from the top-level bean, so they appear
            // only when a fee rule is present.
            if (park.getCarPackageList() != null && park.getCarPackageList().size() > 0) {
                linRecyclerviewTwo.setVisibility(View.VISIBLE);
                monthlyAdapter = new MyMonthlyAdapter(MapParkingDetailsActivity.this,
                        R.layout.item_map_parking_details_layout,
                        (ArrayList<MapParkingInfoBean.ParkFeeRuleBean.carPackageList>) park.getCarPackageList());
                recyclerViewTwo.setAdapter(monthlyAdapter);
                monthlyAdapter.setLoaded(false);
                monthlyAdapter.setTotalPageCount(park.getCarPackageList().size());
                monthlyAdapter.notifyDataSetChanged((ArrayList<MapParkingInfoBean.ParkFeeRuleBean.carPackageList>) park.getCarPackageList());
            } else {
                linRecyclerviewTwo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 临停适配器
     */
    public class MyAdapter extends BaseAdapter<MapParkingInfoBean.TempParkRuleBean> {

        public MyAdapter(Context context, int layoutId, ArrayList<MapParkingInfoBean.TempParkRuleBean> data) {
            super(context, layoutId, data);
        }

        @Override
        public void initHeadView(BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);

        }

        @Override
        public void initItemView(BaseViewHolder holder, MapParkingInfoBean.TempParkRuleBean item, int position) {
            // Only the first row shows the column title, so the list renders as one table with a
            // single header.
            if (position == 0) {
                holder.getView(R.id.lin_title_layout).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_parking_type_title, "时段");
            } else {
                // Hidden explicitly because a recycled row that was once at position 0 would
                // otherwise keep its header visible.
                holder.getView(R.id.lin_title_layout).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_parking_type, TextUtils.isEmpty(item.getCarType()) ? "" : item.getCarType());
            holder.setText(R.id.tv_charging_standards, item.getPrice() + "元");
        }
    }

    /**
     * 月租适配器
     */
    public class MyMonthlyAdapter extends BaseAdapter<MapParkingInfoBean.ParkFeeRuleBean.carPackageList> {
        public MyMonthlyAdapter(Context context, int layoutId, ArrayList<MapParkingInfoBean.ParkFeeRuleBean.carPackageList> data) {
            super(context, layoutId, data);
        }

        @Override
        public void initHeadView(BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);
        }

        @Override
        public void initItemView(BaseViewHolder holder, MapParkingInfoBean.ParkFeeRuleBean.carPackageList item, int position) {
            // Same single-header scheme as the short-stay list, with a different title text.
            if (position == 0) {
                holder.getView(R.id.lin_title_layout).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_parking_type_title, "类型");
            } else {
                holder.getView(R.id.lin_title_layout).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_parking_type, TextUtils.isEmpty(item.getCarType()) ? "" : item.getCarType());
            // A missing package price leaves the cell blank instead of showing the unit alone.
            holder.setText(R.id.tv_charging_standards,
                    TextUtils.isEmpty(item.getCarPackagePrice()) ? "" : (item.getCarPackagePrice() + "元/月"));
        }
    }
}
