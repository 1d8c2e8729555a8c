/*
 * Thin static wrappers over Android Log that take the same tag, message and optional throwable, so
 * all library logging goes through one place.
 */
package obtatia.cn.eyetest.eyeonlinelib.utils;

import android.util.Log;

public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
