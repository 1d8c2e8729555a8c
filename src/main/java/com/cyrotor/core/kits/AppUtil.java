/*
 * Provides two Context helpers: one reads the installed version name, the other walks a context's
 * wrapper chain to the activity behind it to see whether that activity is closing.
 */
package com.cyrotor.core.kits;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;

public class AppUtil {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package is logged and gives an empty string, not null.
            LogKits.e("getVersionName : " + e);
            return "";
        }
    }

    /**
     * True when the context's activity is finishing or destroyed, so no dialog may be shown or
     * dismissed on it.
     */
    public static boolean isCantAttache(Context context) {
        if (context == null) {
            return true;
        }
        Context ctx = context;
        // A null base also ends this loop, since null is no ContextWrapper, and then the result is
        // false.
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            Context base = ((ContextWrapper) ctx).getBaseContext();
            // A wrapper whose base is itself would loop forever, so the walk stops there.
            if (base == ctx) {
                break;
            }
            ctx = base;
        }
        if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return activity.isFinishing() || activity.isDestroyed();
        }
        // A context with no activity behind it, such as the application context, counts as
        // attachable.
        return false;
    }
}
