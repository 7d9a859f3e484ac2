/*
 * Lets the user type a place name and lists matching points of interest from AMap, sorted by
 * distance from the device once a location fix exists. Loading the screen starts one AMap location
 * request, whose listener stores the city code and coordinates that later searches reuse. Each
 * non-empty text change restarts the search at page 0. The POI callback turns results into
 * AddressBean rows, and scrolling to the end asks for the next page. Tapping a row either returns
 * the chosen address to the caller or opens MapViewActivity with it, depending on the isMapSip
 * extra read at load time.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.adapter.BaseAdapter;
import com.lansanix.parkingmanage.bean.AddressBean;

import java.util.ArrayList;

public class MapSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener{


    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.et_search_top)
    EditText etSearchTop;
    @BindView(R.id.img_right_top)
    ImageView imgRightTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    /**
     * Set to 0 by every non-empty text change and incremented by load-more; onPoiSearched clears
     * the list only when it is 0, so later pages append to earlier ones.
     */
    private int currentPage = 1;// 当前页面，从0开始计数
    /**
     * Sent as the page size of each query; onPoiSearched also compares the returned count against
     * it to judge whether another page may follow.
     */
    private int currentSize = 30;// 每页显示数目
    private MyAdapter mAdapter;
    /**
     * One list shared by the adapter, the paging logic and the row click handler, which reads the
     * tapped item from it by position.
     */
    private ArrayList<AddressBean> data = new ArrayList<>();
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    /**
     * Stays null until the first successful fix; searches made before then carry no location, and
     * row clicks then send no coordinate extras.
     */
    private LatLonPoint latLonPoint;
    //是否是地图签到
    private boolean isMapSip = false;

    /**
     * Empty until a fix arrives; it is passed as the search region, though city limiting is
     * switched off in seach.
     */
    private String cityCode = "";
    @Override
    protected int getRootViewId() {
        return R.layout.activity_map_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        imgRightTop.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(MapSearchActivity.this, LinearLayoutManager.VERTICAL, false));
        setOnClick();
    }

    @Override
    protected void loadData() {
        // Read once here; the row click handler uses this flag to choose between returning a
        // result and opening the map view.
        if(getIntent() != null){
            isMapSip = getIntent().getBooleanExtra("isMapSip",false);
        }
        // Location starts as soon as data loads and runs while the user types; searches issued
        // before it succeeds go out without a location.
        location();
    }


    @OnClick(R.id.top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only after loadData has run location(), so the null check covers a
        // destroy that comes before that.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    //    定位监听
    private AMapLocationListener mapLocation = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means success; any other code only logs and leaves cityCode and
                // latLonPoint at their previous values.
                if (aMapLocation.getErrorCode() == 0) {

                    cityCode = aMapLocation.getCityCode();
                    latLonPoint = new LatLonPoint(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    // Stops the client after the first good fix, so the stored point is not
                    // replaced while the screen is open.
                    mLocationClient.stopLocation();

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 初始化定位
     *
     */
    private void location() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();

        mLocationClient.setLocationListener(mapLocation);
        // One high-accuracy fix, preferring the latest and with the cache off, so the callback
        // reflects the current position rather than a stored one.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(1000 * 2);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setLocationCacheEnable(false);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * 开始进行poi搜索
     */
    private void seach(String str) {
        // 第一个参数表示搜索字符串，"" 代表所有可能，第二个参数表示poi搜索类型（可以不用管），第三个参数表示poi搜索区域（空字符串代表全国）
        query = new PoiSearch.Query(str, "", cityCode);

        query.setCityLimit(false);//true则在设置城市搜索，false全国搜索

        // The location is attached only once a fix exists; queries sent earlier go out without it.
        if(latLonPoint != null){
            query.setLocation(latLonPoint);
        }
        // 按距离排序
        query.setDistanceSort(true);
        query.setPageSize(currentSize);
        // 设置查询页码
        query.setPageNum(currentPage);
        // A new PoiSearch is built on each call, and its results arrive asynchronously in
        // onPoiSearched on this activity.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rcode) {
        // Page 0 means a new keyword, so old rows are dropped; any higher page appends to what is
        // already there.
        if (currentPage == 0) {
            data.clear();
        }
        // 1000 is AMap's success code; any other code adds no rows and leaves the adapter
        // untouched.
        if (rcode == 1000) {
            if (result != null) {
                //地址
                ArrayList<PoiItem> pois = result.getPois();
                for (PoiItem poi :pois) {
                    LatLonPoint point = poi.getLatLonPoint();
                    double longitude = point.getLongitude();
                    double latitude = point.getLatitude();
                    String title = poi.getTitle();
                    String snippet = poi.getSnippet();
                    String adName = poi.getAdName();
                    String cityName = poi.getCityName();
                    String provinceName = poi.getProvinceName();
                    // The full address joins province, city, district and snippet with no
                    // separator; the snippet is also stored on its own field.
                    data.add(new AddressBean(longitude, latitude,title,snippet ,provinceName + cityName + adName + snippet,cityName));
                }

                // The adapter is rebuilt and reattached on every successful result, always over
                // the same data list.
                mAdapter = new MyAdapter(this, R.layout.item_map_search_layout, data);
                mAdapter.setBadDataTip("没有搜索到相关目的地");
                mAdapter.setOnLoadMoreListener(recyclerView, new BaseAdapter.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // Load-more advances the page and reruns the search with the current box
                        // text; because currentPage is then above 0, the next result appends.
                        currentPage++;
                        String mKey = etSearchTop.getText().toString().trim();
                        seach(mKey);
                    }
                });
                recyclerView.setAdapter(mAdapter);
                mAdapter.setLoaded(false);

                // A full page of 30 may have a successor, so the count is set one above the data
                // size. For example, a first page of 30 gives 31; a second page of 12 brings the
                // data to 42 and the count to exactly 42.
                if (pois.size() == currentSize) {
                    mAdapter.setTotalPageCount(data.size()+1);
                } else {
                    mAdapter.setTotalPageCount(data.size());
                }
                mAdapter.notifyDataSetChanged(data);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    private void setOnClick() {
        etSearchTop.setFocusableInTouchMode(true);
        etSearchTop.setFocusable(true);
        etSearchTop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key only hides the keyboard; the search itself is driven
                // by the text watcher below.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
        etSearchTop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mKey = editable.toString().trim();
                // Empty or whitespace-only text starts no search and leaves the current rows on
                // screen.
                if (mKey.length() > 0) {
                    // Resetting to 0 makes onPoiSearched clear the list instead of appending to
                    // it.
                    currentPage = 0;
                    seach(mKey);
                }
            }
        });

    }


    private void hideSoftKeyboard() {
        if (MapSearchActivity.this == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        View view = this.getCurrentFocus();
        // Hiding needs the window token of a focused view; with nothing focused, the keyboard is
        // left as it is.
        if (imm != null && view != null && view.getWindowToken() != null) {
            //拿到view的token 不为空
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Rows show the title and the full address; clicks look the item up in the activity's data
     * list by position.
     */
    public class MyAdapter extends BaseAdapter<AddressBean> {


        public MyAdapter(Context context, int layoutId, ArrayList<AddressBean> data) {
            super(context, layoutId, data);
        }

        @Override
        public void initItemView(BaseAdapter<AddressBean>.BaseViewHolder holder, AddressBean data, final int position) {
            // A null or empty title or address is shown as empty text.
            holder.setText(R.id.tv_name, !TextUtils.isEmpty(data.getTitle()) ?data.getTitle():"");
            holder.setText(R.id.tv_address, !TextUtils.isEmpty(data.getAddress()) ? data.getAddress() : "");

            holder.getView(R.id.lin_item_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isMapSip){
                        Intent intent = new Intent();
                        // The picked AddressBean goes back under "data" with RESULT_OK to the
                        // screen that started this one for a result.
                        intent.putExtra("data", MapSearchActivity.this.data.get(position));
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        Intent intent = new Intent(MapSearchActivity.this, MapViewActivity.class);
                        // Besides the flag and the picked address, the device coordinates are
                        // added only when a fix exists.
                        intent.putExtra("mapSearch", true);
                        intent.putExtra("data", MapSearchActivity.this.data.get(position));
                        // 定位可能尚未成功
                        if (latLonPoint != null) {
                            intent.putExtra("latitude",latLonPoint.getLatitude());
                            intent.putExtra("longitude",latLonPoint.getLongitude());
                        }

                        startActivity(intent);
                        // Finishing after the start removes the search screen from the back stack,
                        // so back from the map view skips it.
                        finish();
                    }
                }
            });
        }

        @Override
        public void initHeadView(BaseAdapter<AddressBean>.BaseViewHolder holder, int position) {
            super.initHeadView(holder, position);
        }
    }
}
