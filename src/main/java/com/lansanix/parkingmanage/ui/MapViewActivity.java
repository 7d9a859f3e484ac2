/*
 * Shows a map of nearby parking lots, either around the device's live position or around an
 * address handed in by another screen. The lots are listed under a header that can collapse or
 * expand, and each lot is marked on the map. Data moves one way. A location fix, a finished pan or
 * a picked address gives a point. That point is reverse-geocoded into an address and city, except
 * for picked addresses, which carry their own. searchPark then fetches the lots, refills mList,
 * updates the adapter and redraws every marker. aMap and geocoderSearch are created in initView
 * and used by every later step.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.AddressBean;
import com.lansanix.parkingmanage.bean.LocationParkBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapViewActivity extends BaseActivity {
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.et_search_top)
    EditText etSearchTop;
    @BindView(R.id.img_right_top)
    ImageView imgRightTop;
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fram_recycleview)
    FrameLayout fram_recycleview;
    @BindView(R.id.img_location)
    ImageView img_location;
    private AMap aMap;
    private MyAdapter mAdapter;
    /**
     * Full result of the latest search. The adapter may show only its first three entries, but
     * markers are drawn for all of them.
     */
    private ArrayList<LocationParkBean.ParkingListBean> mList = new ArrayList<>();
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption = null;
    private String locationAddress = "";//当前地址
    /**
     * Starts at 14 and follows the zoom after each finished camera change. Comparing against it
     * tells a zoom apart from a pan.
     */
    float currentZoom = 14;//当前地图缩放
    GeocodeSearch geocoderSearch;
    /**
     * The point most recently sent for reverse geocoding. The geocode callback reads it to build
     * the parking query, so it must be set before latlngToAddress is called.
     */
    private LatLng updateLatLne;
    private MyLocationStyle myLocationStyle;
    /**
     * Start point for navigation and the position sent to the detail page. It holds the device fix
     * in live mode, or the latitude/longitude extras in search mode. It is null until one of these
     * sets it, and the list's click handlers check for that.
     */
    private LatLng presentLatLng;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_map_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right-hand icon stays hidden on this screen.
        imgRightTop.setVisibility(View.GONE);
        // MapView must receive the saved state here before its map is used.
        mMapView.onCreate(savedInstanceState);
        // The map controller is fetched once. All camera moves, listeners and markers go through
        // it.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // One geocoder serves every reverse lookup, and its results arrive in
        // onGeocodeSearchListener.
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(onGeocodeSearchListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void loadData() {
        // When mapSearch is true, the screen starts from an address picked elsewhere and never
        // starts device location. Otherwise it follows the device.
        if (getIntent() != null && getIntent().getBooleanExtra("mapSearch", false)) {
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // A finish at a new zoom only records the zoom. A finish at the same zoom,
                    // which is a pan, looks up the new centre. For example, zooming 14 to 15
                    // records 15 without a search, and a later drag at 15 triggers one.
                    if (currentZoom != cameraPosition.zoom) {
                        currentZoom = cameraPosition.zoom;
                    } else {
                        LatLng centerLatlng = getMapCenterPoint();
                        updateLatLne = centerLatlng;
                        latlngToAddress(centerLatlng);
                    }
                }
            });
            // Missing extras give 0, so in this mode presentLatLng becomes (0, 0) rather than
            // staying null.
            double latitude = getIntent().getExtras().getDouble("latitude", 0);
            double longitude = getIntent().getExtras().getDouble("longitude", 0);
            presentLatLng = new LatLng(latitude, longitude);
            AddressBean addressBean = (AddressBean) getIntent().getExtras().getSerializable("data");
            if (addressBean != null) {
                LatLng selectedLatlng = new LatLng(addressBean.getLatitude(), addressBean.getLongitude());
                // The camera goes to the picked point at the current zoom. The address text comes
                // from the bean, so no reverse geocoding happens here.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatlng, currentZoom));
                locationAddress = addressBean.getAddress();
                // Coordinates become strings by concatenation, with longitude first to match the
                // parameter order of searchPark.
                searchPark("" + addressBean.getLongitude(), "" + addressBean.getLatitude(), addressBean.getCityname());
            }
        } else {
            //初始化定位
            locationLoad();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            // Each teardown runs after super.onDestroy and is skipped when its object is null.
            mMapView.onDestroy();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，重新绘制加载地图
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，暂停地图的绘制
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView. onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 定位回调
     */
    private AMap.OnMyLocationChangeListener mListener=new AMap.OnMyLocationChangeListener() {
        @Override
        public void onMyLocationChange(Location location) {
            // Every fix overwrites the navigation start and starts a reverse lookup, which then
            // reruns the parking search. Each location update therefore refreshes the list and the
            // markers.
            presentLatLng =new LatLng(location.getLatitude(), location.getLongitude());
            updateLatLne = presentLatLng;
            latlngToAddress(updateLatLne);
        }
    };
    /**
     * 逆地理编码回调
     */
    private GeocodeSearch.OnGeocodeSearchListener onGeocodeSearchListener = new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            // Only result code 1000 continues. Any other code leaves the address text and the list
            // unchanged.
            if (i == 1000) {
                locationAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                // Longitude and latitude are read from updateLatLne as it stands when this result
                // arrives. The city comes from the geocoder result.
                searchPark(updateLatLne.longitude + "", updateLatLne.latitude + "", regeocodeResult.getRegeocodeAddress().getCity());
            }
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        }
    };
    /**
     * marker回调
     */
    private AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Returning false leaves the map's default marker-click handling in place.
            return false;
        }
    };

    @OnClick({R.id.top_back, R.id.img_right_top, R.id.et_search_top})
    public void onViewClicked(View view) {
        // The search field opens MapSearchActivity with request code 100, and onActivityResult
        // matches that code.
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.et_search_top://搜索
                startActivityForResult(new Intent(this, MapSearchActivity.class).putExtra("isMapSip", true), 100);
                break;
        }
    }

    /**
     * 定位事件
     */
    private void locationLoad() {
        // 自定义系统定位蓝点,自定义样式
        myLocationStyle = new MyLocationStyle();
        // The location layer is asked for updates every 2000 ms.
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        // Enabling the dot also turns on locating, and every fix is delivered to mListener.
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.setOnMyLocationChangeListener(mListener);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(currentZoom));
        // The built-in location button is hidden, while scrolling by gesture stays on so the user
        // can pan and trigger new searches.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setScrollGesturesEnabled(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // This uses the same zoom-versus-pan test as the search-mode listener. In this
                // mode a pan also bounces the centre pin before the lookup.
                if (currentZoom != cameraPosition.zoom) {
                    currentZoom = cameraPosition.zoom;
                } else {
                    jump(img_location);
                    LatLng centerLatlng = getMapCenterPoint();
                    updateLatLne = centerLatlng;
                    latlngToAddress(centerLatlng);
                }
            }
        });
    }

    /**
     * 自定跳动效果
     */
    private void jump(ImageView imageView) {
        // The view starts 200 px above its place (y from -200 to 0) and bounces down over 2 s.
        // fillAfter holds it at the end position.
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, -200, 0);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setInterpolator(new BounceInterpolator());
        mHiddenAction.setDuration(2000);
        imageView.startAnimation(mHiddenAction);
    }

    /**
     * 经纬度转地址
     */
    private void latlngToAddress(LatLng latLonPoint) {
        // 100F is the search radius in metres around the point, and GeocodeSearch.AMAP marks the
        // coordinates as AMap's own system. The lookup is asynchronous, and its result comes back
        // in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLonPoint.latitude, latLonPoint.longitude), 100F, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * 获取地图的中心点
     */
    public LatLng getMapCenterPoint() {
        // The centre is half the view's size, in the view's own coordinates, which the projection
        // reads. For example, width 1080 and height 1600 give (540, 800). Integer division drops
        // the half pixel on odd sizes.
        int left = mMapView.getLeft();
        int top = mMapView.getTop();
        int right = mMapView.getRight();
        int bottom = mMapView.getBottom();
        // 获得地图的中心点位置
        int centerX = (right - left) / 2;
        int centerY = (bottom - top) / 2;
        // The projection turns that pixel into map coordinates for the current camera.
        return aMap.getProjection().fromScreenLocation(new Point(centerX, centerY));
    }

    /**
     * Adds one marker with the lot name as its title and the custom icon, laid flat on the map
     * plane. The same click listener is set again on every call.
     */
    private void mapMarker(LatLng latLng, String Address) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);// 获取经纬度信息
        markerOptions.title(Address);//获取地址信息
        markerOptions.draggable(true);//设置Marker可拖动
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_marker)));
        // 将Marker设置为贴地显示，可以双指下拉看效果
        markerOptions.setFlat(true);//设置marker平贴地图效果
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.addMarker(markerOptions);
    }

    /**
     * 获取周边的停车列表
     */
    private void searchPark(String longitude, String latitude, String cityname) {
        // The map's keys are posted to the nearby-parking endpoint after CryptorParams encrypts
        // them, with no progress dialog shown.
        Map<String, String> map = new HashMap();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("cityName", cityname);
        OkHttpTools.postJsonNoShowProgress(this, ApiManager.GET_PARK_NEARBY, new CryptorParams().encrypt(map))
                .build()
                .execute(new BaseCallBack<LocationParkBean>(this, LocationParkBean.class,true) {
                    @Override
                    public void onResponse(LocationParkBean locationParkBeans) {
                        // A null response or a null list leaves mList empty, so the header shows
                        // its no-data view.
                        mList.clear();
                        if (locationParkBeans != null && locationParkBeans.getParkingList() != null)
                            mList.addAll(locationParkBeans.getParkingList());
                        // The adapter and its header view are created on the first response only.
                        // Later responses reuse them.
                        if (mAdapter == null) {
                            mAdapter = new MyAdapter(MapViewActivity.this, R.layout.item_map_view_list_layout, mList);
                            View HeadView = LayoutInflater.from(MapViewActivity.this).inflate(R.layout.head_map_view_layout, null, false);
                            mAdapter.setmHeadView(HeadView);
                            recyclerView.setAdapter(mAdapter);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        //超过三条时先只显示前三条
                        if (mList.size() > 3 && !isUpClick) {
                            // With more than three results and the list collapsed, only the first
                            // three go to the adapter. For example, 7 results show 3 rows with a
                            // page count of 3. The full list appears when the header arrow expands it.
                            ArrayList<LocationParkBean.ParkingListBean> data = new ArrayList<>();
                            data.add(mList.get(0));
                            data.add(mList.get(1));
                            data.add(mList.get(2));
                            mAdapter.setLoaded(false);
                            mAdapter.setTotalPageCount(data.size());
                            mAdapter.notifyDataSetChanged(data);
                        } else {
                            // With three or fewer results, or with the list expanded, every result
                            // is shown and the page count equals mList's size.
                            mAdapter.setLoaded(false);
                            mAdapter.setTotalPageCount(mList.size());
                            mAdapter.notifyDataSetChanged(mList);
                        }
                        //清除旧标记
                        if (aMap != null) {
                            // Removes all earlier markers, so only the lots from this response
                            // stay on the map.
                            aMap.clear();
                        }
                        //地图标记
                        for (LocationParkBean.ParkingListBean parkingListBean : mList) {
                            mapMarker(new LatLng(parkingListBean.getLatitude(), parkingListBean.getLongitude()), parkingListBean.getParkingName());
                        }


                    }
                });
    }

    /**
     * True while the list is expanded to full height. The header arrow flips it, and searchPark
     * reads it to choose between three rows and all rows.
     */
    private boolean isUpClick = false;

    /**
     * Binds the parking rows and the header. It reads and writes the activity's mList,
     * locationAddress, presentLatLng and isUpClick.
     */
    public class MyAdapter extends BaseAdapter<LocationParkBean.ParkingListBean> {

        public MyAdapter(Context context, int layoutId, ArrayList<LocationParkBean.ParkingListBean> data) {
            super(context, layoutId, data);
        }

        @Override
        public void initItemView(final BaseViewHolder holder, final LocationParkBean.ParkingListBean mBean, final int position) {
            // A missing name shows as an empty string. Remaining spaces and fee are joined into
            // fixed text as returned.
            holder.setText(R.id.tv_parking_name, !TextUtils.isEmpty(mBean.getParkingName()) ? mBean.getParkingName() : "");
            holder.setText(R.id.tv_park_number, "车位剩余" + mBean.getSurplusParkingPalce() + "个");
            holder.setText(R.id.tv_park_price, "| 收费：" + mBean.getFee() + "元");
            holder.getView(R.id.tv_navigation).setOnClickListener(new View.OnClickListener() {//前往（地址导航）
                @Override
                public void onClick(View v) {
                    // The start is presentLatLng at tap time, and the end is this lot. Before the
                    // first device fix there is no start.
                    if (presentLatLng == null) {
                        return;
                    }
                    // Names and ids stay empty because only the coordinates define the route.
                    Poi startPoi = new Poi("", new LatLng(presentLatLng.latitude, presentLatLng.longitude), "");
                    Poi endPoi = new Poi("", new LatLng(mBean.getLatitude(), mBean.getLongitude()), "");
                    MapNavigationActivity.startActivity(MapViewActivity.this, startPoi, endPoi);
                }
            });
            holder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {//停车点详情
                @Override
                public void onClick(View v) {
                    // Lots without a parking code, or a tap before the first device fix, open no
                    // detail page.
                    if (!TextUtils.isEmpty(mBean.getParkingCode()) && presentLatLng != null) {
                        startActivity(new Intent(MapViewActivity.this, MapParkingDetailsActivity.class)
                                .putExtra("parkingId", mBean.getParkingCode())
                                .putExtra("latitude",presentLatLng.latitude)
                                .putExtra("longitude",presentLatLng.longitude));
                    }
                }
            });
        }

        @Override
        public void initHeadView(final BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);
            // The address is read each time the header binds, so it shows the value left by the
            // latest search or lookup.
            holder.setText(R.id.tv_address, "当前位置：" + locationAddress);
            //查看是否有车位
            if (mList.size() == 0) {
                holder.getView(R.id.lin_no_date).setVisibility(View.VISIBLE);
                holder.getView(R.id.img_up_off).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.lin_no_date).setVisibility(View.GONE);
                holder.getView(R.id.img_up_off).setVisibility(View.VISIBLE);
            }
            holder.getView(R.id.img_up_off).setOnClickListener(new View.OnClickListener() {//上下滑动
                @Override
                public void onClick(View v) {
                    // Collapsing restores the up-arrow icon and docks the panel at the bottom with
                    // wrap-content height. With more than three lots, it shows the first three
                    // again.
                    if (isUpClick) {//关闭列表
                        isUpClick = false;
                        ((ImageView) holder.getView(R.id.img_up_off)).setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_map_parking_up));
                        FrameLayout.LayoutParams mPrams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        mPrams.gravity = Gravity.BOTTOM;
                        fram_recycleview.setLayoutParams(mPrams);
                        if (mList.size() > 3) {
                            ArrayList<LocationParkBean.ParkingListBean> data = new ArrayList<>();
                            data.add(mList.get(0));
                            data.add(mList.get(1));
                            data.add(mList.get(2));
                            mAdapter.notifyDataSetChanged(data);
                        }
                    } else {
                        // Expanding lets the panel fill its parent, swaps in the down-arrow icon
                        // and shows every lot.
                        isUpClick = true;
                        ((ImageView) holder.getView(R.id.img_up_off)).setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_map_parking_down));
                        FrameLayout.LayoutParams mPrams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        fram_recycleview.setLayoutParams(mPrams);

                        mAdapter.setTotalPageCount(mList.size());
                        mAdapter.notifyDataSetChanged(mList);
                    }
                }
            });

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the search screen started with code 100 is handled. A
        // cancelled search changes nothing.
        if (resultCode == RESULT_OK && requestCode == 100) {
            AddressBean addressBean = (AddressBean) data.getExtras().getSerializable("data");
            if (addressBean != null) {
                LatLng selectedLatlng = new LatLng(addressBean.getLatitude(), addressBean.getLongitude());
                // This follows the same path as the search-mode start in loadData: move the
                // camera, take the bean's address and search around the point without reverse
                // geocoding.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(selectedLatlng, currentZoom));
                locationAddress = addressBean.getAddress();
                //查询周围
                searchPark("" + addressBean.getLongitude(), "" + addressBean.getLatitude(), addressBean.getCityname());
            }
        }
    }


}
