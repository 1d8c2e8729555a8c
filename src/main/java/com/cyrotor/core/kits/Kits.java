package com.cyrotor.core.kits;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * 全局 Application 与资源读取
 */
public class Kits {

    private static Application sApplication;

    /**
     * TheApplication calls this in onCreate, before any screen or kit reads resources.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        if (sApplication == null) {
            throw new NullPointerException("Kits.init(Application) has not been called.");
        }
        return sApplication;
    }

    public static String getStringRes(int resId) {
        return getContext().getString(resId);
    }

    /**
     * @param colorRes color resource id, not a color value
     */
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }
}
