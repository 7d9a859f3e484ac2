/*
 * Checks error handling in the network layer and a few bean and utility behaviours against a
 * backend started logged out. failuresShowTheirToasts sends three requests through
 * OkHttpTools.postJson with a BaseCallBack whose onResponse fails the test, so each case passes
 * only if BaseCallBack's own failure handling shows the expected toast. The second test checks
 * that Gson-built beans serialize, that the ToolUtils cache files are cleaned and that MD5.sign
 * encodes its text as UTF-8.
 */
package com.lansanix.parkingmanage;

import android.content.Context;

import com.google.gson.Gson;
import com.lansanix.parkingmanage.bean.CarBean;
import com.lansanix.parkingmanage.bean.ParkNearbyBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.net.util.MD5;
import com.lansanix.parkingmanage.net.util.ToolUtils;
import com.lansanix.parkingmanage.ui.MyCardManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

import java.util.Collections;

import static com.lansanix.parkingmanage.TestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackendLoggedOut();
    }

    /** An HTTP 500 shows toastBadService, an unreachable server toastBadNet, a refused answer the server's message. */
    @Test
    public void failuresShowTheirToasts() throws Exception {
        TestSupport.login(TestSupport.PHONE);
        MyCardManageActivity screen = Robolectric.buildActivity(MyCardManageActivity.class).setup().get();
        // The body is sent unencrypted, which the server answers with HTTP 500.
        OkHttpTools.postJson(screen, ApiManager.GET_CAR_LIST, "not encrypted").build().execute(noAnswer(screen));
        awaitToast(screen.getString(R.string.toastBadService));

        String body = new CryptorParams().encrypt(Collections.singletonMap("loginName", TestSupport.PHONE));
        // The body is encrypted correctly, but port 1 on localhost has no listener, so the
        // connection itself fails.
        OkHttpTools.postJson(screen, "http://127.0.0.1:1/o2o-app/verify/myCar/getCarList", body).build().execute(noAnswer(screen));
        awaitToast(screen.getString(R.string.toastBadNet));

        String unknownCar = new CryptorParams().encrypt(Collections.singletonMap("carNumId", "none"));
        // A valid encrypted request for a car id the server does not know is refused, and the
        // server's message is toasted.
        OkHttpTools.postJson(screen, ApiManager.GET_DELETE_CAR, unknownCar).build().execute(noAnswer(screen));
        awaitToast("车辆不存在");
    }

    /** Serializable answers serialize with their lists, cleaning removes the cached files, MD5 digests the text's own bytes. */
    @Test
    public void beansSerializeCacheCleansAndMd5ReadsCharset() throws Exception {
        Gson gson = new Gson();
        Serializable[] beans = {gson.fromJson("{\"carList\":[{\"carNum\":\"粤B12345\"}]}", CarBean.class),
                gson.fromJson("{\"parkingList\":[{\"parkingName\":\"市民中心停车场\"}]}", ParkNearbyBean.class)};
        for (Serializable bean : beans) {
            // writeObject throws NotSerializableException if the bean or any object in its list is
            // not serializable; the bytes themselves are discarded.
            new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(bean);
        }

        Context app = RuntimeEnvironment.getApplication();
        // Each cache file is written with one byte first, so the null reads that follow show that
        // cleaning removed existing files.
        for (String name : new String[]{".iapppay", ".account_game"}) {
            OutputStream out = app.openFileOutput(name, Context.MODE_PRIVATE);
            out.write(1);
            out.close();
        }
        ToolUtils.cleanFlagFromCache(app);
        ToolUtils.cleanAccountFromCache(app);
        assertNull(ToolUtils.readFlagFromCache(app));
        assertNull(ToolUtils.readAccountFromCache(app));

        // The expected digest depends on the UTF-8 bytes of the Chinese text; encoding with a
        // different charset would give another value.
        assertEquals("81413c510ebe470c23f3a16631572a8c", MD5.sign("停车", "场", MD5.UTF8));
    }

    /**
     * Any successful answer fails the test, and failures are left to BaseCallBack's default
     * handling.
     */
    private static BaseCallBack<CarBean> noAnswer(MyCardManageActivity screen) {
        return new BaseCallBack<CarBean>(screen, CarBean.class) {
            @Override
            public void onResponse(CarBean response) {
                fail("no answer expected");
            }
        };
    }
}
