package com.lansanix.parkingmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.ui.CancelSubscriptionSuccessActivity;
import com.lansanix.parkingmanage.ui.CarMonthlyActivity;
import com.lansanix.parkingmanage.ui.CarMonthlyDetailsActivity;
import com.lansanix.parkingmanage.ui.MainActivity;
import com.lansanix.parkingmanage.ui.MineActivity;
import com.lansanix.parkingmanage.ui.MonthlyBillDetailsActivity;
import com.lansanix.parkingmanage.ui.MonthlyCardBillActivity;
import com.lansanix.parkingmanage.ui.MyCardManageActivity;
import com.lansanix.parkingmanage.ui.MySubscriptionParkActivity;
import com.lansanix.parkingmanage.ui.ParkingBillListActivity;
import com.lansanix.parkingmanage.ui.ParkingDetailsActivity;
import com.lansanix.parkingmanage.ui.SubscriptionParkDetailsActivity;
import com.lansanix.parkingmanage.ui.WebViewPayActvity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import stubs.backend.BackendServer;

import static com.lansanix.parkingmanage.TestSupport.PHONE;
import static com.lansanix.parkingmanage.TestSupport.awaitToast;
import static com.lansanix.parkingmanage.TestSupport.click;
import static com.lansanix.parkingmanage.TestSupport.idleUntil;
import static com.lansanix.parkingmanage.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackendLoggedOut();
    }

    @Test
    public void reservationsShowStatesAndRefundRefreshesDetailsAndList() throws Exception {
        MySubscriptionParkActivity list = open(R.id.tv_home_parking_appointment, MySubscriptionParkActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        awaitRows(rv, 4);
        assertEquals("待支付", text(rowWith(rv, "B202406010001"), R.id.tv_pay_state));
        assertEquals("已出场", text(rowWith(rv, "B202405200003"), R.id.tv_pay_state));
        assertEquals("已取消", text(rowWith(rv, "B202405100004"), R.id.tv_pay_state));
        View paid = rowWith(rv, "B202406010002");
        assertEquals("已支付未入场", text(paid, R.id.tv_pay_state));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_order_state).getVisibility());

        click(paid.findViewById(R.id.tv_cancel_subscription));
        SubscriptionParkDetailsActivity details = next(list, SubscriptionParkDetailsActivity.class);
        awaitVisible(details, R.id.lin_layout);
        assertEquals("B202406010002", text(details, R.id.tv_order_number));
        assertEquals("会展中心地下停车场", text(details, R.id.tv_parking_name));
        assertEquals("13.0", text(details, R.id.tv_price_all));
        assertEquals("粤BD67890", text(details, R.id.tv_car_number));
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_count_down).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_pay_time).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.lin_refund_state).getVisibility());

        click(details.findViewById(R.id.btn_pay_and_refund));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        CancelSubscriptionSuccessActivity done = next(details, CancelSubscriptionSuccessActivity.class);
        click(done.findViewById(R.id.bt_add_car_back));
        assertTrue(done.isFinishing());
        awaitVisible(details, R.id.lin_refund_state);
        assertEquals(View.GONE, details.findViewById(R.id.btn_pay_and_refund).getVisibility());
        idleUntil(() -> "已取消".equals(text(rowWith(rv, "B202406010002"), R.id.tv_pay_state)));
        assertEquals(View.GONE, rowWith(rv, "B202406010002").findViewById(R.id.tv_cancel_subscription).getVisibility());
    }

    @Test
    public void unpaidReservationCountsDownAndItsRefundIsRefusedByTheServer() throws Exception {
        MySubscriptionParkActivity list = open(R.id.tv_home_parking_appointment, MySubscriptionParkActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        awaitRows(rv, 4);
        click(rowWith(rv, "B202406010001").findViewById(R.id.tv_order_state));
        ActivityController<SubscriptionParkDetailsActivity> controller = Robolectric.buildActivity(
                SubscriptionParkDetailsActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        SubscriptionParkDetailsActivity details = controller.get();
        awaitVisible(details, R.id.lin_layout);
        assertEquals(View.GONE, details.findViewById(R.id.tv_pay_time).getVisibility());
        TextView countDown = details.findViewById(R.id.tv_order_count_down);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("[34]:[0-5][0-9]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(countDown.getText().toString(), countDown.getText().toString().matches("[23]:[0-5][0-9]"));

        click(details.findViewById(R.id.btn_pay_and_refund));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("该订单当前状态不能退款");
        assertNull(shadowOf(details).peekNextStartedActivity());

        controller.pause().stop().destroy();
        String left = countDown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(left, countDown.getText().toString());
    }

    /** Each list whose first load failed loads on pull to refresh, and the spinner stops. */
    @Test
    public void listsWhoseFirstLoadFailedLoadOnPullToRefresh() throws Exception {
        int[] entries = {R.id.tv_mine_parking_appointment, R.id.tv_mine_parking_monthly, R.id.rel_mine_month_bill,
                R.id.rel_mine_parking_bill, R.id.tv_mine_parking_manage};
        MineActivity mine = open(R.id.img_home_mine, MineActivity.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        for (int entry : entries) {
            BackendServer.stop(TestSupport.backendPort());
            ShadowToast.reset();
            Activity records = openEntry(mine, entry);
            awaitToast(records.getString(R.string.toastBadNet));
            BackendServer.start(TestSupport.backendPort());

            SwipeRefreshLayout swipe = records.findViewById(R.id.swiperefresh_layout);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            RecyclerView rv = records.findViewById(R.id.recyclerView);
            idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 1);
            assertFalse(records.getClass().getSimpleName(), swipe.isRefreshing());
        }
    }

    @Test
    public void monthlyPassesGroupByCarAndPayOpensTheOrdersRedirect() throws Exception {
        CarMonthlyActivity passes = open(R.id.tv_home_parking_monthly, CarMonthlyActivity.class);
        RecyclerView rv = passes.findViewById(R.id.recyclerView);
        awaitRows(rv, 2);
        View first = row(rv, 0);
        RecyclerView firstPasses = first.findViewById(R.id.recyclerView);
        assertEquals("粤B12345", text(first, R.id.tv_car_number));
        assertEquals(View.GONE, firstPasses.getVisibility());
        click(first.findViewById(R.id.lin_item_layout));
        assertEquals(View.VISIBLE, firstPasses.getVisibility());
        awaitRows(firstPasses, 2);
        assertEquals("正常", text(row(firstPasses, 0), R.id.tv_parking_state));
        assertEquals("逾期", text(row(firstPasses, 1), R.id.tv_parking_state));

        View second = row(rv, 1);
        assertEquals("粤BD67890", text(second, R.id.tv_car_number));
        click(second.findViewById(R.id.lin_item_layout));
        RecyclerView secondPasses = second.findViewById(R.id.recyclerView);
        awaitRows(secondPasses, 1);
        idleUntil(() -> row(rv, 0).findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        View pass = row(secondPasses, 0);
        assertEquals("待支付", text(pass, R.id.tv_parking_state));
        assertEquals("800.00", text(pass, R.id.tv_mothly_price));

        click(pass.findViewById(R.id.lin_item_layout));
        CarMonthlyDetailsActivity details = next(passes, CarMonthlyDetailsActivity.class);
        awaitVisible(details, R.id.lin_layout);
        assertEquals("M202403003", text(details, R.id.tv_order_number));
        assertEquals("会展中心地下停车场", text(details, R.id.tv_parking_name));
        assertEquals("800.00", text(details, R.id.tv_price_all));
        assertEquals("张先生", text(details, R.id.tv_user_name));
        click(details.findViewById(R.id.btn_pay_and_refund));
        WebViewPayActvity pay = next(details, WebViewPayActvity.class);
        assertEquals(ApiManager.HOST_IP + "/o2o-app/verify/hqyt/h5/pay/redirect?accountId=A10001&monthlyOrderNo=M202403003"
                        + "&parkId=P002&carNum=%25E7%25B2%25A4BD67890&actualPrice=800.00&isMonthly=1&source=app",
                shadowOf((android.webkit.WebView) pay.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void monthlyBillListOpensOneBillsDetails() throws Exception {
        MonthlyCardBillActivity bills = openFromMine(R.id.rel_mine_month_bill, MonthlyCardBillActivity.class);
        RecyclerView rv = bills.findViewById(R.id.recyclerView);
        awaitRows(rv, 3);
        View bill = row(rv, 1);
        assertEquals("市民中心停车场", text(bill, R.id.tv_parking_name));
        assertEquals("￥500.00", text(bill, R.id.tv_price));
        assertTrue(text(bill, R.id.tv_time_entrance).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        click(bill.findViewById(R.id.lin_item_layout));
        MonthlyBillDetailsActivity details = next(bills, MonthlyBillDetailsActivity.class);
        awaitVisible(details, R.id.lin_layout);
        assertEquals("MB202402002", text(details, R.id.tv_order_number));
        assertEquals("500.00", text(details, R.id.tv_price_all));
        assertEquals("粤B12345", text(details, R.id.tv_car_number));
        assertEquals("张先生", text(details, R.id.tv_user_name));
        assertTrue(text(details, R.id.tv_in_time).startsWith(text(bill, R.id.tv_time_entrance).substring(0, 10)));
        assertTrue(text(details, R.id.tv_pay_time).compareTo(text(details, R.id.tv_submit_order_time)) > 0);
    }

    @Test
    public void parkingBillDetailsShowOvertimeOnlyWhenTheOrderHasIt() throws Exception {
        ParkingBillListActivity orders = openFromMine(R.id.rel_mine_parking_bill, ParkingBillListActivity.class);
        RecyclerView rv = orders.findViewById(R.id.recyclerView);
        awaitRows(rv, 3);
        View overtime = row(rv, 1);
        assertEquals("市民中心停车场", text(overtime, R.id.tv_parking_name));
        assertEquals("￥25.00", text(overtime, R.id.tv_price));
        click(overtime.findViewById(R.id.lin_item_layout));
        ParkingDetailsActivity details = next(orders, ParkingDetailsActivity.class);
        awaitVisible(details, R.id.lin_layout);
        assertEquals("T202405200001", text(details, R.id.tv_order_number));
        assertEquals("25.00", text(details, R.id.tv_price_all));
        assertEquals("4小时30分钟", text(details, R.id.tv_parking_time));
        assertEquals(View.VISIBLE, details.findViewById(R.id.lin_overtime_layout).getVisibility());
        assertEquals("1小时30分钟", text(details, R.id.tv_timeout_length));

        click(row(rv, 0).findViewById(R.id.lin_item_layout));
        ParkingDetailsActivity plain = next(orders, ParkingDetailsActivity.class);
        awaitVisible(plain, R.id.lin_layout);
        assertEquals("T202405280001", text(plain, R.id.tv_order_number));
        assertEquals("2小时15分钟", text(plain, R.id.tv_parking_time));
        assertEquals(View.GONE, plain.findViewById(R.id.lin_overtime_layout).getVisibility());
    }

    @Test
    public void carWithMonthlyPassOpensThatPassesDetails() throws Exception {
        MyCardManageActivity cars = open(R.id.tv_home_parking_manage, MyCardManageActivity.class);
        RecyclerView rv = cars.findViewById(R.id.recyclerView);
        idleUntil(() -> rv.getAdapter() != null);
        View withPass = rowWith(rv, R.id.car_num, "粤B12345");
        click(withPass.findViewById(R.id.rll_month_info));
        CarMonthlyDetailsActivity details = next(cars, CarMonthlyDetailsActivity.class);
        awaitVisible(details, R.id.lin_layout);
        assertEquals("M202403001", text(details, R.id.tv_order_number));
        assertEquals("粤B12345", text(details, R.id.tv_car_number));
        assertEquals("600.00", text(details, R.id.tv_price_all));
    }

    @Test
    public void accountWithoutRecordsSeesEmptyListsAndItsCarWithoutPassOpensNothing() throws Exception {
        int[] entries = {R.id.tv_mine_parking_appointment, R.id.tv_mine_parking_monthly, R.id.rel_mine_month_bill, R.id.rel_mine_parking_bill};
        TestSupport.login("13900139000");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine.findViewById(R.id.tv_mine_parking_manage));
        MyCardManageActivity cars = next(mine, MyCardManageActivity.class);
        RecyclerView carList = cars.findViewById(R.id.recyclerView);
        awaitRows(carList, 1);
        View noPass = rowWith(carList, R.id.car_num, "粤B88K66");
        assertEquals("无信息", text(noPass, R.id.tv_monthlycar));
        click(noPass.findViewById(R.id.rll_month_info));
        assertNull(shadowOf(cars).peekNextStartedActivity());
        for (int entry : entries) {
            Activity records = openEntry(mine, entry);
            RecyclerView rv = records.findViewById(R.id.recyclerView);
            awaitRows(rv, 1);
            assertEquals(records.getClass().getSimpleName(), "暂无数据~", text(row(rv, 0), R.id.tv_tip));
        }
    }

    private static <T extends Activity> T open(int homeEntry, Class<T> cls) throws Exception {
        TestSupport.login(PHONE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(homeEntry));
        return next(home, cls);
    }

    private static <T extends Activity> T openFromMine(int mineEntry, Class<T> cls) throws Exception {
        MineActivity mine = open(R.id.img_home_mine, MineActivity.class);
        click(mine.findViewById(mineEntry));
        return next(mine, cls);
    }

    /** Clicks a Mine entry and opens the screen it starts, whatever its class. */
    private static Activity openEntry(MineActivity mine, int entry) throws Exception {
        click(mine.findViewById(entry));
        Intent intent = shadowOf(mine).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs frames as well as the looper until the list shows n rows. */
    private static void awaitRows(RecyclerView rv, int n) throws Exception {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == n;
        });
    }

    /** The row at that position, scrolled into view as a user would. */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View rowWith(RecyclerView rv, String orderNo) {
        return rowWith(rv, R.id.tv_order_number, orderNo);
    }

    private static View rowWith(RecyclerView rv, int id, String value) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (value.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row with " + value);
    }

    private static void awaitVisible(Activity activity, int id) throws Exception {
        idleUntil(() -> activity.findViewById(id).getVisibility() == View.VISIBLE);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
