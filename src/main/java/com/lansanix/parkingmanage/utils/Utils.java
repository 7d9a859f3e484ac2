/*
 * Stateless helpers: package version lookup, date and number formatting, input validation for
 * passwords, ID numbers, phone numbers, special characters, emoji and payment amounts, masking for
 * display, dp/px and screen-size conversion, and hiding the soft keyboard. isPhoneNumeric and
 * isSpecialCharacter show a Toast as a side effect, so they need a Context that can show one.
 * getTime formats a timestamp to text and parses it back through getTimeRange to count seconds
 * left in a 300-second window.
 */
package com.lansanix.parkingmanage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lansanix.parkingmanage.ui.BaseActivity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
    public static int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            // Returns 0 when the package lookup fails; getVerName returns "" in the same case.
            versionCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static String dateFormatForStr(long time) {
        Date d = new Date(time);
        // A new SimpleDateFormat per call, using the default time zone and locale.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    public static String dateFormatYYYYMMDD(long time) {
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(d);
    }

    public static String dateFormatForStrOnlyYmd(long time) {
        String s = dateFormatForStr(time);
        // The text before the space is the date, so the result matches dateFormatYYYYMMDD for the
        // same time.
        String[] split = s.split(" ");
        return split[0];
    }

    public static String doubleToString(double data) {
        // Always two decimals, rounding half-even: 3.456 gives "3.46", 1234.5 gives "1234.50".
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(data);
    }

    public static String floatToString(float dst) {
        String result;
        // Above 1000 the value becomes kilometres with one decimal: 1234 gives round(12.34)=12, so
        // "1.2km"; exactly 1000 stays "1000.0m", and 12.34 gives "12.3m".
        if (dst > 1000) {
            result = (float) (Math.round(dst / 1000 * 10)) / 10 + "km";
        } else {
            result = (float) (Math.round(dst * 10)) / 10 + "m";
        }
        return result;
    }

    /**
     * 检查密码的强度
     *
     * @param pwd 密码的字符串
     * @return 密码强度
     * <p>纯数字          弱
     * 纯字母          弱
     * 纯特殊字符        弱
     * 数字、字母        中
     * 字母、特殊字符      中
     * 数字、特殊字符      中
     * 数字、字母、特殊字符  强
     * <p>
     * <p>正则表达式
     * \W 非单词字符
     * \w 单词字符
     * \D 非数字
     * \d 数字
     */
    public static String checkPassword(String pwd) {
        // The branches are tested in order, and the last pattern matches any string, so the result
        // is always one of the three levels; an empty string matches "\\d*" and is rated 弱.
        String level = pwd;

        if (pwd.matches("\\d*")) { // 纯数字
            level = "弱";
        } else if (pwd.matches("[a-zA-Z]+")) { // 纯字母
            level = "弱";
        } else if (pwd.matches("\\W+$")) {//纯特殊字符
            level = "弱";
        } else if (pwd.matches("\\D*")) {                    // 字母、特殊字符
            level = "中";
        } else if (pwd.matches("[\\d\\W]*")) {                // 数字、特殊字符
            level = "中";
        } else if (pwd.matches("\\w*")) {               // 数字、字母
            level = "中";
        } else if (pwd.matches("[\\w\\W]*")) {                // 数字、字母、特殊字符
            level = "强";
        }
        return level;
    }

    /**
     * 验证身份证号码
     * 15至18位
     *
     * @param idCard 居民身份证号码
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean checkIdCard(String idCard) {
        // A leading 1-9, then 13 to 16 digits, then one letter or digit, so accepted lengths are
        // 15 through 18.
        String regex = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
        return Pattern.matches(regex, idCard);
    }

    /**
     * 验证手机号码
     *
     * @param phone 手机号码字符串
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean isPhoneNumeric(Context context, String phone) {
        // phone must be non-null; blank input shows a prompt Toast and returns false.
        if (TextUtils.isEmpty(phone.trim())) {
            Toast.makeText(context, "请输入手机号码", Toast.LENGTH_LONG).show();
            return false;
        }
        //验证手机号码
        String regex = "[0-9]*";
        // The untrimmed string must be exactly 11 ASCII digits, so surrounding spaces make it
        // fail.
        if (Pattern.compile(regex).matcher(phone).matches() && phone.length() == 11)
            return true;
        else {
            Toast.makeText(context, "请输入正确的手机号码", Toast.LENGTH_LONG).show();
            return false;
        }
    }

    public static boolean isSpecialCharacter(Context context, String str) {
        // Any single listed ASCII or full-width punctuation character rejects the input; note that
        // true here means the input is not allowed.
        String reg = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@①#￥%……&*（）——+|{}【】‘；：”“’。，、？]";

        Pattern pattern = Pattern.compile(reg);

        Matcher matcher = pattern.matcher(str);

        //判断输入是否有特殊字符
        if (matcher.find()) {
            Toast.makeText(context, "不能包含特殊字符", Toast.LENGTH_LONG).show();
            return true;
        }

        //表情
        if (containsEmoji(str)) {
            Toast.makeText(context, "不能包含表情", Toast.LENGTH_LONG).show();
            return true;
        }

        return false;
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            // A high surrogate is combined with the next char into a code point: U+D83D then
            // U+DE00 gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, inside 0x1D000–0x1F77F, so
            // true. A lone high surrogate at the end is ignored.
            if ('\ud800' <= codePoint && codePoint <= '\udbff') {
                // 高位代理：与下一个字符组合成完整码点后判断
                if (i + 1 < len) {
                    int fullCodePoint = (codePoint - 0xD800) * 0x400 + (source.charAt(i + 1) - 0xDC00) + 0x10000;
                    if (0x1D000 <= fullCodePoint && fullCodePoint <= 0x1F77F) {
                        return true;
                    }
                }
            } else {
                // Chars in the basic plane, including the low surrogate visited after its high
                // surrogate, are tested against these ranges; U+263B is excluded from the first.
                if ('\u2100' <= codePoint && codePoint <= '\u27ff' && codePoint != '\u263b') {
                    return true;
                }
                if ('\u2b05' <= codePoint && codePoint <= '\u2b07') {
                    return true;
                }
                if ('\u2934' <= codePoint && codePoint <= '\u2935') {
                    return true;
                }
                if ('\u3297' <= codePoint && codePoint <= '\u3299') {
                    return true;
                }
                if (codePoint == '\u00a9' || codePoint == '\u00ae' || codePoint == '\u303d' || codePoint == '\u3030'
                        || codePoint == '\u2b55' || codePoint == '\u2b1c' || codePoint == '\u2b1b' || codePoint == '\u2b50'
                        || codePoint == '\u231a') {
                    return true;
                }
                // 组合用键帽符号
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i + 1) == '\u20e3') {
                    return true;
                }
            }
        }
        return false;
    }

    //原理都是从第一位开始 最后一位结束用**** 代替
    public static String idCardSafe(String id) {
        //非空判断
        if (TextUtils.isEmpty(id)) {
            return "";
        }
        // Keeps the first and last char and puts one asterisk per inner char: "abcd" gives "a**d";
        // a one-char id such as "7" gives "77".
        char[] arr = id.toCharArray();
        String first = String.valueOf(arr[0]);
        String last = String.valueOf(arr[arr.length - 1]);

        StringBuffer result = new StringBuffer();
        result.append(first);
        for (int i = 0; i < arr.length - 2; i++) {
            result.append("*");
        }
        result.append(last);
        return result.toString();
    }

    //手机号加密策略 前三位+****+后四位
    public static String phoneSafe(String phone) {
        //非空判断
        if (TextUtils.isEmpty(phone)) {
            return "";
        }

        // Only 11-char strings are masked, e.g. "12345678901" gives "123****8901"; other lengths
        // are returned unchanged.
        if (phone.length() != 11) {
            return phone;
        } else {
            StringBuilder result = new StringBuilder();
            result.append(phone.substring(0, 3));
            result.append("****");
            result.append(phone.substring(7));
            return result.toString();
        }
    }

    public static int dp2px(Context context, float dp) {
        // applyDimension's float result is truncated, unlike dip2px which rounds: at density 1.5,
        // 3dp is 4.5, giving 4 here and 5 there.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        // Reads the default display through the context's WindowManager; screenWidth below gets
        // the same value through an Activity.
        WindowManager manage = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        manage.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        return width;
    }


    /**
     * 条件 不能以小数点开头或结尾，最多一个小数点，整数部分不能以0开头（0.x 除外）
     *
     * @param money
     * @return true 表示合格、false 表示不合格
     */
    public static boolean checkPayPrice(String money) {
        if (TextUtils.isEmpty(money)) return false;
        if (money.startsWith(".") || money.endsWith(".")) return false;
        // Leading and trailing dots are already rejected, so split cannot drop an empty last part;
        // "1..2" splits into three parts and fails.
        String[] split = money.split("\\.");
        if (split.length > 2) return false;

        if (split.length == 2) {
            if (TextUtils.isEmpty(split[0]) || TextUtils.isEmpty(split[1]))
                return false;
        } else {
            String replace = money.replace(".", "");
            if (TextUtils.isEmpty(replace))
                return false;
        }

        if (split.length > 1) {
            money = split[0];
            // A one-char integer part is accepted, so "0.5" is valid, while "01.5" reaches the
            // check below and fails.
            if (money.length() < 2) return true;
        }
        // With no dot the whole string must not start with "0": "10" is valid, while "05" and "0"
        // are not.
        return !money.startsWith("0");
    }

    /**
     * 下单后剩余的秒数（300秒减去已过去的时间）
     */
    public static int getTime(long time) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date2 = sdf.format(date);
        // Both times pass through whole-second strings, so milliseconds are dropped; a time 60 s
        // ago gives 300-60=240, and the result goes negative once 300 s have passed.
        int diff = 300 - (int) getTimeRange(Utils.dateFormatForStr(time), date2);
        return diff;
    }

    private static long getTimeRange(String beginTime, String endTime) {
        // Parses with "yy" while the strings carry four-digit years; both inputs are parsed the
        // same way, so their difference holds. A parse failure makes the difference 0, so getTime
        // then returns 300.
        SimpleDateFormat formatter = new SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.CHINA);
        long diffMillis;
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = formatter.parse(beginTime);
            d2 = formatter.parse(endTime);
            // 毫秒ms
            Calendar cal1 = Calendar.getInstance();
            cal1.setTime(d1);
            // 毫秒ms
            long time1 = cal1.getTimeInMillis();
            Calendar cal2 = Calendar.getInstance();
            cal2.setTime(d2);
            long time2 = cal2.getTimeInMillis();
            diffMillis = time2 - time1;
        } catch (ParseException e) {
            diffMillis = 0;
            e.printStackTrace();
        }

        // Integer division truncates toward zero.
        return diffMillis / 1000;
    }

    /**
     * 根据手机的分辨率dp转成px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values: 10.3dp at density 2
        // gives 21.1, so 21.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率px转成dp
     */
    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 45px at density 3 gives 15.5, truncated to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    public static void closeImm(BaseActivity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when a focused view with a window token exists; otherwise
        // nothing happens.
        if (imm.isActive()) {//isActive返回true，表示输入法处于活动状态
            if (activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * * 获取屏幕高度
     */
    public static int screenHeight(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * * 获取屏幕宽度
     */
    public static int screenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


}
