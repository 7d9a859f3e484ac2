/*
 * Downloads a new APK as soon as the dialog is constructed and shows its progress in a full-screen
 * dialog that the user cannot cancel. The HTTP callback writes progress to the bar and the percent
 * text. On success it builds an install Intent for the saved file, using a FileProvider content
 * URI on Android 7.0 and later and a plain file URI before that. If no content URI can be
 * obtained, an alert offers the app-store page instead, and both download outcomes end by
 * dismissing this dialog.
 */
package com.lansanix.parkingmanage.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.VersionBean;
import com.lansanix.parkingmanage.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class DownLoadDialog extends Dialog {
    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.pb_load)
    ProgressBar pbLoad;
    private Context mContext;

    public DownLoadDialog(@NonNull final Context context, final VersionBean.AppVersion versionData) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_download);
        // Must come after setContentView, because the bindings look up tvPercent and pbLoad in the
        // inflated layout.
        ButterKnife.bind(this);
        mContext = context;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The context must be an Activity; this cast, like the one used for the FileProvider
        // authority, throws ClassCastException for any other Context.
        lp.width = Utils.screenWidth((Activity) context);
        lp.height = Utils.screenHeight((Activity) context);
        dialogWindow.setAttributes(lp);
        // With the next line, back presses and outside touches cannot close the dialog, so only
        // the download callbacks dismiss it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        // Wrapping the name in a File and taking getName keeps only the last path segment, e.g.
        // version "2.1.0" gives "2.1.0.apk".
        final String apkName = new File(versionData.getMaxAppVersion() + ".apk").getName();
        OkHttpUtils.get().url(versionData.getDownloadUrl()).build().execute(new FileCallBack(mContext.getExternalFilesDir(null).getAbsolutePath(), apkName) {
            @Override
            public void inProgress(float progress, long total, int id) {
                // Progress is treated as a fraction of 1, and the int cast truncates, so 0.456
                // shows as 45 on both the bar and the text.
                pbLoad.setProgress((int) (progress * 100));
                tvPercent.setText((int) (progress * 100) + "");
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext, "下载失败，请稍后再试", Toast.LENGTH_LONG).show();
                dismiss();

            }

            @Override
            public void onResponse(File file, int id) {
                // Rebuilds the same directory and name that were handed to FileCallBack, so it
                // points at the file just written.
                File apkfile = new File(mContext.getExternalFilesDir(null).getAbsolutePath(), apkName);
                //获得安装文件的Intent,并且设置文件的格式类型和路径信息
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Starts the installer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //设置intent的类型
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //判读版本是否在7.0以上
                    Uri apkUri = null;
                    try {
                        // The authority is the package name plus ".fileprovider" and must match a
                        // provider declared for the app; any exception leaves apkUri null.
                        apkUri = FileProvider.getUriForFile(context, ((Activity) context).getApplication().getPackageName() + ".fileprovider", apkfile);
                    } catch (Exception e) {
                        //获取失败时apkUri为null，下面提示用户
                    }
                    if (apkUri != null) {
                        //添加这一句表示对目标应用临时授权该Uri所代表的文件
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //设置intent的type
                        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    } else {
                        // This alert is a separate dialog, so it stays visible after this dialog
                        // is dismissed at the end of onResponse.
                        new AlertDialog.Builder(context)
                                .setTitle("抱歉")//设置标题
                                .setMessage("安装失败，请到应用商店下载最新版本，给您带来的不便，深表歉意")//设置内容
                                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setPositiveButton("前往下载", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // The market scheme opens this app's store page; if no
                                            // app handles it, startActivity throws and the catch
                                            // shows a toast instead.
                                            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            context.startActivity(intent);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_LONG).show();
                                            e.printStackTrace();
                                        }
                                    }
                                })
                                .show();
                    }
                } else {
                    intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                }
                // Data is set on every path except the failed FileProvider case, where the alert
                // is shown and the installer is not launched.
                if (intent.getData() != null) {
                    context.startActivity(intent);
                }
                // Dismisses whether or not the installer was started.
                DownLoadDialog.this.dismiss();
            }


        });
    }
}
