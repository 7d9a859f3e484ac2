/*
 * Runs the phone-number login screen with SMS verification codes. Tapping the code button checks
 * the number, asks the server to send a code, and then runs a one-second countdown that keeps the
 * button disabled until it ends. Tapping login checks the number, the code and the agreement box,
 * then posts an encrypted request. On success it stores the token in the application, saves the
 * user info, broadcasts it on EventBus and closes. The countdown timer is shared state and is
 * cancelled again in onDestroy.
 */
package com.lansanix.parkingmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.MyApplication;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.bean.UserInfoBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.net.util.TerminalIdTool;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity{

    @BindView(R.id.imgbtn_back)
    ImageButton imgbtnBack;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.tv_code_btn)
    TextView tvCodeBtn;
    @BindView(R.id.loginBtn)
    Button loginBtn;
    @BindView(R.id.tv_agreement)
    TextView tv_agreement;
    @BindView(R.id.checkBox1)
    CheckBox checkBox1;
    @BindView(R.id.lin_login_layout)
    LinearLayout linLoginLayout;
    /**
     * Seconds left on the code-button countdown. Each tick shows the value and then decrements it;
     * at 0 the tick restores the button and sets it back to 59.
     */
    private int count=59;
    /**
     * Encrypts each request map before it is posted, for both the code request and the login
     * request.
     */
    private CryptorParams cryptor = new CryptorParams();
    /**
     * Countdown timer for the code button. It is null when no countdown is running, and it is
     * replaced each time a code request succeeds.
     */
    private Timer timer;


    @Override
    protected int getRootViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }


    /**
     * One handler for all four clickable views, chosen by view id.
     */
    @OnClick({R.id.imgbtn_back, R.id.tv_code_btn, R.id.loginBtn, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgbtn_back:
                finish();
                break;
            case R.id.tv_code_btn:
                String phone=userName.getText().toString().trim();
                // The format check gets the untrimmed text, while the request sends the trimmed
                // value held in phone.
                if (!Utils.isPhoneNumeric(this,userName.getText().toString())){//手机号的格式是否正确
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("loginName", phone);
                // The request body is the encrypted map, so the server receives loginName only in
                // encrypted form.
                OkHttpTools.postJson(this, ApiManager.GET_USER_LOGIN_CODE,cryptor.encrypt(map))
                        .build().execute(new BaseCallBack<BaseResponse>(this, BaseResponse.class,false) {
                    @Override
                    public void onResponse(BaseResponse response) {
                        showToast("验证码发送成功");
                        // Cancels any earlier countdown so that only one timer drives the button.
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = new Timer();
                        // Ticks start at once and repeat every 1000 ms. The first tick shows
                        // "59s", the 59th tick shows "1s" and leaves count at 0, and the 60th
                        // tick, about 59 s in, restores the button.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on a background thread, so every change to the
                                // button is posted to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (count<=0){
                                            tvCodeBtn.setText("获取验证");
                                            tvCodeBtn.setEnabled(true);
                                            count=59;
                                            // Cancels this timer and clears the field from inside
                                            // its own last tick, which stops any later ticks.
                                            timer.cancel();
                                            timer=null;
                                        }else{
                                            tvCodeBtn.setText(count+"s");
                                            tvCodeBtn.setEnabled(false);
                                            count--;
                                        }
                                    }
                                });
                            }
                        },0,1000);
                    }
                });
                break;
            case R.id.loginBtn:
                String phoneNum=userName.getText().toString().trim();
                String validCode=pwd.getText().toString().trim();

                // The checks run in order: phone format, then a non-empty code, then the agreement
                // box. Each one that fails returns before any request is sent.
                if (!Utils.isPhoneNumeric(this,userName.getText().toString())){//手机号的格式是否正确
                    return;
                }
                if (TextUtils.isEmpty(validCode)){
                    // Uses the code field's hint text as the error message.
                    showToast(pwd.getHint().toString());
                    return;
                }
                if (!checkBox1.isChecked()){
                        showToast("请阅读并同意《注册及服务协议》");
                    return;
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("loginName", phoneNum);
                maps.put("validCode", validCode);//验证码
                // The push-device id and the promotion code are always sent as empty strings from
                // this screen.
                maps.put("geTuiCid", "");//设备唯一ID 推送用
                maps.put("spreadId", "");//推广码
                // Adds the device's terminal id to the encrypted login request.
                maps.put("terminalId", TerminalIdTool.getTerminal(this));
                OkHttpTools.postJson(this, ApiManager.GET_USER_LOGIN,cryptor.encrypt(maps))
                        .build().execute(new BaseCallBack<UserInfoBean>(this, UserInfoBean.class,false) {
                    @Override
                    public void onResponse(UserInfoBean bean) {
                        // A null bean takes no action, so the screen stays open.
                        if (bean!=null){

                            // Stores the token on the application singleton.
                            MyApplication.getInstance().setmToken(bean.getToken());

                            // The account name saved is the trimmed phone number the user typed,
                            // not a value taken from the server.
                            bean.setAccountName(phoneNum);
                            // Other screens, such as MainActivity, treat a non-null saved user as
                            // meaning the user is logged in.
                            SpUtils.saveUserInfo(LoginActivity.this,bean);

                            showToast("登录成功");

                            //把当前用户登录的信息传递出去
                            EventBus.getDefault().post(bean);

                            // Finishes only after the user is saved and the event is posted, so
                            // listeners see the new login.
                            finish();
                        }

                    }
                });
                break;
            case R.id.tv_agreement:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no later tick touches this activity's views after it is
        // destroyed.
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}
