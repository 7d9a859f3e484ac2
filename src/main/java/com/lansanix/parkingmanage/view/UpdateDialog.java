/*
 * Shows an available app version in a dialog and passes the user's choice on. The update button
 * runs the supplied OnUpdateClickListener and then closes the dialog. The cancel button closes it
 * and posts a new VersionBean on the default EventBus, so subscribers learn that the prompt was
 * closed without an update.
 */
package com.lansanix.parkingmanage.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.VersionBean;
import com.lansanix.parkingmanage.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public class UpdateDialog extends Dialog {
    @BindView(R.id.tv_version_info)
    TextView tvVersionInfo;
    @BindView(R.id.btn_update_click)
    Button btnUpdateClick;
    @BindView(R.id.tv_version_name)
    TextView tv_version_name;
    @BindView(R.id.btn_cancel_click)
    Button btn_cancel_click;
    private OnUpdateClickListener onUpdateClickListener;
    private VersionBean.AppVersion mData;
    private Context mContext;

    public UpdateDialog(@NonNull Context context, VersionBean.AppVersion versionData, OnUpdateClickListener onUpdateClickListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_update);
        ButterKnife.bind(this);
        this.mData = versionData;
        this.mContext = context;
        this.onUpdateClickListener = onUpdateClickListener;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Only the width is overridden, to the screen width minus the value Utils.dp2px returns
        // for 40; the height keeps the window's existing attribute. The context must be an
        // Activity for the casts.
        lp.width = Utils.screenWidth((Activity) context) - Utils.dp2px(context, 40); // 宽度
        dialogWindow.setAttributes(lp);
        // For a max version of 2.1.0 the brackets contain "v.2.1.0".
        tv_version_name.setText("发现新版本【v." + versionData.getMaxAppVersion() + "】");
    }
    @OnClick({R.id.btn_update_click, R.id.btn_cancel_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_update_click:

                // The listener may be null, and in that case the button only dismisses.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onUpdateClick();
                }
                // Dismissed after the callback, so the listener runs while the dialog is still
                // showing.
                this.dismiss();
                break;
            case R.id.btn_cancel_click:
                this.dismiss();
                // Posted after dismissing; every subscriber to VersionBean on the default bus
                // receives this freshly constructed instance.
                EventBus.getDefault().post(new VersionBean());

                break;
        }
    }

    public interface OnUpdateClickListener {
        void onUpdateClick();
    }

}
