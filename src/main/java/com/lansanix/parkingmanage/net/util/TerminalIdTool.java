/*
 * Builds a device identifier by joining the CPU serial, Android ID and Wi-Fi MAC address read
 * through ToolUtils, then passes the joined text to MD5.MD5Tool with a UTF-8 charset name;
 * getTerminal is the public entry and logs each value it returns.
 */
package com.lansanix.parkingmanage.net.util;

import android.content.Context;
import android.util.Log;

public class TerminalIdTool {
    private static final String TAG = TerminalIdTool.class.getSimpleName();


    /**
     * @return MD5 of cpu serial, android ID and mac
     */

    private static String getHWTerminal(Context context) {
        String info;
        String cpu = ToolUtils.getCPUSerial();
        String androidId = ToolUtils.getAndroidId(context);
        String mac = ToolUtils.getMacAddress(context);
        // Each part falls back to a default value in ToolUtils, so a missing source only shortens
        // or changes the input instead of failing.
        info = cpu + androidId + mac;
        return MD5.MD5Tool(info, "UTF-8");
    }


    public static String getTerminal(Context context) {
        String terminal = getHWTerminal(context);
        Log.i(TAG, "return terminal:" + terminal);
        return terminal;
    }
}
