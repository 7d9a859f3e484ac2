/*
 * Abstract base for the app's activities that fixes the setup order: set the layout from
 * getRootViewId, color the status bar, bind views with Butter Knife, register with MyApplication,
 * then call initView and loadData. onDestroy undoes this by unregistering, dismissing any progress
 * dialog and unbinding. It also offers a shared toast, a lazily created progress dialog and an
 * empty-string check.
 */
package com.lansanix.parkingmanage.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.githang.statusbar.StatusBarCompat;
import com.lansanix.parkingmanage.MyApplication;
import com.lansanix.parkingmanage.R;

public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;

    private Unbinder unbinder;

    protected abstract int getRootViewId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void loadData();

    /**
     * Static, so one Toast is reused across all activities; a new message replaces the shown text
     * instead of queueing another toast.
     */
    private static Toast mToast;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getRootViewId());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.blue));
        // Binding has to follow setContentView so the subclass's bound views exist before initView
        // uses them.
        unbinder = ButterKnife.bind(this);
        MyApplication.getInstance().addAct(this);
        mContext = this;
        initView(savedInstanceState);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().removeAct(this);
        dismissDialog();
        unbinder.unbind();
    }

    public void showToast(String text) {
        showToast(mContext, text);
    }

    public void showToast(Context context, String text) {
        if (mToast == null) {
            // Built from the application context, so the shared toast does not keep the first
            // activity alive.
            mToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
        }
        mToast.show();
    }

    public void showProgress(Context mContext) {
        // Created once per activity with the given context and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public boolean strIsEmpty(String text) {
        boolean b = false;
        // True for null as well as an empty string.
        if (TextUtils.isEmpty(text)) {
            b = true;
        }
        return b;
    }
}
