/*
 * Tests scan-to-pay, the reservation web page and the handling of WeChat payment results, starting
 * each test from a home activity created after granting camera permission and logging in as PHONE.
 * Tests follow the intents that clicks start, read the URL each WebViewPayActvity loads, fetch the
 * same pages from the test backend over HTTP, and feed PayResp values into
 * WXPayEntryActivity.onResp. The home controller is kept from setUp so tearDown can take home
 * through pause, stop and destroy.
 */
package com.lansanix.parkingmanage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.ui.LoginActivity;
import com.lansanix.parkingmanage.ui.MainActivity;
import com.lansanix.parkingmanage.ui.MySubscriptionParkActivity;
import com.lansanix.parkingmanage.ui.ScanActivity;
import com.lansanix.parkingmanage.ui.WebViewPayActvity;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static com.lansanix.parkingmanage.TestSupport.PHONE;
import static com.lansanix.parkingmanage.TestSupport.click;
import static com.lansanix.parkingmanage.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Kept so tearDown can end home's lifecycle; home is the launching screen in every test.
     */
    private ActivityController<MainActivity> homeController;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackendLoggedOut();
        // With the camera already granted, the scan tile starts ScanActivity directly; the
        // permission test revokes it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.login(PHONE);
        homeController = Robolectric.buildActivity(MainActivity.class).setup();
        home = homeController.get();
    }

    @After
    public void tearDown() {
        homeController.pause().stop().destroy();
    }

    @Test
    public void scanRunsCameraWithScreenTogglesTorchAndOpensScannedAndPlatePayPages() throws Exception {
        click(home.findViewById(R.id.rel_home_scan_pay));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        // ScanActivity is built from the intent home started, so it receives the same extras.
        ActivityController<ScanActivity> controller = Robolectric.buildActivity(ScanActivity.class, started).setup();
        ScanActivity scan = controller.get();
        ZXingView camera = scan.findViewById(R.id.zxingview);
        assertTrue(camera.isCameraOn() && camera.isSpotting());

        TextView torch = scan.findViewById(R.id.tv_on_off);
        // Each tap flips the label, the top compound drawable (index 1) and the camera's
        // flashlight together.
        click(torch);
        assertEquals("关灯", torch.getText().toString());
        assertEquals(R.mipmap.ic_torch_on, shadowOf(torch.getCompoundDrawables()[1]).getCreatedFromResId());
        assertTrue(camera.isFlashlightOn());
        click(torch);
        assertEquals("开灯", torch.getText().toString());
        assertEquals(R.mipmap.ic_torch_off, shadowOf(torch.getCompoundDrawables()[1]).getCreatedFromResId());
        assertFalse(camera.isFlashlightOn());

        // A scanned pay URL on the backend host is loaded unchanged in WebViewPayActvity.
        String code = ApiManager.HOST_IP + "/o2o-app/verify/hqyt/h5/pay/redirect?bookOrderNo=B202406010001&source=app";
        camera.onScanResult(code);
        assertEquals(code, loadedUrl(next(scan, WebViewPayActvity.class)));
        // Stopping turns off both camera and spotting, and restart plus resume turns both on
        // again.
        controller.pause().stop();
        assertFalse(camera.isCameraOn() || camera.isSpotting());
        controller.restart().resume();
        assertTrue(camera.isCameraOn() && camera.isSpotting());

        // The top_sure button opens the plate-payment page, and fetching it confirms the backend
        // serves that page.
        click(scan.findViewById(R.id.top_sure));
        String plate = loadedUrl(next(scan, WebViewPayActvity.class));
        assertEquals(ApiManager.HOST_IP + "/o2o-static/app/qrcode/pages/parkPay/parkPay.html?source=app", plate);
        assertTrue(fetch(plate).contains("车牌缴费"));
        controller.pause().stop().destroy();
        assertFalse(camera.isCameraOn());
    }

    @Test
    public void scanWithoutCameraPermissionAsksFirstAndOpensOnlyWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(home.findViewById(R.id.rel_home_scan_pay));
        // Without the permission, Robolectric records the permission request as a started
        // activity, which this call also takes off the queue.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // A denial shows the toast and starts nothing; a later grant for the same request starts
        // ScanActivity.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请手动打开相机权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reserveTileOpensReservationPageWithAccount() throws Exception {
        click(home.findViewById(R.id.rel_home_parking_p));
        String url = loadedUrl(next(home, WebViewPayActvity.class));
        // The reservation URL carries the logged-in phone as its account, and the served page
        // echoes it.
        assertEquals(ApiManager.HOST_IP + "/o2o-static/app/book/pages/subscribePark/subscribePark.html?source=app&account=" + PHONE, url);
        assertTrue(fetch(url).contains("账号：" + PHONE));
    }

    @Test
    public void webPayPageHandsOrderToWeChatWhichIsNotInstalled() throws Exception {
        click(home.findViewById(R.id.rel_home_parking_p));
        WebViewPayActvity pay = next(home, WebViewPayActvity.class);
        String page = fetch(ApiManager.HOST_IP + "/o2o-app/verify/hqyt/h5/pay/redirect?bookOrderNo=B202406010001&source=app");
        // The JSON is cut from just after "var order = " (12 characters) up to the first ";\n" in
        // the page.
        String json = page.substring(page.indexOf("var order = ") + 12, page.indexOf(";\n"));
        wxPay(pay, json);
        // WeChat is not installed under Robolectric, so handing over the order only shows a toast
        // and keeps the pay page open.
        assertEquals(pay.getString(R.string.pay_wx_not_installed), ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidResultClosesPayPageAndHomeOpensReservations() throws Exception {
        click(home.findViewById(R.id.rel_home_parking_p));
        WebViewPayActvity pay = next(home, WebViewPayActvity.class);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // errCode 0 means success: the toast is shown, the entry and pay pages both finish, and
        // MySubscriptionParkActivity is started.
        entry.onResp(payResp(0));
        assertEquals(entry.getString(R.string.pay_success), ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing() && pay.isFinishing());
        assertEquals(MySubscriptionParkActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void paidResultWhileLoggedOutOpensLoginAndOtherResultsOnlyClose() throws Exception {
        click(home.findViewById(R.id.rel_home_parking_p));
        WebViewPayActvity pay = next(home, WebViewPayActvity.class);
        // Clearing the stored user makes the same success route to LoginActivity instead.
        SpUtils.clearUserInfo(home);
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(payResp(0));
        assertTrue(pay.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        String[] texts = {home.getString(R.string.pay_cancel), home.getString(R.string.pay_error)};
        // -2 and -1 are the WeChat cancel and error codes; each uses a fresh pay page, which must
        // stay open while only the entry screen finishes.
        int[] codes = {-2, -1};
        for (int i = 0; i < codes.length; i++) {
            ActivityController<WebViewPayActvity> page = Robolectric.buildActivity(WebViewPayActvity.class).setup();
            ActivityController<WXPayEntryActivity> entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup();
            entry.get().onResp(payResp(codes[i]));
            assertEquals(texts[i], ShadowToast.getTextOfLatestToast());
            assertTrue(entry.get().isFinishing());
            assertFalse(page.get().isFinishing());
            entry.pause().stop().destroy();
            page.pause().stop().destroy();
        }
        // None of the failed results started any activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A success with no web pay page beneath closes only itself and routes nowhere.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        entry.onResp(payResp(0));
        assertTrue(entry.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Only errCode is set; the other fields keep their defaults.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    /** Calls the page's JavaScript interface "android" as the pay page's script does. */
    private static void wxPay(Activity page, String json) throws Exception {
        Object android = shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        Method wxPay = android.getClass().getMethod("wxPay", String.class);
        // getMethod finds only public methods, but the interface's class itself may not be public,
        // so access is opened before invoke.
        wxPay.setAccessible(true);
        wxPay.invoke(android, json);
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes Scanner return the whole body as one token; an empty body
            // would make next() throw.
            return s.useDelimiter("\\A").next();
        }
    }
}
