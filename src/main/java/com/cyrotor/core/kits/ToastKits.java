package com.cyrotor.core.kits;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context; calls from other threads are posted to the main thread.
 */
public class ToastKits {

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Kits.getStringRes(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Shows msg, or the string defResId when msg is empty.
     */
    public static void showShort(String msg, int defResId) {
        show(TextUtils.isEmpty(msg) ? Kits.getStringRes(defResId) : msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShortSafe(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    private static void show(final CharSequence msg, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Kits.getContext(), msg, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Kits.getContext(), msg, duration).show());
        }
    }
}
