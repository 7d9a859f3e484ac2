/*
 * Persists the signed-in user's account fields, a guide flag and a token in one private
 * SharedPreferences file, and keeps a static in-memory copy of the user. saveUserInfo writes the
 * fields, and getUserInfo reads them back once and caches the result in mUser. Later saves are not
 * seen by getUserInfo until clearCacheBean or clearUserInfo drops that cache. The "token" key is
 * shared by the user record and by setAuthorization/getAuthorization, so either path overwrites
 * the other's value, and clearUserInfo empties the whole file, guide flag included.
 */
package com.lansanix.parkingmanage.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansanix.parkingmanage.bean.UserInfoBean;

public class SpUtils {
    private static final String SP_NAME = "sp_parking_userinfo";

    //user_info_shared_preference
    private static final String USER_ACCOUNTID = "accountId";
    private static final String USER_TOKEN = "token";
    private static final String USER_ACCOUNTNAME = "accountName";
    private static final String USER_ISNEWUSER = "isNewUser";
    private static final String USER_ISBANK = "isBank";
    private static final String USER_ISCAR = "isCar";

    //Loading_guide_jump_info
    private static final String IS_LOADING_GUID = "isLoadingGuide";


    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveUserInfo(Context context, UserInfoBean userInfo) {
        if (context == null || userInfo == null)
            return;

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sp.edit();

        // Null or empty strings are skipped rather than written, so a value stored earlier under
        // that key survives this save.
        if (!TextUtils.isEmpty(userInfo.getAccountId())) {
            edit.putString(USER_ACCOUNTID, userInfo.getAccountId());
        }

        if (!TextUtils.isEmpty(userInfo.getToken())) {
            edit.putString(USER_TOKEN, userInfo.getToken());
        }

        if (!TextUtils.isEmpty(userInfo.getAccountName())) {
            edit.putString(USER_ACCOUNTNAME, userInfo.getAccountName());
        }

        // The three int flags are written on every call, even when zero.
        edit.putInt(USER_ISNEWUSER, userInfo.getIsNewUser());
        edit.putInt(USER_ISCAR, userInfo.getIsCar());
        edit.putInt(USER_ISBANK, userInfo.getIsBank());

        // apply() updates the in-memory preferences at once and writes to disk in the background
        // without reporting success, unlike the commit() calls below.
        edit.apply();
    }

    /**
     * Process-wide cache filled by getUserInfo and reset to null by clearCacheBean and
     * clearUserInfo.
     */
    private static UserInfoBean mUser;

    public static UserInfoBean getUserInfo(Context context) {
        // The cached copy is returned without rereading, so a later saveUserInfo or
        // setAuthorization is not reflected until the cache is cleared.
        if (mUser != null)
            return mUser;

        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

        String accountId = sp.getString(USER_ACCOUNTID, "");

        // A missing accountId means no stored user; null is returned and nothing is cached, so the
        // next call reads the preferences again.
        if (TextUtils.isEmpty(accountId))
            return null;

        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setAccountId(accountId);
        userInfoBean.setAccountName(sp.getString(USER_ACCOUNTNAME, ""));
        userInfoBean.setToken(sp.getString(USER_TOKEN, ""));
        userInfoBean.setIsNewUser(sp.getInt(USER_ISNEWUSER, 0));
        userInfoBean.setIsBank(sp.getInt(USER_ISBANK, 0));
        userInfoBean.setIsCar(sp.getInt(USER_ISCAR, 0));

        mUser = userInfoBean;

        return mUser;
    }

    public static void clearCacheBean(Context context) {
        if (mUser != null)
            mUser = null;
    }

    public static void clearUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
        mUser = null;
    }

    public static boolean setGuide(Context context, boolean isGuide) {
        SharedPreferences sp = getSp(context);
        SharedPreferences.Editor edit = sp.edit();

        edit.putBoolean(IS_LOADING_GUID, isGuide);
        // commit() writes synchronously and returns whether the write succeeded.
        return edit.commit();
    }

    public static boolean getGuide(Context context) {
        SharedPreferences sp = getSp(context);
        return sp.getBoolean(IS_LOADING_GUID, false);
    }

    public static boolean setAuthorization(Context context, String token) {
        SharedPreferences sp = getSp(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(USER_TOKEN, token);
        // Writes the same key saveUserInfo uses, but mUser is left as is, so a cached user keeps
        // its old token.
        return editor.commit();
    }

    public static String getAuthorization(Context context) {
        SharedPreferences sp = getSp(context);
        return sp.getString(USER_TOKEN, "");
    }

}
