// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own preferences (for example IS_WIFI_MODE: the chart is linked by Wi-Fi socket
 * rather than Bluetooth).
 */
public class SPUtils {

    static final String SP_NAME = "visual_chart_control";

    private static SPUtils sInstance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SPUtils(VccApp.getContext());
        }
        return sInstance;
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
