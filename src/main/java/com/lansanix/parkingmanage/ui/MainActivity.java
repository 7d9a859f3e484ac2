/*
 * Runs the home screen. It has a two-page banner that auto-advances every 4.5 s and keeps its dot
 * indicator in step, and a search bar that changes colour as the page scrolls. Its feature tiles
 * open screens only when a saved user exists, and some also need a granted permission; otherwise
 * they open login or ask for the permission. When a permission is granted,
 * onRequestPermissionsResult opens the same screen that the tap would have opened. It also routes
 * MyRouter events posted on EventBus, and it needs two back presses within 2 s to exit.
 */
package com.lansanix.parkingmanage.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.bean.MyRouter;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.InnerViewPager;
import com.lansanix.parkingmanage.view.SearchScrollView;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.img_home_mine)
    ImageView imgHomeMine;
    @BindView(R.id.et_search_top)
    EditText etSearchTop;
    @BindView(R.id.lin_search_layout)
    LinearLayout linSearchLayout;
    @BindView(R.id.home_viewpager)
    InnerViewPager homeViewpager;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.tv_home_parking_manage)
    TextView tvHomeParkingManage;
    @BindView(R.id.tv_home_parking_appointment)
    TextView tvHomeParkingAppointment;
    @BindView(R.id.tv_home_parking_monthly)
    TextView tvHomeParkingMonthly;
    @BindView(R.id.rel_home_scan_pay)
    RelativeLayout relHomeScanPay;
    @BindView(R.id.scrollView)
    SearchScrollView scrollView;
    @BindView(R.id.img_home_slide)
    ImageView imgHomeSlide;
    @BindView(R.id.rel_home_parking_p)
    RelativeLayout relHomeParkingP;
    @BindView(R.id.rel_home_location_navigation)
    RelativeLayout relHomeLocationNavigation;

    /**
     * Handler that posts the banner task. AutoScrollTask.start replaces it on every call.
     */
    private Handler mHandler;
    private AutoScrollTask mAutoScrollTask;

    /**
     * Tracks whether the slide arrow last scrolled the page down; the next tap scrolls the other
     * way.
     */
    private boolean isUp = false;
    /**
     * Static, so the double-back exit window is shared by every instance of this activity.
     */
    private static Boolean isExit = false;
    /**
     * Three distinct request codes let onRequestPermissionsResult tell camera requests apart from
     * the two kinds of location request.
     */
    private final int PERMISSION_REQUEST_CAMERA = 10011;
    private final int WRITE_COARSE_LOCATION_REQUEST_CODE = 10012;
    private final int SEARCH_COARSE_LOCATION_REQUEST_CODE = 10013;
    @Override
    protected int getRootViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for MyRouter events here and unregisters in onDestroy.
        EventBus.getDefault().register(this);

        homeViewpager.addOnPageChangeListener(this);
        // The dot count matches the adapter's page count of 2.
        initDot(2);
        IndexPagerAdapter adapter = new IndexPagerAdapter(this);
        homeViewpager.setAdapter(adapter);

        //开启轮播
        mAutoScrollTask = new AutoScrollTask();
        mAutoScrollTask.start();

        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int dip) {
                // Converts the scroll value from dp to px and back to dp, then compares it with a
                // 60 dp threshold. Below 60 the search bar is transparent; at 60 or more it is
                // blue.
                int pixsl = Utils.dip2px(MainActivity.this, dip);
                int pixtodip = Utils.px2dp(MainActivity.this, pixsl);

                if (pixtodip < 60) {
                    linSearchLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else {
                    linSearchLayout.setBackgroundColor(getResources().getColor(R.color.blue));
                    // Once past the threshold, this resets the slide arrow to its up icon and sets
                    // isUp to false, but only when the scroll view is taller than the arrow image.
                    if (scrollView.getHeight() > imgHomeSlide.getMeasuredHeight()) {
                        isUp = false;
                        imgHomeSlide.setImageDrawable(ContextCompat.getDrawable(MainActivity.this.getApplicationContext(),R.mipmap.icon_home_up));
                    }
                }
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the banner while the screen is hidden. onRestart starts it again.
        if (mAutoScrollTask!=null){
            mAutoScrollTask.stop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (mAutoScrollTask!=null){
            mAutoScrollTask.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mAutoScrollTask!=null){
            mAutoScrollTask.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyRouter router) {
        // A route that needs login goes to LoginActivity when no user is saved. In every other
        // case the router builds the intent itself.
        if (router.isNeed_auth() && SpUtils.getUserInfo(this) == null) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
        } else {
            startActivity(MyRouter.getIntent(this, router));
        }
    }

    @OnClick({R.id.home_viewpager, R.id.lin_search_layout, R.id.rel_home_scan_pay, R.id.rel_home_parking_p,
            R.id.img_home_slide, R.id.rel_home_location_navigation, R.id.tv_home_parking_appointment,
            R.id.tv_home_parking_manage, R.id.tv_home_parking_monthly, R.id.et_search_top, R.id.img_home_mine})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.img_home_mine:
                startActivity(new Intent(MainActivity.this, MineActivity.class));

                break;
            case R.id.tv_home_parking_manage:
                //判断是否登陆成功了
                if (SpUtils.getUserInfo(this)!=null) {
                    startActivity(new Intent(MainActivity.this, MyCardManageActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }

                break;
            case R.id.tv_home_parking_appointment:
                //判断是否登陆成功了
                if (SpUtils.getUserInfo(this)!=null) {
                    startActivity(new Intent(this, MySubscriptionParkActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }

                break;
            case R.id.tv_home_parking_monthly:
                //判断是否登陆成功了
                if (SpUtils.getUserInfo(this)!=null) {
                    startActivity(new Intent(this, CarMonthlyActivity.class));
                } else {
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }

                break;
            case R.id.rel_home_scan_pay:
                //判断是否登陆成功了
                if (SpUtils.getUserInfo(this)!=null) {
                    //判断是否有权限
                    if (checkCameraPermission()) {
                        startActivity(new Intent(MainActivity.this, ScanActivity.class));
                    }

                } else {
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }

                break;
            case R.id.img_home_slide:

                // Toggles between scrolling to the top and scrolling down by the view's height,
                // and swaps the arrow icon to match.
                if (isUp) {//true 就向上 false就是向下
                    isUp = false;
                    imgHomeSlide.setImageDrawable(ContextCompat.getDrawable(MainActivity.this.getApplicationContext(),R.mipmap.icon_home_up));
                    scrollView.scrollTo(0, 0);

                } else {
                    isUp = true;
                    imgHomeSlide.setImageDrawable(ContextCompat.getDrawable(MainActivity.this.getApplicationContext(),R.mipmap.icon_home_down));
                    scrollView.scrollTo(0, scrollView.getHeight());
                }

                break;
            case R.id.rel_home_parking_p:
                //判断是否登陆成功了
                if (SpUtils.getUserInfo(this)!=null) {
                    // Opens a web page with the saved account name, URI-encoded, as a query value
                    // so that special characters stay intact.
                    startActivity(new Intent(this,WebViewPayActvity.class)
                            .putExtra("url",ApiManager.HOST_IP + "/o2o-static/app/book/pages/subscribePark/subscribePark.html?source=app&account="+Uri.encode(SpUtils.getUserInfo(this).getAccountName())));
                } else {
                    startActivity(new Intent(MainActivity.this,LoginActivity.class));
                }


                break;
            case R.id.rel_home_location_navigation:

                //判断是否有权限
                if (checkLocationPermission(WRITE_COARSE_LOCATION_REQUEST_CODE)) {
                    startActivity(new Intent(MainActivity.this, MapViewActivity.class));
                }

                break;
            case R.id.et_search_top:
                //判断是否有权限
                if (checkLocationPermission(SEARCH_COARSE_LOCATION_REQUEST_CODE)) {
                    startActivity(new Intent(MainActivity.this, MapSearchActivity.class));
                }

                break;
        }
    }

    private boolean checkLocationPermission(int requestCode) {

        // Returns true only if coarse location is already granted. Otherwise it starts the request
        // and returns false, so the caller does not open anything yet.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }else{
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
            return false;
        }

    }

    /**
     * Returns true only if the camera is already granted. Otherwise it asks for the permission
     * under PERMISSION_REQUEST_CAMERA and returns false.
     */
    private boolean checkCameraPermission() {

        //判断相机权限
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this,new String[] {Manifest.permission.CAMERA},PERMISSION_REQUEST_CAMERA);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case PERMISSION_REQUEST_CAMERA:
                // An empty result array is treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //如果允许了相机权限，就直接启动相机
                    startActivity(new Intent(MainActivity.this, ScanActivity.class));
                } else {
                    showToast("请手动打开相机权限");
                }
                break;
            case WRITE_COARSE_LOCATION_REQUEST_CODE:
            case SEARCH_COARSE_LOCATION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //如果允许了定位权限就直接启动定位
                    startActivity(new Intent(MainActivity.this, requestCode == SEARCH_COARSE_LOCATION_REQUEST_CODE ? MapSearchActivity.class : MapViewActivity.class));
                } else {
                    showToast("请手动打开定位权限");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Every key press returns false after this; only the back key triggers the exit check.
            exitBy2Click();
        }
        return false;
    }

    /**
     * 双击退出提示
     */
    private void exitBy2Click() {
        // First press: opens a 2000 ms window and shows a hint. A second press inside that window
        // finishes the activity and ends the process.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Builds size dots of 8 dp by 8 dp. Every dot after the first gets a 6 dp left margin, and the
     * first starts focused to match page 0.
     */
    private void initDot(int size) {
        // Clears old dots first so that calling this again does not add duplicates.
        linearlayout.removeAllViews();
        for (int i = 0; i < size; i++) {
            View view = new View(this);
            view.setBackgroundResource(R.mipmap.dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dp2px(this, 8), Utils.dp2px(this, 8));
            if (i != 0) {
                params.leftMargin = Utils.dp2px(this, 6);
            }else{
                view.setBackgroundResource(R.mipmap.dot_focus);
            }
            linearlayout.addView(view, params);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
        // The dot at pos % childCount is focused; for example, page 1 with 2 dots focuses the
        // second dot.
        int childCount = linearlayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            linearlayout.getChildAt(i).setBackgroundResource(pos % childCount == i ? R.mipmap.dot_focus : R.mipmap.dot_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Serves exactly two banner pages, each an ImageView filled by Picasso.
     */
    public class IndexPagerAdapter extends PagerAdapter {

        private Context mContext;

        public IndexPagerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView iv = new ImageView(mContext);
            // Position 0 loads banner_1 and position 1 loads banner_2. getCount keeps the position
            // within 0 to 1.
            if (position == 0) {
                Picasso.with(mContext).load(R.mipmap.banner_1).into(iv);
            }else if (position == 1) {
                Picasso.with(mContext).load(R.mipmap.banner_2).into(iv);
            }
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(iv);
            // Returns the view itself as the page key, which is why isViewFromObject compares by
            // identity.
            return iv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, keeping the container in step with
            // the pager.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

        /**
         * Self-reposting runnable that advances the banner every 4500 ms until stop is called.
         */
        class AutoScrollTask implements Runnable{

        public void start() {
            // Creates a new Handler on the calling thread; stop removes callbacks only from the
            // most recent one.
            mHandler = new Handler();
            mHandler.postDelayed(this, 4500);
        }

        public void stop() {
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            int index = homeViewpager.getCurrentItem();
            // Wraps after the last page, so the pages cycle 0, 1, 0, 1.
            if (index >= 1) {
                index = 0;
            }else {
                index++;
            }
            homeViewpager.setCurrentItem(index);
            // Schedules the next advance, so the task keeps running until stop removes it.
            start();
        }
    }
}
