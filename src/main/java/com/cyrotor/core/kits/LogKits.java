/*
 * Wraps android.util.Log in static methods that all follow one on/off switch set by init. The
 * tagless d, i and e use the class tag. The class also holds a shared text buffer and formats
 * device bytes as hex. None of the logging methods write to LOG_TXT; reset only clears it.
 */
package com.cyrotor.core.kits;

import android.util.Log;

/**
 * 日志工具。LOG_TXT 保存设备收发的调试文字，引导页连点标题后显示。
 */
public class LogKits {

    private static final String TAG = "LogKits";

    /**
     * Logging stays on until init(false) is called.
     */
    private static boolean isLog = true;

    /**
     * Written from device threads, so a StringBuffer.
     */
    public static final StringBuffer LOG_TXT = new StringBuffer();

    public static void init(boolean log) {
        isLog = log;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (isLog) {
            // String.valueOf turns a null message into the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        if (isLog) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (isLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * 清空 LOG_TXT
     */
    public static void reset() {
        LOG_TXT.setLength(0);
    }

    /**
     * The first len bytes as hex, e.g. "0A 1B FF".
     */
    public static String comb(byte[] data, int len) {
        if (data == null) {
            return "";
        }
        // A len past the end of the array is clamped to data.length.
        int n = Math.min(len, data.length);
        StringBuilder sb = new StringBuilder(n * 3);
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // & 0xFF keeps negative bytes to two digits: (byte) -1 prints as FF.
            sb.append(String.format("%02X", data[i] & 0xFF));
        }
        return sb.toString();
    }
}
