/*
 * Shows the account screen: a name line that reads either a login prompt or the account name, plus
 * entries that open booking, card, monthly, bill, feedback and settings screens. The user record
 * is first read from SpUtils in loadData. It is replaced whenever a UserInfoBean is posted on
 * EventBus; the activity listens from initView until onDestroy. Clicks all arrive in
 * onViewClicked. There, apart from back and call center, a null record or an empty account id
 * counts as logged out and sends the user to LoginActivity.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.UserInfoBean;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  我的
 */
public class MineActivity extends BaseActivity {
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_sure)
    TextView topSure;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mine_parking_appointment)
    TextView tvMineParkingAppointment;
    @BindView(R.id.tv_mine_parking_manage)
    TextView tvMineParkingManage;
    @BindView(R.id.tv_mine_parking_monthly)
    TextView tvMineParkingMonthly;
    @BindView(R.id.rel_mine_month_bill)
    RelativeLayout relMineMonthBill;
    @BindView(R.id.rel_mine_parking_bill)
    RelativeLayout relMineParkingBill;
    @BindView(R.id.rel_mine_call_center)
    RelativeLayout relMineCallCenter;
    @BindView(R.id.rel_mine_feedback)
    RelativeLayout relMineFeedback;
    @BindView(R.id.rel_mine_more)
    RelativeLayout relMineMore;

    /**
     * Last known user; null or an empty account id means logged out. It is set from SpUtils in
     * loadData and overwritten by each EventBus UserInfoBean, so click handlers always test the
     * latest login state.
     */
    private UserInfoBean userBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers for UserInfoBean events so a login elsewhere updates the name line while this
        // screen stays open. It is balanced by the unregister in onDestroy; without that, the bus
        // would keep delivering to, and referencing, the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
        // Reads the saved user; the same null-or-empty-account-id test used in onViewClicked picks
        // which text the name line shows.
        userBean = SpUtils.getUserInfo(this);
        if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
            tvName.setText("未登录？点我登录");
        } else {
            // Logged in: the account name goes through Utils.phoneSafe before being shown after
            // the 账号 label.
            tvName.setText("账号：" + Utils.phoneSafe(userBean.getAccountName()));
        }
    }

    @Override
    protected int getRootViewId() {
        return R.layout.activity_mine_layout;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events reaching an activity whose views are being torn down.
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread even when the event is posted from a background
     * thread, which the setText calls below require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoBean userInfoBean) {
        // Replaces the cached user so later clicks use the new state. A posted null, or a bean
        // with no account id, switches the screen back to the logged-out prompt.
        userBean = userInfoBean;
        if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
            tvName.setText("未登录？点我登录");
        } else {
            tvName.setText("账号：" + Utils.phoneSafe(userBean.getAccountName()));
        }
    }

    @OnClick({R.id.img_head, R.id.top_back, R.id.tv_name,
            R.id.tv_mine_parking_appointment, R.id.tv_mine_parking_manage, R.id.tv_mine_parking_monthly,
            R.id.rel_mine_month_bill, R.id.rel_mine_parking_bill, R.id.rel_mine_call_center, R.id.rel_mine_feedback,
            R.id.rel_mine_more})
    public void onViewClicked(View view) {
        // Branches on the clicked view's id; an id listed in @OnClick above but missing here would
        // simply do nothing.
        switch (view.getId()) {
            case R.id.img_head:
                // The avatar and name act only when logged out, opening login; when logged in, a
                // tap on them does nothing.
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                }
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.tv_name:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                }
                break;
            case R.id.tv_mine_parking_appointment:
                // This and the following gated entries open their own screen only when an account
                // id is present; otherwise they open LoginActivity instead.
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, MySubscriptionParkActivity.class));
                }
                break;
            case R.id.tv_mine_parking_manage:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, MyCardManageActivity.class));
                }
                break;
            case R.id.tv_mine_parking_monthly:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, CarMonthlyActivity.class));
                }
                break;
            case R.id.rel_mine_month_bill:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, MonthlyCardBillActivity.class));
                }
                break;
            case R.id.rel_mine_parking_bill:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, ParkingBillListActivity.class));
                }
                break;
            case R.id.rel_mine_call_center:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so this entry needs no call permission and no login.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:075500000000"));
                // Starts the dialer in its own task rather than on top of this activity's stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.rel_mine_feedback:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, FeedbackActivity.class));
                }
                break;
            case R.id.rel_mine_more:
                if (userBean == null || TextUtils.isEmpty(userBean.getAccountId())) {
                    //未登录
                    startActivity(new Intent(MineActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(MineActivity.this, SeetingActivity.class));
                }
                break;
        }
    }
}
