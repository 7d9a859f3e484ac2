/*
 * Static helpers for an Android app that read device and SIM identifiers, hardware and OS details,
 * network type and app version, build a 16-character digest of a string, hide the soft keyboard,
 * and read or delete small marker files in app-private storage and on external storage.
 * getCPUSerial, getAndroidId and getMacAddress feed TerminalIdTool, which getTerminalId delegates
 * to. Most readers swallow their failures and return a fixed fallback (zeros, an empty string,
 * "N/A", 1 or null) instead of throwing.
 */
package com.lansanix.parkingmanage.net.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.security.MessageDigest;

public class ToolUtils {

    private static final String TAG = ToolUtils.class.getSimpleName();

    private static final String ACID_DEFAULT = "999";

    /**
     * Returns TelephonyManager's subscriber ID as it comes, null included; unlike getImei there is
     * no empty-string fallback.
     */
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSubscriberId();
    }

    /**
     * Returns the SIM serial number from TelephonyManager with no null fallback.
     */
    public static String getIccid(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getSimSerialNumber();
    }


    /**
     * Hashes the string's default-charset bytes with MD5, writes the 16-byte digest as 32
     * lowercase hex characters, and returns only the middle 16; any exception is logged and gives
     * null.
     */
    public static String getEncryptString(String urlStr) {
        MessageDigest md5 = null;

        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(urlStr.getBytes());

            byte[] digest = md5.digest();

            StringBuilder tmp = new StringBuilder();

            for (int i = 0; i < digest.length; i++) {
                int values = digest[i];

                // Java bytes are signed, so this maps -128..-1 onto 128..255; byte -1 becomes 255
                // and prints as "ff".
                if (values < 0) {
                    values += 256;
                }

                // Pads one-digit values so every byte adds exactly two characters: 10 gives "0a",
                // not "a", which keeps the string at 32 characters.
                if (values < 16) {
                    tmp.append(0);
                }

                tmp.append(Integer.toHexString(values));
            }

            String md5String = tmp.toString();

            // Characters 8 to 23 of the 32-character hex string, which is the hex of digest bytes
            // 4 through 11.
            return md5String.substring(8, 24);
        } catch (Exception e) {
            Log.e(TAG, "md5 error " + e.toString());
        }

        return null;
    }


    public static String getTerminalId(Context context) {
        return TerminalIdTool.getTerminal(context);
    }


    /**
     * Uses the window token of the view that currently has focus; with no focused view nothing is
     * hidden.
     */
    public static void hideKeyBoard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = act.getCurrentFocus();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Runs cat on /proc/cpuinfo and scans its output for the first line containing "Serial"; the
     * sixteen-zero default is returned when no such line appears, the output ends first, or an
     * IOException is thrown.
     */
    public static String getCPUSerial() {
        String result = "0000000000000000";
        try {
            Process pp = Runtime.getRuntime().exec("cat /proc/cpuinfo");
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String str = "";
            // Reads at most 99 lines, stopping earlier at end of output.
            for (int i = 1; i < 100; i++) {
                str = input.readLine();
                if (str != null) {
                    if (str.indexOf("Serial") > -1) {
                        // Keeps the trimmed text after the first colon, so a line "Serial\t\t:
                        // 00ab" yields "00ab".
                        result = str.substring(
                                str.indexOf(":") + 1, str.length()).trim();
                        break;
                    }
                } else {
                    break;
                }
            }
            input.close();
            pp.destroy();
        } catch (IOException ex) {
            Log.e(TAG, ex.toString());
        }
        return result;
    }

    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // A null device ID becomes an empty string.
        if (deviceId == null) {
            return "";
        }
        return deviceId;
    }


    public static String getAndroidId(Context context) {
        String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Replacing null with "" keeps callers that concatenate the value, such as TerminalIdTool,
        // from getting the text "null".
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    public static String getMacAddress(Context context) {
        String macAddr = "";
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // A missing WifiManager, connection info or address each falls back to an empty string.
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        macAddr = wifiInfo == null ? "" : wifiInfo.getMacAddress();
        if (macAddr == null)
            macAddr = "";

        return macAddr;
    }


    /**
     * Deletes .userflag inside the hidden .iapppay directory at the external storage root, only
     * while external storage is mounted; a missing file is left alone.
     */
    static public void cleanFlagFromSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdDir = null;
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
            String perDir = sdDir.getAbsolutePath() + File.separator + ".iapppay" + File.separator;
            File perFile = new File(perDir, ".userflag");
            if (perFile.exists()) {
                perFile.delete();
            }
        }
    }


    /**
     * Same steps as cleanFlagFromSDCard, but for the .account_game file in that directory.
     */
    static public void cleanAccountFromSDCard() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File sdDir = null;
            sdDir = Environment.getExternalStorageDirectory();//获取根目录
            String perDir = sdDir.getAbsolutePath() + File.separator + ".iapppay" + File.separator;
            File perFile = new File(perDir, ".account_game");
            if (perFile.exists()) {
                perFile.delete();
            }
        }
    }


    /**
     * Deletes the app-private file named .iapppay, the same name readFlagFromCache reads.
     */
    public static void cleanFlagFromCache(Context context) {
        File cacheDir = context.getFileStreamPath(".iapppay");
        if (cacheDir != null && cacheDir.exists()) {
            cacheDir.delete();
        }
    }

    /**
     * Deletes the app-private .account_game file that readAccountFromCache reads.
     */
    public static void cleanAccountFromCache(Context context) {
        File account = context.getFileStreamPath(".account_game");
        if (account != null && account.exists()) {
            account.delete();
        }
    }

    static public String readFlagFromCache(Context context) {
        return readFileFromCache(context, ".iapppay");
    }

    static public String readAccountFromCache(Context context) {
        return readFileFromCache(context, ".account_game");
    }

    /**
     * Reads the whole app-private file in 1024-byte chunks and decodes the bytes with the default
     * charset; any exception, a missing file included, leaves the result null.
     */
    static public String readFileFromCache(Context context, String perFile) {
        String flag = null;
        try {
            FileInputStream fIn = context.openFileInput(perFile);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int readsize;
            while ((readsize = fIn.read(buf)) != -1) {
                bos.write(buf, 0, readsize);
            }
            fIn.close();
            bos.close();
            flag = bos.toString();
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * 获取分辨率
     */
    public static String getResolution(Activity act) {

        Display display = act.getWindowManager().getDefaultDisplay();
        int phone_W = display.getWidth();//宽
        int phone_H = display.getHeight();//高
        // Joins width and height with an asterisk, for example "1080*1920".
        return phone_W + "*" + phone_H;
    }

    /**
     * 获取当前操作系统版本
     */
    public static String getOsVersion() {
        return "Android " + android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        String model = "";
        // Prefixes the manufacturer and a space only when the manufacturer is non-empty; otherwise
        // the model alone is returned.
        if (!TextUtils.isEmpty(android.os.Build.MANUFACTURER)) {
            model = android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
        } else {
            model = android.os.Build.MODEL;
        }

        return model;
    }

    /**
     * 获取cpu当前频率
     */
    public static String getCPUSize() {
        String curFreq = "N/A";
        String temp = "";

        try {
            // Reads cpu0's current scaling frequency from sysfs; a missing or empty file keeps
            // "N/A".
            BufferedReader br = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq"));
            String line = br.readLine();
            br.close();
            if (!TextUtils.isEmpty(line)) {
                curFreq = line.trim();
            }

        } catch (IOException e) {
        }

        // -1 marks a failed parse, so "N/A" or any non-numeric text ends as "N/A".
        long frequency = -1;
        try {
            frequency = Long.parseLong(curFreq);
        } catch (Exception e) {
        }
        if (frequency != -1) {
            // The sysfs value is in kHz, so dividing by 1,000,000 gives GHz: 1800000 becomes "1.8
            // GHz".
            temp = String.format("%2.1f GHz", Long.parseLong(curFreq) / 1000000F);
        } else {
            temp = "N/A";
        }

        return temp;
    }


    /**
     * 返回 1 :wifi 网络
     * 2 :数据流量
     * 3 :其他网络
     * 0 :无网络
     */
    public static int getNetType(Context context) {
        int result = 0;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The type name is matched case-insensitively; the codes returned follow the Javadoc
        // above.
        NetworkInfo network = cm.getActiveNetworkInfo();
        if (network == null) {
            result = 0;
        } else if ("WIFI".equalsIgnoreCase(network.getTypeName())) {
            result = 1;
        } else if ("mobile".equalsIgnoreCase(network.getTypeName())) {
            result = 2;
        } else {
            result = 3;
        }
        return result;
    }


    public static int getAppVersionCode(Context context) {
        PackageInfo pi;
        // 1 is returned when the package lookup throws.
        int version = 1;
        try {
            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (Exception e) {
        }
        return version;
    }
}
