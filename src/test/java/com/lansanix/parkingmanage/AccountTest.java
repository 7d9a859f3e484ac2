/*
 * Robolectric tests that drive the app's screens against BackendServer, starting each test logged
 * out. They check login gating of the home and Mine entries, the user agreement page, the version
 * check with APK download and install intent, deleting and adding cars, and feedback. The
 * TestSupport helpers click views, take the next started activity and idle until a condition
 * holds. rows() lays out the car list so its rows exist. backendAccount reads BackendServer's own
 * account map, so the tests can compare what the app shows with what its requests changed on the
 * server.
 */
package com.lansanix.parkingmanage;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.ui.AddCarActivity;
import com.lansanix.parkingmanage.ui.AddCarSuccessActivity;
import com.lansanix.parkingmanage.ui.FeedbackActivity;
import com.lansanix.parkingmanage.ui.LoginActivity;
import com.lansanix.parkingmanage.ui.MainActivity;
import com.lansanix.parkingmanage.ui.MineActivity;
import com.lansanix.parkingmanage.ui.MyCardManageActivity;
import com.lansanix.parkingmanage.ui.SeetingActivity;
import com.lansanix.parkingmanage.ui.UserAgreementActivity;
import com.lansanix.parkingmanage.view.DownLoadDialog;
import com.lansanix.parkingmanage.view.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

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
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Every test begins logged out, so a test needs TestSupport.login before reaching any
        // gated screen.
        TestSupport.startBackendLoggedOut();
    }

    @Test
    public void gatedEntriesOpenLoginUntilLoggedInCallCentreDialsBackToasts() throws Exception {
        // Camera permission is granted first, so a permission check does not hold back the
        // scan-pay entry when its start is asserted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.img_home_mine));
        MineActivity mine = next(home, MineActivity.class);
        // Parallel arrays: once logged in, clicking homeIds[i] must start the activity named in
        // homeScreens[i].
        int[] homeIds = {R.id.tv_home_parking_appointment, R.id.tv_home_parking_monthly, R.id.rel_home_scan_pay, R.id.rel_home_parking_p};
        String[] homeScreens = {"MySubscriptionParkActivity", "CarMonthlyActivity", "ScanActivity", "WebViewPayActvity"};
        int[] mineIds = {R.id.img_head, R.id.tv_name, R.id.tv_mine_parking_appointment, R.id.tv_mine_parking_manage,
                R.id.tv_mine_parking_monthly, R.id.rel_mine_month_bill, R.id.rel_mine_parking_bill, R.id.rel_mine_feedback, R.id.rel_mine_more};
        // A null entry means that view starts no activity once the user is logged in (the head
        // image and the name).
        String[] mineScreens = {null, null, "MySubscriptionParkActivity", "MyCardManageActivity", "CarMonthlyActivity",
                "MonthlyCardBillActivity", "ParkingBillListActivity", "FeedbackActivity", "SeetingActivity"};
        for (int i = 0; i < homeIds.length; i++) {
            // While logged out, every gated entry on both screens sends the user to LoginActivity.
            assertEquals(LoginActivity.class.getName(), opened(home, homeIds[i]).getComponent().getClassName());
        }
        for (int i = 0; i < mineIds.length; i++) {
            assertEquals(LoginActivity.class.getName(), opened(mine, mineIds[i]).getComponent().getClassName());
        }
        // The call-centre row is not gated, so it opens the dialer even while logged out.
        click(mine.findViewById(R.id.rel_mine_call_center));
        Intent dial = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:075500000000", dial.getDataString());

        // The activities built before login are reused, which shows the gate is checked on each
        // click rather than when a screen is created.
        TestSupport.login(PHONE);
        Intent started = null;
        for (int i = 0; i < homeIds.length; i++) {
            started = opened(home, homeIds[i]);
            assertEquals("com.lansanix.parkingmanage.ui." + homeScreens[i], started.getComponent().getClassName());
        }
        // started now holds the last home entry, the parking-P entry. Its URL extra must end with
        // the subscribe page and carry the logged-in account.
        assertTrue(started.getStringExtra("url").endsWith("subscribePark.html?source=app&account=" + PHONE));
        for (int i = 0; i < mineIds.length; i++) {
            started = opened(mine, mineIds[i]);
            // The package prefix is stripped to compare with the short names, and a null intent is
            // compared as null.
            assertEquals(mineScreens[i], started == null ? null : started.getComponent().getClassName().replace("com.lansanix.parkingmanage.ui.", ""));
        }

        // A single back press on home only shows the toast and leaves the activity running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void userAgreementFromLoginAndSettingsShowsTheServedPage() throws Exception {
        // The same URL that UserAgreementActivity builds from HOST_IP and its fixed path.
        String page = ApiManager.HOST_IP + "/o2o-static/app/agreement/userAgreement.html";
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This entry is gated, so while logged out it leads to the login screen, which links to
        // the agreement.
        click(home.findViewById(R.id.tv_home_parking_appointment));
        LoginActivity login = next(home, LoginActivity.class);
        click(login.findViewById(R.id.tv_agreement));
        UserAgreementActivity fromLogin = next(login, UserAgreementActivity.class);
        assertEquals(page, shadowOf((WebView) fromLogin.findViewById(R.id.web_view)).getLastLoadedUrl());

        TestSupport.login(PHONE);
        SeetingActivity settings = settings(home);
        click(settings.findViewById(R.id.rel_user_agreement));
        UserAgreementActivity fromSettings = next(settings, UserAgreementActivity.class);
        assertEquals(page, shadowOf((WebView) fromSettings.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(fromSettings.findViewById(R.id.top_back));
        assertTrue(fromSettings.isFinishing());

        // Fetches the page directly to confirm the server serves it. Using the Scanner delimiter
        // \A makes next() return the whole body as one token.
        HttpURLConnection http = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, http.getResponseCode());
        String body = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(body.contains("注册及服务协议"));
    }

    @Test
    public void checkVersionOffersUpdateThenDownloadsApkAndStartsInstall() throws Exception {
        TestSupport.login(PHONE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SeetingActivity settings = settings(home);
        click(settings.findViewById(R.id.rel_updata_versions));
        // The version check answers asynchronously, so the test idles until an UpdateDialog
        // appears.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本【v.1.1】", ((TextView) update.findViewById(R.id.tv_version_name)).getText().toString());
        click(update.findViewById(R.id.btn_cancel_click));
        assertFalse(update.isShowing());
        // Cancel dismisses the dialog and starts nothing.
        assertNull(shadowOf(settings).getNextStartedActivity());

        click(settings.findViewById(R.id.rel_updata_versions));
        // Waits for a new UpdateDialog instance, so the already dismissed one cannot satisfy the
        // check.
        idleUntil(() -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_click));
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download instanceof DownLoadDialog);
        // The install intent marks the end of the download, and the progress views should show 100
        // by then.
        idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.pb_load)).getProgress());
        assertEquals("100", ((TextView) download.findViewById(R.id.tv_percent)).getText().toString());
        assertFalse(download.isShowing());
        File apk = new File(settings.getExternalFilesDir(null), "1.1.apk");
        // The downloaded file is named after the offered version, and its expected size is 8 KiB.
        assertEquals(8 * 1024, apk.length());
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The APK is exposed through a FileProvider content URI. The read-grant flag is needed for
        // the installer to open it.
        assertEquals("content://com.lansanix.parkingmanage.fileprovider/download/1.1.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Setting the installed versionName to the offered version makes the next check report
        // that the app is already up to date.
        shadowOf(settings.getPackageManager()).getInternalMutablePackageInfo(settings.getPackageName()).versionName = "1.1";
        click(settings.findViewById(R.id.rel_updata_versions));
        awaitToast("当前已是最新版本");
    }

    @Test
    public void carListShowsAccountCarsAndDeletesAfterConfirmAndRowsKeepTheirOwnPass() throws Exception {
        TestSupport.login(PHONE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.tv_home_parking_manage));
        MyCardManageActivity cars = next(home, MyCardManageActivity.class);
        // Waits until the list has rows. At least two cars are needed so a deletion still leaves
        // rows to compare.
        List<String> before = awaitRows(cars);
        assertTrue(before.size() >= 2);
        assertEquals(backendCars(PHONE), before);
        // The row index is looked up by plate. The row at that index is looked up again after the
        // deletion.
        int victim = before.indexOf("粤BD67890");
        View del = row(cars, victim).findViewById(R.id.tv_del);

        click(del);
        // Cancelling the confirmation must leave the list unchanged.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(before, rows(cars));
        click(del);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除车辆：粤BD67890", shadowOf(confirm).getMessage().toString());
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Deletion goes through the server, so the test waits until the list is one row shorter.
        idleUntil(() -> rows(cars).size() == before.size() - 1);
        assertFalse(rows(cars).contains("粤BD67890"));
        assertEquals(rows(cars), backendCars(PHONE));
        // row() is read again, so this clicks the row that now sits at the removed car's position.
        // It must start no activity.
        click(row(cars, victim).findViewById(R.id.rll_month_info));
        assertNull(shadowOf(cars).getNextStartedActivity());
    }

    @Test
    public void addCarRefusesIncompletePlateThenAddsAndListRefreshes() throws Exception {
        // A fresh account per run, so the car list starts empty. Example: a nanoTime of
        // 12345678901234 keeps 78901234, giving "13778901234".
        String phone = String.format("137%08d", System.nanoTime() % 100000000L);
        TestSupport.login(phone);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.tv_home_parking_manage));
        MyCardManageActivity cars = next(home, MyCardManageActivity.class);
        idleUntil(() -> ((RecyclerView) cars.findViewById(R.id.recyclerView)).getAdapter() != null);
        assertEquals(0, rows(cars).size());

        // One input field per plate character, for up to eight characters.
        int[] fields = {R.id.et_car_num_1, R.id.et_car_num_2, R.id.et_car_num_3, R.id.et_car_num_4,
                R.id.et_car_num_5, R.id.et_car_num_6, R.id.et_car_num_7, R.id.et_car_num_8};
        // A 7-character plate and an 8-character lowercase one. The second checks that the list
        // shows plates in upper case.
        String[] plates = {"粤B12345", "粤bd67890"};
        for (String plate : plates) {
            click(cars.findViewById(R.id.add_card));
            AddCarActivity add = next(cars, AddCarActivity.class);
            for (int i = 0; i < plate.length(); i++) {
                // Each field is clicked before it is filled, as a user would focus it.
                click(add.findViewById(fields[i]));
                ((EditText) add.findViewById(fields[i])).setText(plate.substring(i, i + 1));
            }
            // Only the 7-character pass checks the incomplete-plate rule, by blanking the third
            // field and expecting a refusal with no screen started.
            if (plate.length() == 7) {
                ((EditText) add.findViewById(fields[2])).setText(" ");
                click(add.findViewById(R.id.bt_add_car));
                assertEquals("请输入完整的车牌号", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(add).getNextStartedActivity());
                ((EditText) add.findViewById(fields[2])).setText("1");
            }
            click(add.findViewById(R.id.bt_add_car));
            idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
            assertTrue(add.isFinishing());
            AddCarSuccessActivity success = next(add, AddCarSuccessActivity.class);
            // The two passes leave the success screen by different views, so both exits are
            // checked to finish it.
            click(success.findViewById(plate.length() == 7 ? R.id.bt_add_car_back : R.id.top_back));
            assertTrue(success.isFinishing());
            // The lowercase plate is expected to appear upper-cased in the list.
            idleUntil(() -> rows(cars).contains(plate.toUpperCase()));
        }
        // Rows appear in the order the cars were added, and the list must match the server's
        // record.
        assertEquals(Arrays.asList("粤B12345", "粤BD67890"), rows(cars));
        assertEquals(rows(cars), backendCars(phone));
    }

    @Test
    public void feedbackRefusesEmptyTextThenPostsAndCloses() throws Exception {
        TestSupport.login(PHONE);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.img_home_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.rel_mine_feedback));
        FeedbackActivity feedback = next(mine, FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        text.setText("   ");
        click(feedback.findViewById(R.id.bt_feedback_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // nanoTime makes the text unique, so the last stored feedback entry can only come from
        // this submission.
        String words = "出口闸机反应慢 " + System.nanoTime();
        // The surrounding spaces must be trimmed, because the stored entry is compared with words
        // exactly.
        text.setText("  " + words + " ");
        click(feedback.findViewById(R.id.bt_feedback_submit));
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        JsonArray stored = backendAccount(PHONE).getAsJsonArray("feedback");
        assertEquals(words, stored.get(stored.size() - 1).getAsString());
    }

    /** Home -> Mine -> the "more" row -> Settings, logged in. */
    private static SeetingActivity settings(MainActivity home) {
        click(home.findViewById(R.id.img_home_mine));
        MineActivity mine = next(home, MineActivity.class);
        click(mine.findViewById(R.id.rel_mine_more));
        return next(mine, SeetingActivity.class);
    }

    /** Clicks the entry and gives what it started, or null. */
    private static Intent opened(Activity from, int id) {
        // getNextStartedActivity removes the intent it returns, so a later call never sees an
        // intent from an earlier click.
        click(from.findViewById(id));
        return shadowOf(from).getNextStartedActivity();
    }

    private static List<String> awaitRows(MyCardManageActivity cars) throws Exception {
        // Returns only once the list has at least one row.
        idleUntil(() -> !rows(cars).isEmpty());
        return rows(cars);
    }

    private static View row(MyCardManageActivity cars, int index) {
        // getChildAt indexes laid-out child views, so this is only valid after rows() has measured
        // and laid out the list.
        return ((RecyclerView) cars.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    /** The plates the car list shows, laid out as on a phone screen. */
    private static List<String> rows(MyCardManageActivity cars) {
        // Runs pending main-looper work so adapter updates are applied before the list is
        // measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        // Without this measure and layout the RecyclerView has no child views to read. A 1080×1920
        // phone-sized box decides how many rows exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> plates = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView plate = list.getChildAt(i).findViewById(R.id.car_num);
            // Children without a car_num view are skipped, so only plate rows are returned.
            if (plate != null) {
                plates.add(plate.getText().toString());
            }
        }
        return plates;
    }

    private static List<String> backendCars(String phone) throws Exception {
        List<String> plates = new ArrayList<>();
        // Plates come from each car object's carNum field, in the server's array order.
        backendAccount(phone).getAsJsonArray("cars").forEach(c -> plates.add(c.getAsJsonObject().get("carNum").getAsString()));
        return plates;
    }

    /** The stand-in backend's own record of the account, to check what the app's requests changed. */
    private static JsonObject backendAccount(String phone) throws Exception {
        // Reads the private static ACCOUNTS field by reflection, so renaming that field breaks
        // these checks.
        Field accounts = BackendServer.class.getDeclaredField("ACCOUNTS");
        accounts.setAccessible(true);
        return ((JsonObject) accounts.get(null)).getAsJsonObject(phone);
    }
}
