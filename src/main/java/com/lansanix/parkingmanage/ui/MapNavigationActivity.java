/*
 * Shows a start point and an end point as two markers on an AMap view, with their names in two
 * labels and the camera on the start. Callers pass the points through startActivity, which
 * flattens each one into name, latitude and longitude extras that showPoi reads back. The MapView
 * is forwarded the activity's lifecycle calls.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Poi;
import com.lansanix.parkingmanage.R;

/**
 * 类描述：路线导航，在地图上标出起点和终点
 */
public class MapNavigationActivity extends BaseActivity {

    private MapView mMapView;

    public static void startActivity(Context context, Poi start, Poi end) {
        Intent intent = new Intent(context, MapNavigationActivity.class);
        putPoi(intent, "start", start);
        putPoi(intent, "end", end);
        context.startActivity(intent);
    }

    private static void putPoi(Intent intent, String key, Poi poi) {
        // Writes three extras per point under the given prefix, so "start" gives startName,
        // startLat and startLng; poi and its coordinate must not be null.
        intent.putExtra(key + "Name", poi.getName())
                .putExtra(key + "Lat", poi.getCoordinate().latitude)
                .putExtra(key + "Lng", poi.getCoordinate().longitude);
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_map_navigation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title)).setText(R.string.navigation_title);
        findViewById(R.id.top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mMapView = findViewById(R.id.map_view);
        // The map view must receive onCreate with the saved state before getMap or any of the
        // other lifecycle calls below.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        AMap aMap = mMapView.getMap();
        LatLng start = showPoi(aMap, "start", R.id.tv_navigation_start, R.string.navigation_start);
        showPoi(aMap, "end", R.id.tv_navigation_end, R.string.navigation_end);
        // Zoom 14 centres on the start only, so the end marker can fall outside the view when the
        // two points are far apart.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 14));
    }

    /**
     * Marks one end of the route and shows its name, or its coordinates when the caller gave none.
     */
    private LatLng showPoi(AMap aMap, String key, int textId, int formatId) {
        // Missing coordinates read as 0, so a point sent without them lands at 0,0.
        LatLng latLng = new LatLng(getIntent().getDoubleExtra(key + "Lat", 0), getIntent().getDoubleExtra(key + "Lng", 0));
        String name = getIntent().getStringExtra(key + "Name");
        if (TextUtils.isEmpty(name)) {
            // Fallback label: latitude 31.2 and longitude 121.5 give "31.2,121.5".
            name = latLng.latitude + "," + latLng.longitude;
        }
        aMap.addMarker(new MarkerOptions().position(latLng).title(name));
        ((TextView) findViewById(textId)).setText(getString(formatId, name));
        return latLng;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
