package com.lansanix.parkingmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lansanix.parkingmanage.ui.LoginActivity;
import com.lansanix.parkingmanage.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: the stand-in backend, waiting for answers, following screens, logging in. */
public final class TestSupport {

    /** The demo account of stubs/backend/resources/parking-data.json. */
    public static final String PHONE = "13800138000";

    /**
     * Starts the stand-in backend where parking.api.host points the app, logged out, with a new
     * default EventBus: screens of earlier tests, never destroyed, would still take its events.
     */
    public static void startBackendLoggedOut() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        BackendServer.start(backendPort());
        SpUtils.clearUserInfo(RuntimeEnvironment.getApplication());
    }

    /** The port of parking.api.host. */
    public static int backendPort() {
        String host = System.getProperty("parking.api.host");
        return Integer.parseInt(host.substring(host.indexOf(':') + 1));
    }

    /** Runs the main looper, where the network answers arrive, until the condition holds. */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(10);
        }
    }

    /** Waits until a toast with this text has been shown. */
    public static void awaitToast(final String text) throws Exception {
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Clicks as a user does; ButterKnife takes the next click only once the main looper has run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the screen that the activity started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Logs in through LoginActivity as a user does: send code, type it, tick the agreement, log in;
     * the finished screen is then destroyed, which stops its countdown.
     */
    public static void login(final String phone) throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.userName)).setText(phone);
        click(login.findViewById(R.id.tv_code_btn));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BackendServer.lastCode(phone) != null;
            }
        });
        ((EditText) login.findViewById(R.id.pwd)).setText(BackendServer.lastCode(phone));
        ((CheckBox) login.findViewById(R.id.checkBox1)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        click(login.findViewById(R.id.loginBtn));
        awaitToast("登录成功");
        controller.pause().stop().destroy();
    }
}
