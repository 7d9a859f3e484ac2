/*
 * Shared OkHttp callback that turns an encrypted response body into a BaseResponse subclass and
 * routes it. parseNetworkResponse decrypts the body with CryptorParams, keeps the text after the
 * first "#" and hands it to Gson as the class given to the constructor. onResponse and onError
 * then close the host's progress dialog, and either call the subclass's onResponse(T) or show a
 * toast on the host BaseActivity.
 */
package com.lansanix.parkingmanage.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lansanix.parkingmanage.R;
import com.lansanix.parkingmanage.bean.BaseResponse;
import com.lansanix.parkingmanage.ui.BaseActivity;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求回调基类
 */
public abstract class BaseCallBack<T> extends Callback<BaseResponse> {
    // 网络操作时的一些Toast处理
    private static final int BAD_NET = 0;
    private static final int BAD_SERVICE = 1;
    private Context mContext;
    /**
     * Only controls whether exception messages from onResponse(T) get logged; toasts appear either
     * way.
     */
    private boolean isDebug = true; // 是否开启调试
    private CryptorParams cryptor = new CryptorParams();

    private final Gson gson = new Gson();
    /**
     * Must be BaseResponse or a subclass, since the Gson result is cast to BaseResponse.
     */
    private Class mClass;
    /**
     * When true, onError shows nothing and onResponse passes any non-null response to
     * onResponse(T) without checking resultCode.
     */
    private boolean flag;

    public BaseCallBack(Context context, Class cls) {
        mContext = context;
        mClass = cls;
    }

    public BaseCallBack(Context context, Class cls, boolean flag) {
        mContext = context;
        mClass = cls;
        this.flag = flag;
    }

    @Override
    public BaseResponse parseNetworkResponse(Response response, int id) throws Exception {
        // json stays empty when the decrypted text is empty or has no "#"; Gson then returns null
        // for it, and onResponse shows the bad-network toast.
        String json = "";
        String res = response.body().string();
        String dataStr = cryptor.decrypt(res);
        // 解密后的内容以"#"分隔，第二段为json
        if (!TextUtils.isEmpty(dataStr) && dataStr.contains("#")) {
            String[] str = dataStr.split("#");
            // Takes the second segment only: decrypted text "h#{...}#t" yields "{...}", so
            // anything after a further "#" is dropped.
            json = str[1];
        }
        Log.e("okhttp", "json: " + json);
        BaseResponse baseResponse = (BaseResponse) gson.fromJson(json, mClass);
        return baseResponse;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Runs before the flag check so the progress dialog closes even for silent requests.
        dismissDialog();

        if (flag) {
            return;
        }

        if (e == null) {
            showToast(BAD_NET);
            return;
        }
        String result = e.getMessage();
        if (TextUtils.isEmpty(result)) {
            showToast(BAD_NET);
        } else if (result.startsWith("request failed , reponse's code is : ")) {

            // Matches the library's error wording exactly, spelling included; e.g. a message
            // ending in ": 500" gives the service toast, and one ending in ": 404" gives the
            // network one.
            String[] str = result.split("request failed , reponse's code is : ");
            if (str.length > 1 && str[1].equals("500")) {
                showToast(BAD_SERVICE);
            } else {
                showToast(BAD_NET);
            }

        } else {
            showToast(BAD_NET);
        }
    }

    @Override
    public void onResponse(BaseResponse response, int id) {
        dismissDialog();
        if (response != null) {
            if (flag) {
                try {
                    // Any exception thrown by the subclass's onResponse(T) is caught below and
                    // reported as a bad-network toast.
                    onResponse((T) response);
                } catch (Exception e) {
                    if (isDebug && !TextUtils.isEmpty(response.getMessage())) {
                        try {
                            if (!TextUtils.isEmpty(response.getMessage())) {
                                // e.getMessage() may be null, which makes toString throw; the
                                // empty catch keeps that from escaping.
                                Log.e("onResponse", e.getMessage().toString());
                            }
                        } catch (Exception ex) {
                        }
                    }
                    showToast(BAD_NET);
                }
            } else {
                // "000000" is the only resultCode treated as success; otherwise the server's
                // message is toasted, falling back to the bad-network text when it is empty.
                if (response.getResultCode().equals("000000")) {
                    try {
                        onResponse((T) response);
                    } catch (Exception e) {
                        if (isDebug) {
                            try {
                                if (!TextUtils.isEmpty(response.getMessage())) {
                                    Log.e("onResponse", e.getMessage().toString());
                                }
                            } catch (Exception ex) {
                            }
                        }
                        showToast(BAD_NET);
                    }
                } else {
                    if (TextUtils.isEmpty(response.getMessage())) {
                        showToast(BAD_NET);
                    } else {
                        showToast(response.getMessage());
                    }
                }
            }
        } else {
            showToast(BAD_NET);
        }

    }

    /**
     * Returns false for null, empty, or text the parser rejects; true otherwise.
     */
    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JsonParser parser = new JsonParser();//初始化解析json格式的对象
            parser.parse(json);
        } catch (JsonParseException jse) {
            return false;
        }
        return true;
    }

    public abstract void onResponse(T response);

    @Retention(RetentionPolicy.SOURCE)
    public @interface ToastStr {
    }

    private void showToast(String str) {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showToast(str);
        }
    }

    private void showToast(@ToastStr int type) {
        if (mContext != null && mContext instanceof BaseActivity) {
            String str = "";
            switch (type) {
                case BAD_NET:
                    str = mContext.getString(R.string.toastBadNet);
                    break;
                case BAD_SERVICE:
                    str = mContext.getString(R.string.toastBadService);
                    break;
                default:
                    break;
            }
            showToast(str);
        }
    }

    private void dismissDialog() {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).dismissDialog();
        }
    }
}
