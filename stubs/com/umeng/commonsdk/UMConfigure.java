/*
 * Stand-in for Umeng's UMConfigure (an analytics service: its served SDK does not run offline here).
 * Only the members this app calls; it sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
