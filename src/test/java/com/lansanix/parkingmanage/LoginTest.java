/*
 * Robolectric tests of the login flow against BackendServer, each starting logged out. They check
 * that sending a code rejects a bad phone number and that two quick requests run only one
 * countdown. They also check the order in which login rejects input: no code, then an unchecked
 * agreement, then a code the server refuses, before a good code stores the user and token. The
 * last test checks that confirming logout clears the stored user and updates an open Mine screen.
 */
package com.lansanix.parkingmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanix.parkingmanage.ui.LoginActivity;
import com.lansanix.parkingmanage.ui.MainActivity;
import com.lansanix.parkingmanage.ui.MineActivity;
import com.lansanix.parkingmanage.ui.SeetingActivity;
import com.lansanix.parkingmanage.utils.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.lansanix.parkingmanage.TestSupport.PHONE;
import static com.lansanix.parkingmanage.TestSupport.awaitToast;
import static com.lansanix.parkingmanage.TestSupport.next;
import static com.lansanix.parkingmanage.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        // Starting logged out means SpUtils has no user until a test logs in.
        TestSupport.startBackendLoggedOut();
    }

    @Test
    public void sendCodeRefusesBadPhoneThenCountsDownOnceWhenSentTwice() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        EditText phone = login.findViewById(R.id.userName);
        TextView codeButton = login.findViewById(R.id.tv_code_btn);
        // Ten digits, one short, so the number is rejected before any request is sent.
        phone.setText("1380013800");
        click(codeButton);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        phone.setText("13700137000");
        // Reset so shownToastCount counts only the toasts from the two clicks below.
        ShadowToast.reset();
        click(codeButton);
        click(codeButton);
        // Waits for both clicks' toasts and for the button to be disabled by the countdown.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2 && !codeButton.isEnabled());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Idles the main looper for about 2.5 seconds of wall time, sleeping 10 ms between passes,
        // so the countdown ticks.
        for (long end = System.currentTimeMillis() + 2500; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        String left = codeButton.getText().toString();
        // After about 2.5 seconds a single countdown shows a value between 55 and 59 seconds.
        assertTrue(left, left.matches("5[5-9]s"));
        // The server must have recorded a six-digit code for this number.
        assertTrue(BackendServer.lastCode("13700137000").matches("[0-9]{6}"));
        controller.pause().stop().destroy();
    }

    @Test
    public void loginChecksCodeAgreementAndServerThenStoresUser() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(home.findViewById(R.id.tv_home_parking_manage));
        Intent gate = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), gate.getComponent().getClassName());
        // Building login from the gate intent gives it the same intent that the home screen sent.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, gate).setup();
        LoginActivity login = controller.get();
        // Mine is built while logged out and kept open, to check later that it updates without
        // being recreated.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView name = mine.findViewById(R.id.tv_name);
        assertEquals("未登录？点我登录", name.getText().toString());

        ((EditText) login.findViewById(R.id.userName)).setText(PHONE);
        click(login.findViewById(R.id.loginBtn));
        // With an empty code, login toasts the code field's own hint, so the test reads that hint
        // instead of fixing the text.
        assertEquals(((EditText) login.findViewById(R.id.pwd)).getHint().toString(), ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.tv_code_btn));
        TestSupport.idleUntil(() -> BackendServer.lastCode(PHONE) != null);
        String code = BackendServer.lastCode(PHONE);
        ((EditText) login.findViewById(R.id.pwd)).setText(code.equals("000000") ? "000001" : "000000");
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.loginBtn));
        // An unchecked agreement is refused before the code is checked by the server.
        assertEquals("请阅读并同意《注册及服务协议》", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.loginBtn));
        awaitToast("验证码错误或已失效");
        // A refused code must leave no stored user.
        assertNull(SpUtils.getUserInfo(login));

        ((EditText) login.findViewById(R.id.pwd)).setText(code);
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.loginBtn));
        awaitToast("登录成功");
        assertTrue(login.isFinishing());
        assertEquals(PHONE, SpUtils.getUserInfo(login).getAccountName());
        // A non-empty token is stored, and it must match the one the application holds in memory.
        assertFalse(SpUtils.getAuthorization(login).isEmpty());
        assertEquals(SpUtils.getAuthorization(login), MyApplication.getInstance().getmToken());
        // The already open Mine screen now shows the account with its middle four digits masked.
        assertEquals("账号：138****8000", name.getText().toString());
        controller.pause().stop().destroy();

        // Once logged in, the same home entry opens car management directly instead of login.
        click(home.findViewById(R.id.tv_home_parking_manage));
        assertEquals("com.lansanix.parkingmanage.ui.MyCardManageActivity",
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutAfterConfirmClearsUserAndMineShowsLoggedOut() throws Exception {
        TestSupport.login(PHONE);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine.findViewById(R.id.rel_mine_more));
        SeetingActivity settings = next(mine, SeetingActivity.class);
        click(settings.findViewById(R.id.rel_exit_login));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Logout happens only after the positive button of the confirmation dialog is clicked.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Runs the posted work so the cleared user reaches both SpUtils and the Mine screen before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(SpUtils.getUserInfo(RuntimeEnvironment.getApplication()));
        assertEquals("未登录？点我登录", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(settings.isFinishing());
    }
}
