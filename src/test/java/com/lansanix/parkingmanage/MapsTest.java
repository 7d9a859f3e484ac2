/*
 * Drives the map, search and lot-details screens through Robolectric against a backend started
 * logged out, with location permissions granted and one fixed last-known location. Each test opens
 * a screen from the home activity or by intent, acts through clicks, typed text, camera moves or a
 * returned activity result, and then polls with idleUntil until the address header, lot rows and
 * map markers match. The private helpers at the bottom read that state back: rows and rowTexts
 * scan laid-out RecyclerView children, aMap and markerTitles read the AMap inside map_view, and
 * awaitList joins the header and row checks. openNearby and the navigation assertions rely on the
 * fix that setUp installs.
 */
package com.lansanix.parkingmanage;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lansanix.parkingmanage.ui.MainActivity;
import com.lansanix.parkingmanage.ui.MapNavigationActivity;
import com.lansanix.parkingmanage.ui.MapParkingDetailsActivity;
import com.lansanix.parkingmanage.ui.MapSearchActivity;
import com.lansanix.parkingmanage.ui.MapViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static com.lansanix.parkingmanage.TestSupport.awaitToast;
import static com.lansanix.parkingmanage.TestSupport.click;
import static com.lansanix.parkingmanage.TestSupport.idleUntil;
import static com.lansanix.parkingmanage.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen gives the RecyclerView room for every row; rows and rowTexts see only laid-out
 * children, so on a shorter screen rows could be missing from the expected lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MapsTest {

    /**
     * Address header the map shows while centred on the fix that setUp installs.
     */
    private static final String HERE = "当前位置：广东省深圳市福田区深南大道与益田路交汇处福田站";
    /**
     * All eight lots near the fix, in list order: the collapsed list shows the first three, while
     * markers show all eight.
     */
    private static final List<String> NEAR_FIX = Arrays.asList("会展中心地下停车场", "福田中心区停车场", "市民中心停车场",
            "岗厦停车场", "莲花山公园停车场", "车公庙地铁站停车场", "福田口岸停车场", "华强北路停车场");

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh, logged-out backend state.
        TestSupport.startBackendLoggedOut();
        Application app = RuntimeEnvironment.getApplication();
        // Granting both location permissions lets the map screen read the fix without a permission
        // request.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers get the same fix at 22.54,114.05, so whichever one the app queries gives
        // the same position; lotsListedBeforeAnyDeviceFix clears both again.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(22.54);
            fix.setLongitude(114.05);
            fix.setTime(System.currentTimeMillis());
            shadowOf(manager).setLastKnownLocation(provider, fix);
        }
    }

    @Test
    public void nearbyParkingListsLotsNearFixExpandsAndFollowsPan() throws Exception {
        MapViewActivity map = openNearby();
        // Markers are compared as sets because their order is not checked; all eight appear while
        // the list shows only three rows.
        assertEquals(new HashSet<>(NEAR_FIX), new HashSet<>(markerTitles(map)));
        assertEquals("车位剩余431个", rowTexts(map, R.id.tv_park_number).get(0));
        assertEquals("| 收费：8元", rowTexts(map, R.id.tv_park_price).get(0));

        // The first tap on img_up_off expands the list to all eight lots, and the second tap
        // collapses it back to three.
        click(map.findViewById(R.id.img_up_off));
        idleUntil(() -> rowTexts(map, R.id.tv_parking_name).equals(NEAR_FIX));
        click(map.findViewById(R.id.img_up_off));
        idleUntil(() -> rowTexts(map, R.id.tv_parking_name).equals(NEAR_FIX.subList(0, 3)));

        // Moving the camera to 114.00 must trigger a new query: the header, the list and the
        // markers all switch to the single lot near the new centre.
        aMap(map).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.54, 114.00)));
        awaitList(map, "当前位置：广东省深圳市福田区深南大道与香蜜湖路交汇处车公庙地铁站", "车公庙地铁站停车场");
        assertEquals(Arrays.asList("车公庙地铁站停车场"), markerTitles(map));

        // The details intent carries the row's lot id; its content loads asynchronously, so the
        // test waits for the name before it reads the distance.
        click(rows(map).get(0).findViewById(R.id.lin_item_layout));
        MapParkingDetailsActivity details = next(map, MapParkingDetailsActivity.class);
        assertEquals("P005", details.getIntent().getStringExtra("parkingId"));
        idleUntil(() -> text(details, R.id.tv_parking_name).equals("车公庙地铁站停车场"));
        assertEquals("2.7km", text(details, R.id.tv_parking_distance));
    }

    @Test
    public void placeSearchFromHomeOpensMapAtPickWithLotsNearIt() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the home search box opens MapSearchActivity; typing 中心 must give these five
        // places in this order.
        click(home.findViewById(R.id.et_search_top));
        MapSearchActivity search = next(home, MapSearchActivity.class);
        type(search, "中心");
        idleUntil(() -> rowTexts(search, R.id.tv_name).equals(Arrays.asList("平安金融中心", "市民中心", "深圳会展中心", "中心书城", "卓越世纪中心")));
        assertEquals("广东省深圳市福田区福中三路", rowTexts(search, R.id.tv_address).get(1));

        // Picking the second result (市民中心) starts the map screen and finishes the search screen.
        click(rows(search).get(1).findViewById(R.id.lin_item_layout));
        MapViewActivity map = next(search, MapViewActivity.class);
        assertTrue(search.isFinishing());
        // The list shows three lots ordered from the picked place, but markers still cover eight
        // lots.
        awaitList(map, "当前位置：广东省深圳市福田区福中三路市民中心", "市民中心停车场", "福田中心区停车场", "会展中心地下停车场");
        assertEquals(8, markerTitles(map).size());
        click(rows(map).get(0).findViewById(R.id.lin_item_layout));
        // The details intent carries the device fix at 22.54,114.05, not the coordinates of the
        // picked place.
        Intent details = shadowOf(map).getNextStartedActivity();
        assertEquals(22.54, details.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(114.05, details.getDoubleExtra("longitude", 0), 1e-9);
    }

    @Test
    public void mapSearchBoxPickGoesBackToThatMapAndListsLotsNearIt() throws Exception {
        MapViewActivity map = openNearby();
        // After the pick, six markers appear, and the camera centre moves to the picked place
        // within 1e-4 degrees.
        pickFromMapSearch(map);
        assertEquals(6, markerTitles(map).size());
        LatLng centre = map.getMapCenterPoint();
        assertEquals(22.5477, centre.latitude, 1e-4);
        assertEquals(114.0267, centre.longitude, 1e-4);
    }

    @Test
    public void lotsListedBeforeAnyDeviceFixOpenNoRouteAndNoDetails() throws Exception {
        // Clearing both last-known locations means no device fix exists when the map opens.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.rel_home_location_navigation));
        MapViewActivity map = next(home, MapViewActivity.class);
        pickFromMapSearch(map);
        // Both taps are made before the single check; a null next started activity shows that
        // neither navigation nor details was started.
        click(rows(map).get(0).findViewById(R.id.tv_navigation));
        click(rows(map).get(0).findViewById(R.id.lin_item_layout));
        assertNull(shadowOf(map).getNextStartedActivity());
    }

    /** Picks 香蜜公园 in the map's own search box and waits for the lots near it. */
    private static void pickFromMapSearch(MapViewActivity map) throws Exception {
        click(map.findViewById(R.id.et_search_top));
        MapSearchActivity search = next(map, MapSearchActivity.class);
        // The search screen must be started for a result with request code 100; the same request
        // is reused when the result is delivered.
        ShadowActivity.IntentForResult asked = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        type(search, "香蜜公园");
        idleUntil(() -> rowTexts(search, R.id.tv_name).equals(Arrays.asList("香蜜公园")));
        // Picking the place must finish the search screen with RESULT_OK and start nothing from
        // it.
        click(rows(search).get(0).findViewById(R.id.lin_item_layout));
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertNull(shadowOf(search).getNextStartedActivity());

        // Robolectric does not deliver activity results on its own, so the search screen's result
        // code and intent are passed back to the map here.
        shadowOf(map).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        awaitList(map, "当前位置：广东省深圳市福田区农园路与红荔西路交汇处香蜜公园", "车公庙地铁站停车场", "莲花山公园停车场", "福田中心区停车场");
    }

    @Test
    public void lotDetailsShowDistancePlacesFeeRulesAndPackages() throws Exception {
        MapViewActivity map = openNearby();
        click(rows(map).get(0).findViewById(R.id.lin_item_layout));
        MapParkingDetailsActivity details = next(map, MapParkingDetailsActivity.class);
        idleUntil(() -> text(details, R.id.tv_parking_name).equals("会展中心地下停车场"));
        // Distance, free and total places, and the temporary fee text all come from the backend's
        // record for the first lot.
        assertEquals("793.8m", text(details, R.id.tv_parking_distance));
        assertEquals("431个", text(details, R.id.tv_parking_number));
        assertEquals("1200个", text(details, R.id.tv_parking_all_number));
        assertEquals("临停收费标准：每小时8元，每日最高80元", text(details, R.id.tv_standard_one));
        RecyclerView fees = details.findViewById(R.id.recyclerView_one);
        assertEquals(Arrays.asList("工作日", "周末"), rowTexts(fees, R.id.tv_parking_type));
        assertEquals(Arrays.asList("8.0元", "10.0元"), rowTexts(fees, R.id.tv_charging_standards));
        // Only the first fee row shows its title block; later rows hide it.
        assertEquals(View.VISIBLE, fees.getChildAt(0).findViewById(R.id.lin_title_layout).getVisibility());
        assertEquals(View.GONE, fees.getChildAt(1).findViewById(R.id.lin_title_layout).getVisibility());
        RecyclerView monthly = details.findViewById(R.id.recyclerView_two);
        assertEquals(Arrays.asList("小型车"), rowTexts(monthly, R.id.tv_parking_type));
        assertEquals(Arrays.asList("800元/月"), rowTexts(monthly, R.id.tv_charging_standards));
    }

    @Test
    public void navigationFromLotRowAndFromDetailsMarksStartAndEnd() throws Exception {
        MapViewActivity map = openNearby();
        click(rows(map).get(0).findViewById(R.id.tv_navigation));
        assertRoute(next(map, MapNavigationActivity.class));

        click(rows(map).get(0).findViewById(R.id.lin_item_layout));
        MapParkingDetailsActivity details = next(map, MapParkingDetailsActivity.class);
        // lin_layout becomes visible only once details have loaded, and navigation is tapped only
        // after that.
        idleUntil(() -> details.findViewById(R.id.lin_layout).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.tv_navigation));
        assertRoute(next(details, MapNavigationActivity.class));
    }

    @Test
    public void zoomWithoutPanSendsNoQueryAndAreaWithoutLotsShowsNotice() throws Exception {
        MapViewActivity map = openNearby();
        // This camera update also sets zoom 16; the loop below idles the main looper 30 times at
        // 20 ms intervals, about 600 ms, so any query has time to answer.
        aMap(map).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.54, 114.00), 16));
        for (int i = 0; i < 30; i++, Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
        }
        // The header and the three-row list must still be those of the original fix.
        assertEquals(HERE, text(map, R.id.tv_address));
        assertEquals(NEAR_FIX.subList(0, 3), rowTexts(map, R.id.tv_parking_name));

        // In an area with no lots, rows and markers empty out, the no-data view appears and the
        // expand button is hidden.
        aMap(map).moveCamera(CameraUpdateFactory.newLatLng(new LatLng(22.70, 114.30)));
        idleUntil(() -> rows(map).isEmpty() && markerTitles(map).isEmpty());
        assertEquals(View.VISIBLE, map.findViewById(R.id.lin_no_date).getVisibility());
        assertEquals(View.GONE, map.findViewById(R.id.img_up_off).getVisibility());
    }

    @Test
    public void lotWithoutPackagesHidesThemAndUnknownLotShowsServerMessage() throws Exception {
        // Lot P007 has fee rules but no monthly packages, so only the first section is shown.
        MapParkingDetailsActivity details = openDetails("P007");
        idleUntil(() -> text(details, R.id.tv_parking_name).equals("莲花山公园停车场"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_recyclerview_one).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lin_recyclerview_two).getVisibility());

        // For an id the server does not know, its message is toasted, the content stays hidden and
        // the navigation button starts nothing.
        MapParkingDetailsActivity unknown = openDetails("P999");
        awaitToast("停车场不存在");
        assertEquals(View.GONE, unknown.findViewById(R.id.lin_layout).getVisibility());
        click(unknown.findViewById(R.id.tv_navigation));
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }

    @Test
    public void searchReplacesListPerKeywordKeepsItOnBlankTellsWhenNothingMatchesAndPagesOnScroll() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.et_search_top));
        MapSearchActivity search = next(home, MapSearchActivity.class);
        type(search, "中心");
        idleUntil(() -> rowTexts(search, R.id.tv_name).size() == 5);
        // Each keyword replaces the previous result list rather than appending to it.
        type(search, "公园");
        List<String> parks = Arrays.asList("购物公园", "莲花山公园", "皇岗公园", "香蜜公园");
        idleUntil(() -> rowTexts(search, R.id.tv_name).equals(parks));
        // Blank input sends no query, so the previous result list stays unchanged right after
        // idling.
        type(search, "  ");
        assertEquals(parks, rowTexts(search, R.id.tv_name));
        type(search, "火星");
        idleUntil(() -> rowTexts(search, R.id.tv_tip).equals(Arrays.asList("没有搜索到相关目的地")));

        RecyclerView list = search.findViewById(R.id.recyclerView);
        type(search, "路");
        // The first page holds 30 results, plus one adapter item for the load footer.
        idleUntil(() -> list.getAdapter().getItemCount() == 30 + 1);
        // Scrolling to the footer at position 30 requests the next page, which adds one result (31
        // + 1 items); scrolling to it again shows the last result and the all-loaded footer text.
        list.scrollToPosition(30);
        idleUntil(() -> list.getAdapter().getItemCount() == 31 + 1);
        list.scrollToPosition(31);
        idleUntil(() -> rowTexts(search, R.id.tv_name).contains("蛇口港"));
        assertEquals("已加载全部数据", rowTexts(list, R.id.tv_load_msg).get(0));
    }

    /**
     * Opens the map from home's location tile and waits for the fix's header and first three lots;
     * tests that start at the fix begin here.
     */
    private static MapViewActivity openNearby() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.rel_home_location_navigation));
        MapViewActivity map = next(home, MapViewActivity.class);
        awaitList(map, HERE, NEAR_FIX.subList(0, 3).toArray(new String[0]));
        return map;
    }

    /**
     * Starts the details screen directly, with a lot id and the same coordinates as the fix,
     * without going through the map list.
     */
    private static MapParkingDetailsActivity openDetails(String parkingId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapParkingDetailsActivity.class)
                .putExtra("parkingId", parkingId).putExtra("latitude", 22.54).putExtra("longitude", 114.05);
        return Robolectric.buildActivity(MapParkingDetailsActivity.class, intent).setup().get();
    }

    /**
     * Marker positions are joined as "lat,lng" strings through Double concatenation; the expected
     * route runs from the fix to the first lot, and the start and end labels show the same values.
     */
    private static void assertRoute(MapNavigationActivity nav) {
        List<String> ends = new ArrayList<>();
        for (Marker marker : aMap(nav).getMapScreenMarkers()) {
            ends.add(marker.getPosition().latitude + "," + marker.getPosition().longitude);
        }
        assertEquals(Arrays.asList("22.54,114.05", "22.5355,114.056"), ends);
        assertEquals("起点：22.54,114.05", text(nav, R.id.tv_navigation_start));
        assertEquals("终点：22.5355,114.056", text(nav, R.id.tv_navigation_end));
    }

    private static void awaitList(MapViewActivity map, String header, String... lots) throws Exception {
        // The null check keeps text() from failing before the header view exists; the lot names
        // must match exactly and in order.
        idleUntil(() -> map.findViewById(R.id.tv_address) != null && header.equals(text(map, R.id.tv_address))
                && rowTexts(map, R.id.tv_parking_name).equals(Arrays.asList(lots)));
    }

    private static void type(MapSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.et_search_top)).setText(text);
        // A single idle runs the text-change handling, but results that arrive later still need
        // idleUntil in the caller.
        ShadowLooper.idleMainLooper();
    }

    private static AMap aMap(Activity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap();
    }

    private static List<String> markerTitles(Activity activity) {
        List<String> titles = new ArrayList<>();
        // getMapScreenMarkers returns the markers now on the map, so titles follow each new query.
        for (Marker marker : aMap(activity).getMapScreenMarkers()) {
            titles.add(marker.getTitle());
        }
        return titles;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The laid-out rows (head view left out) of an activity's list. */
    private static List<View> rows(Activity activity) {
        // A child counts as a row only if it contains lin_item_layout, which leaves out head and
        // footer views.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.lin_item_layout) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> rowTexts(Activity activity, int id) {
        return rowTexts((RecyclerView) activity.findViewById(R.id.recyclerView), id);
    }

    private static List<String> rowTexts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without the view, or where it is not a TextView, are skipped, so the result
            // follows child order over matching rows only.
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }
}
