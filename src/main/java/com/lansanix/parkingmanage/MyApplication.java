/*
 * Holds process-wide state: on start it installs a shared OkHttp client with request logging and
 * 10-second connect and read timeouts, and it keeps a token string and an ordered list of
 * activities with the newest last. The list is created only by the first getInstance call or
 * replaced through setmActList, so the list methods need one of those to have run first.
 */
package com.lansanix.parkingmanage;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication instance;
    private static ArrayList<AppCompatActivity> mActList;
    private  String mToken;
    @Override
    public void onCreate() {
        super.onCreate();

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("okhttp"))
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .build();
        // OkHttpUtils requests made after this point go through this client and its timeouts.
        OkHttpUtils.initClient(okHttpClient);

    }



    public static MyApplication getInstance() {
        // Only the first call builds an instance and the activity list; later calls return that
        // same object.
        if (instance == null) {
            instance = new MyApplication();
            mActList = new ArrayList<AppCompatActivity>();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addAct(AppCompatActivity act) {
        mActList.add(act);
    }

    public void removeAct(AppCompatActivity act) {
        // The activity is finished before it leaves the list, so it is gone from both screen and
        // tracking.
        act.finish();
        mActList.remove(act);
    }

    public AppCompatActivity getCurrentActivity() {
        // The current activity is the last one added; an empty list gives null.
        return mActList.isEmpty() ? null : mActList.get(mActList.size() - 1);
    }

    public void finishCurrentActivity() {
        AppCompatActivity act = getCurrentActivity();
        if (act != null) {
            removeAct(act);
        }
    }

    /**
     * Finishes every tracked activity but leaves them in the list, and always returns true.
     */
    public boolean clearAct() {
        for (AppCompatActivity act : mActList) {
            act.finish();
        }
        return true;
    }


    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }

    public static ArrayList<AppCompatActivity> getmActList() {
        return mActList;
    }

    public static void setmActList(ArrayList<AppCompatActivity> mActList) {
        MyApplication.mActList = mActList;
    }
}
