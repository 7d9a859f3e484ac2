/*
 * Shows the details of one parking booking, identified by the number in the starting intent's
 * "bookOrderNo" extra. loadData reads that number and calls loadDataDetails, which posts it
 * encrypted. On the response, setDataView fills the views, picks the status text and button, and
 * for status "0" starts a countdown. The page reloads on a swipe at the top of the scroll view, on
 * a SubscriptionDetailsBean EventBus event, and when the countdown reaches zero. The button either
 * asks to confirm a refund or opens a payment WebView, and a successful refund opens the
 * cancellation success screen.
 */
package com.lansanix.parkingmanage.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.bean.CarSubscriptionListBean;
import com.lansanix.parkingmanage.bean.SubscriptionDetailsBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.Base64;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.SearchScrollView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 预约停车详情页面
public class SubscriptionParkDetailsActivity extends BaseActivity {

    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_parking_name)
    TextView tvParkingName;
    @BindView(R.id.tv_price_all)
    TextView tvPriceAll;
    @BindView(R.id.tv_price_details)
    TextView tvPriceDetails;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.btn_pay_and_refund)
    Button btnPayAndRefund;
    @BindView(R.id.tv_subscription_time)
    TextView tvSubscriptionTime;
    @BindView(R.id.tv_subscription_state)
    TextView tvSubscriptionState;
    @BindView(R.id.tv_refund_state)
    TextView tvRefundState;
    @BindView(R.id.lin_refund_state)
    LinearLayout lin_refund_state;
    @BindView(R.id.tv_pay_time_text)
    TextView tv_pay_time_text;
    @BindView(R.id.tv_order_count_down)
    TextView tv_order_count_down;
    @BindView(R.id.lin_layout)
    LinearLayout lin_layout;
    @BindView(R.id.tv_annotation)
    TextView tv_annotation;

    @BindView(R.id.swiperefresh_layout)
    SwipeRefreshLayout swiperefreshlayout;

    @BindView(R.id.scrollView)
    SearchScrollView scrollView;

    /**
     * Read in loadData and sent by both the detail and refund requests; it is empty until loadData
     * has run.
     */
    String bookOrderNo ="";
    /**
     * Only one timer is kept: status "0" cancels the old one before starting another, and
     * onDestroy cancels whatever is left.
     */
    private CountDownTimer countDownTimer;

    /**
     * minute and second hold the time still shown on the countdown; setTimer sets them and each
     * tick lowers them.
     */
    private int minute = 4; //默认剩余时间
    private int second = 59; //默认剩余时间

    @Override
    protected int getRootViewId() {
        return R.layout.activity_subscription_park_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registering lets onEvent receive posts; onDestroy unregisters.
        EventBus.getDefault().register(this);

        topTitle.setText("");

        // The details block stays hidden until setDataView receives a non-null booking.
        lin_layout.setVisibility(View.GONE);

        scrollView.setOnScrollListener(new SearchScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                if (swiperefreshlayout != null) {
                    // Pull-to-refresh is enabled only at the very top. A scrollY of 120 disables
                    // it, so a downward drag scrolls the content, while 0 enables it.
                    swiperefreshlayout.setEnabled(scrollView.getScrollY() == 0);
                }
            }
        });

        //public int getScrollY() 方法返回的是当前滚动的Y值，返回当前View滚动条的竖直偏移量。
        //也就是说这个的值会随着上下滑动产生变化。当获取到这个值后，
        // 我们可以用它来作为旋转刷新加载实现的关键值，
        // 因为我们需要的效果是滑动到顶部之后才实现回弹和刷新效果。
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                loadDataDetails();

                //关闭刷新栏
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected void loadData() {
        // getExtras() returns null when the intent carries no extras, so the starting intent must
        // supply this key.
        bookOrderNo = getIntent().getExtras().getString("bookOrderNo");

        loadDataDetails();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionDetailsBean event) {
        loadDataDetails();

        // After reloading its own booking, the page posts a CarSubscriptionListBean so subscribers
        // to that type can refresh too.
        EventBus.getDefault().post(new CarSubscriptionListBean());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any later tick from updating views or starting a reload after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.top_back, R.id.btn_pay_and_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;

            case R.id.btn_pay_and_refund:
                // An empty button text opens the refund confirmation for the booking that
                // setDataView last stored.
                if (btnPayAndRefund.getText().toString().equals("")) {
                    showDialog(bookInfoBean);
                } else if (btnPayAndRefund.getText().toString().equals("")) {
                    String carNum = toUtf8(toUtf8(bookInfoBean.getUserCarNum())).trim();
                    String url = ApiManager.HOST_IP + "/o2o-app/verify/hqyt/h5/pay/redirect" +
                        "?bookOrderNo=" + bookInfoBean.getBookOrderNo() +
                        "&parkId=" + bookInfoBean.getParkId() + "" + carNum +
                        "&actualPrice=" + bookInfoBean.getTotalPrice() +
                        "&isBook=" + 1 +
                        "&source=app";
                    startActivity(new Intent(this, WebViewPayActvity.class).putExtra("url", url));
                }
                break;
        }
    }

    /**
     * 中文转utf-8编码
     *
     * @param str 中文
     * @return utf-8编码
     */
    public static String toUtf8(String str) {
        String result = null;
        try {
            // Form-encodes the text as UTF-8: spaces become '+' and non-ASCII characters become
            // %XX bytes, so "A 1" turns into "A+1". Any exception, including one from null input,
            // returns null.
            result = URLEncoder.encode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String stringEncrypt(String str) {
        String s = null;
        try {
            s = Base64.encode(str.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    // 详情数据更新UI
    SubscriptionDetailsBean.BookInfoBean bookInfoBean;
    /**
     * A null booking returns early and leaves the current screen as it is. Otherwise the booking
     * is stored for the button handler, and each text field falls back to "" when its value is
     * empty.
     */
    private void setDataView(SubscriptionDetailsBean.BookInfoBean bookInfoBean) {
        if (bookInfoBean == null) {
            return;
        }
        lin_layout.setVisibility(View.VISIBLE);
        this.bookInfoBean = bookInfoBean;
        tvOrderNumber.setText(!TextUtils.isEmpty(bookInfoBean.getBookOrderNo()) ? bookInfoBean.getBookOrderNo() : "");
        tvParkingName.setText(!TextUtils.isEmpty(bookInfoBean.getParkName()) ? bookInfoBean.getParkName() : "");
        tvPriceAll.setText("" + bookInfoBean.getTotalPrice());
        tvPriceDetails.setText("" + bookInfoBean.getServiceFee() + "" + bookInfoBean.getParkFee() + "");
        tvCarNumber.setText(!TextUtils.isEmpty(bookInfoBean.getUserCarNum()) ? bookInfoBean.getUserCarNum() : "");
        tvSubscriptionTime.setText(Utils.dateFormatYYYYMMDD(bookInfoBean.getBookTime()));
        tvUserPhone.setText(!TextUtils.isEmpty(bookInfoBean.getUserPhone()) ? bookInfoBean.getUserPhone() : "");
        tvOrderTime.setText(Utils.dateFormatForStr(bookInfoBean.getCreateTime()));
        tvPayTime.setText(Utils.dateFormatForStr(bookInfoBean.getPayTime()));

        // Only cancel statuses "1" and "2" show the refund row; any other value, or an empty one,
        // hides it.
        if (!TextUtils.isEmpty(bookInfoBean.getCancelStatus())) {
            if (bookInfoBean.getCancelStatus().equals("1")) {
                lin_refund_state.setVisibility(View.VISIBLE);
                tvRefundState.setText("");
            } else if (bookInfoBean.getCancelStatus().equals("2")) {
                lin_refund_state.setVisibility(View.VISIBLE);
                tvRefundState.setText("");
            } else {
                lin_refund_state.setVisibility(View.GONE);
            }
        } else {
            lin_refund_state.setVisibility(View.GONE);
        }
        // The countdown is hidden by default, and only status "0" with time remaining shows it
        // again.
        tv_order_count_down.setVisibility(View.GONE);
        String strState = "";
        if (!TextUtils.isEmpty(bookInfoBean.getBookStatus())) {
            // These defaults are set before the switch, so each case changes only what differs:
            // statuses "1" and "0" show the button, and "6" and "0" hide the pay time.
            btnPayAndRefund.setVisibility(View.GONE);
            tv_pay_time_text.setVisibility(View.VISIBLE);
            tvPayTime.setVisibility(View.VISIBLE);
            switch (bookInfoBean.getBookStatus()) {
                case "1":
                    strState = "";
                    btnPayAndRefund.setText("");
                    btnPayAndRefund.setVisibility(View.VISIBLE);

                    break;
                case "2":
                    strState = "";
                    break;
                case "3":
                    strState = "";
                    break;
                case "4":
                    strState = "";
                    break;
                case "5":
                    strState = "";
                    break;
                case "6":
                    strState = "";
                    tv_pay_time_text.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.GONE);
                    break;
                case "0":
                    strState = "";
                    tv_pay_time_text.setVisibility(View.GONE);
                    tvPayTime.setVisibility(View.GONE);
                    btnPayAndRefund.setText("");
                    btnPayAndRefund.setVisibility(View.VISIBLE);

                    // Each reload that returns status "0" would create another timer, so the
                    // previous one is cancelled first to keep two from ticking.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // 剩余秒数，大于0时显示倒计时
                    int time = Utils.getTime(bookInfoBean.getCreateTime());
                    if (time > 0) {
                        tv_order_count_down.setVisibility(View.VISIBLE);
                        // 250 remaining seconds gives setTimer(4, 10), which shows "4:10".
                        setTimer(time / 60, time % 60);
                    }
                    break;
                default:
                    strState = "";
                    btnPayAndRefund.setVisibility(View.GONE);
                    break;
            }
        } else {
            btnPayAndRefund.setVisibility(View.GONE);
        }
        tvSubscriptionState.setText("" + strState);
    }

    // 拿到  预约单详情
    private void loadDataDetails() {
        Map<String, String> params = new HashMap<>();
        params.put("bookOrderNo", bookOrderNo);

        // The order number is encrypted with CryptorParams before posting; the result arrives in
        // onResponse.
        OkHttpTools.postJson(SubscriptionParkDetailsActivity.this, ApiManager.GET_SUBSCRIPTION_ORDERS_INFO, new CryptorParams().encrypt(params)).build()
                .execute(new BaseCallBack<SubscriptionDetailsBean>(this, SubscriptionDetailsBean.class, false) {
                    @Override
                    public void onResponse(SubscriptionDetailsBean response) {
                        // getBookInfo may be null, and setDataView returns early in that case.
                        setDataView(response.getBookInfo());
                    }
                });
    }

    // dialog 弹窗
    private void showDialog(SubscriptionDetailsBean.BookInfoBean bookInfoBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("");
        builder.setMessage("");
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The refund request identifies the booking by the bookOrderNo field.
                refundOrder(bookInfoBean);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    // 申请退款
    private void refundOrder(SubscriptionDetailsBean.BookInfoBean bookInfoBean) {
        Map<String, String> params = new HashMap<>();
        // The same booking number as in the detail request, encrypted the same way.
        params.put("bookOrderNo", bookOrderNo);

        OkHttpTools.postJson(SubscriptionParkDetailsActivity.this, ApiManager.GET_SUBSCRIPTION_ORDERS_REFUND, new CryptorParams().encrypt(params)).build()
                .execute(new BaseCallBack<BaseResponse>(this, BaseResponse.class, false) {
                    @Override
                    public void onResponse(BaseResponse response) {
                        // 跳转页面  取消预约成功
                        startActivity(new Intent(SubscriptionParkDetailsActivity.this, CancelSubscriptionSuccessActivity.class));
                    }
                });
    }

    //    已在code码中设置结束间隔为1秒
    private void setTimer(int minute, int second) {
        this.minute = minute;
        this.second = second;
        // Seconds below ten get a leading zero, so setTimer(4, 5) shows "4:05".
        tv_order_count_down.setText("" + this.minute + (this.second < 10 ? ":0" : ":") + this.second + "");
        // The timer runs for at most 30 minutes and ticks once a second. The label comes from the
        // minute and second fields, not from millisUntilFinished, so the 30 minutes only limits
        // how long ticks keep coming.
        countDownTimer = new CountDownTimer(1000 * 60 * 30, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // When second drops below zero it borrows a minute: 3:00 ticks to 2:59.
                SubscriptionParkDetailsActivity.this.second = SubscriptionParkDetailsActivity.this.second - 1;

                if (SubscriptionParkDetailsActivity.this.second < 0) {
                    SubscriptionParkDetailsActivity.this.minute = SubscriptionParkDetailsActivity.this.minute - 1;
                    SubscriptionParkDetailsActivity.this.second = 59;
                }
                // When both fields reach zero, for example on the tick after 0:01, the timer is
                // cancelled and the details are reloaded so the page shows the booking's new
                // state.
                if (SubscriptionParkDetailsActivity.this.minute == 0) {  // 到达0s后做哪些操作
                    if (SubscriptionParkDetailsActivity.this.second == 0) {
                        SubscriptionParkDetailsActivity.this.second = 1;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        loadDataDetails();
                    } else {
                        if (SubscriptionParkDetailsActivity.this.second < 10) {
                            tv_order_count_down.setText("" + SubscriptionParkDetailsActivity.this.second + "");
                        } else {
                            tv_order_count_down.setText("" + SubscriptionParkDetailsActivity.this.second + "");
                        }
                    }
                } else {
                    // Adds the leading zero: minute 2 and second 7 show "2:07".
                    if (SubscriptionParkDetailsActivity.this.second < 10) {
                        tv_order_count_down.setText("" + SubscriptionParkDetailsActivity.this.minute + ":0" + SubscriptionParkDetailsActivity.this.second + "");
                    } else {
                        tv_order_count_down.setText("" + SubscriptionParkDetailsActivity.this.minute + ":" + SubscriptionParkDetailsActivity.this.second + "");
                    }
                }
            }

            @Override
            public void onFinish() {
                // Runs only if the full 30 minutes pass without a cancel; it then closes the page.
                if (countDownTimer != null) {
                    countDownTimer.cancel();

                    //关闭当前页面
                    finish();
                }
            }
        };
        countDownTimer.start();
    }
}
