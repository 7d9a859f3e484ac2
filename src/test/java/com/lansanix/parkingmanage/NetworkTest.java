package com.lansanix.parkingmanage;

import com.lansanix.parkingmanage.bean.CarBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.ui.MyCardManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.lansanix.parkingmanage.TestSupport.awaitToast;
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
        OkHttpTools.postJson(screen, ApiManager.GET_CAR_LIST, "not encrypted").build().execute(noAnswer(screen));
        awaitToast(screen.getString(R.string.toastBadService));

        String body = new CryptorParams().encrypt(Collections.singletonMap("loginName", TestSupport.PHONE));
        OkHttpTools.postJson(screen, "http://127.0.0.1:1/o2o-app/verify/myCar/getCarList", body).build().execute(noAnswer(screen));
        awaitToast(screen.getString(R.string.toastBadNet));

        String unknownCar = new CryptorParams().encrypt(Collections.singletonMap("carNumId", "none"));
        OkHttpTools.postJson(screen, ApiManager.GET_ADD_DELETE, unknownCar).build().execute(noAnswer(screen));
        awaitToast("车辆不存在");
    }

    private static BaseCallBack<CarBean> noAnswer(MyCardManageActivity screen) {
        return new BaseCallBack<CarBean>(screen, CarBean.class) {
            @Override
            public void onResponse(CarBean response) {
                fail("no answer expected");
            }
        };
    }
}
