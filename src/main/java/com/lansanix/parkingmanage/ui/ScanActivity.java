/*
 * Runs a QR scanner through ZXingView. The camera starts and scanning begins in onStart, the
 * camera stops in onStop, and the view is released in onDestroy. Each decoded result is passed
 * unchanged as the "url" extra to WebViewPayActvity. The top-right button opens the same activity
 * with a fixed plate-number payment page built from ApiManager.HOST_IP. The flashlight toggle
 * keeps its on/off state only in the label text of tv_on_off.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.R;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    private static final String TAG = "ScanActivity";

    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    @BindView(R.id.tv_on_off)
    TextView tv_on_off;
    @BindView(R.id.top_sure)
    TextView top_sure;

    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("扫码付费");
        top_sure.setText("车牌号付费");
        top_sure.setVisibility(View.VISIBLE);

        // Makes this activity receive onScanQRCodeSuccess and onScanQRCodeOpenCameraError from the
        // scanner view.
        mZXingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and scanning restart each time the activity becomes visible again, for
        // example on return from WebViewPayActvity. This pairs with stopCamera in onStop.
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the activity leaves the screen, including while the payment
        // page is on top.
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.i(TAG, "result:" + result);
        // The raw scan text is used as the page address as is, with no check that it is a URL.
        startActivity(new Intent(this,WebViewPayActvity.class).putExtra("url",result));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * getDrawable(int, Theme) exists only from API 21, hence the LOLLIPOP requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.top_back, R.id.top_sure, R.id.tv_on_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.top_back:
                finish();
                break;
            case R.id.top_sure:
                startActivity(new Intent(this,WebViewPayActvity.class).putExtra("url", ApiManager.HOST_IP + "/o2o-static/app/qrcode/pages/parkPay/parkPay.html?source=app"));
                break;
            case R.id.tv_on_off:
                // The label is the state. "开灯" means the torch is currently off, so a tap turns it
                // on and relabels the button "关灯". Any other text takes the branch that turns it
                // off.
                if (tv_on_off.getText().toString().equals("开灯")) {
                    tv_on_off.setText("关灯");
                    tv_on_off.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_torch_on, null), null, null);
                    mZXingView.openFlashlight();
                } else {
                    tv_on_off.setText("开灯");
                    tv_on_off.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_torch_off, null), null, null);
                    mZXingView.closeFlashlight();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scanning is restarted after any activity result, whatever the request or result code.
        mZXingView.startSpotAndShowRect();
    }
}
