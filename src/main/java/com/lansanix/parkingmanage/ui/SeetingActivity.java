/*
 * Settings screen with three rows: the user agreement opens UserAgreementActivity, logout asks for
 * confirmation, and the version row checks the server. A confirmed logout posts an empty
 * UserInfoBean on the default EventBus, clears stored user info through SpUtils, and closes the
 * screen. checkVersion sends encrypted type 1 and appType 0 parameters and compares the installed
 * version name against the returned min and max. When an update applies it shows UpdateDialog,
 * whose update button opens DownLoadDialog with the same version data.
 */
package com.lansanix.parkingmanage.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.UserInfoBean;
import com.lansanix.parkingmanage.bean.VersionBean;
import com.lansanix.parkingmanage.net.ApiManager;
import com.lansanix.parkingmanage.net.BaseCallBack;
import com.lansanix.parkingmanage.net.CryptorParams;
import com.lansanix.parkingmanage.net.OkHttpTools;
import com.lansanix.parkingmanage.utils.SpUtils;
import com.lansanix.parkingmanage.utils.Utils;
import com.lansanix.parkingmanage.view.DownLoadDialog;
import com.lansanix.parkingmanage.view.UpdateDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SeetingActivity extends BaseActivity {
    @BindView(R.id.top_back)
    TextView topBack;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.rel_user_agreement)
    RelativeLayout relUserAgreement;
    @BindView(R.id.rel_updata_versions)
    RelativeLayout relUpdataVersions;
    @BindView(R.id.rel_exit_login)
    RelativeLayout relExitLogin;

    @Override
    protected int getRootViewId() {
        return R.layout.activity_seeting;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topTitle.setText("更多");
    }


    @OnClick({R.id.top_back, R.id.rel_user_agreement, R.id.rel_updata_versions, R.id.rel_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_exit_login:
                // Logout goes through a confirmation dialog. Nothing is cleared unless the
                // positive button is pressed.
                showDialog();
                break;
            case R.id.top_back:
                finish();
                break;
            case R.id.rel_updata_versions:
                checkVersion();
                break;
            case R.id.rel_user_agreement:
                startActivity(new Intent(this,UserAgreementActivity.class));
                break;
        }
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("是否要退出当前登录？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Subscribers registered on the default EventBus receive an empty UserInfoBean
                // before the stored user data is cleared.
                EventBus.getDefault().post(new UserInfoBean());
                SpUtils.clearUserInfo(SeetingActivity.this);
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The request map holds type 1 and appType 0, encrypted by CryptorParams. The reply is parsed
     * as VersionBean.
     */
    public void checkVersion() {
        Map<String, Object> parmes = new HashMap<>();
        parmes.put("type", 1);
        parmes.put("appType", 0);

        OkHttpTools.postJson(this, ApiManager.GET_CHECK_VERSION, new CryptorParams().encrypt(parmes)).build().execute(new BaseCallBack<VersionBean>(this, VersionBean.class, false) {
            @Override
            public void onResponse(VersionBean bean) {
                // Any missing part of the reply, including either bound, is reported as already up
                // to date rather than as an error.
                if (bean == null || bean.getAppVersion() == null || bean.getAppVersion().getMinAppVersion() == null || bean.getAppVersion().getMaxAppVersion() == null) {
                        showToast("当前已是最新版本");
                        return;
                }
                // Versions become integers by removing the dots, so "1.2.3" turns into 123. A part
                // that is not a digit makes Integer.parseInt throw NumberFormatException.
                int versionCodeMin = Integer.parseInt(bean.getAppVersion().getMinAppVersion().replace(".", ""));
                int versionCodeMax = Integer.parseInt(bean.getAppVersion().getMaxAppVersion().replace(".", ""));
                int myversionCode = Integer.parseInt(Utils.getVerName(SeetingActivity.this).replace(".", ""));
                // An update is offered only when min <= installed < max. With min "1.0.0" (100),
                // max "1.2.0" (120) and installed "1.1.0" (110), the dialog appears. Installed
                // "1.2.0" (120) gets the up-to-date toast.
                if (versionCodeMin > myversionCode || myversionCode >= versionCodeMax) {
                    showToast("当前已是最新版本");
                } else {
                    showUpdateDialog(bean.getAppVersion());
                }
            }
        });
    }

    private void showUpdateDialog(VersionBean.AppVersion versionData) {
        // The listener captures versionData, so DownLoadDialog receives the same AppVersion that
        // UpdateDialog displayed.
        UpdateDialog updateDialog = new UpdateDialog(this, versionData, new UpdateDialog.OnUpdateClickListener() {
            @Override
            public void onUpdateClick() {
                DownLoadDialog dlg = new DownLoadDialog(SeetingActivity.this, versionData);
                dlg.show();
            }
        });

        updateDialog.show();
    }

}
