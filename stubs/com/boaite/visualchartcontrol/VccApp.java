// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol;

import android.content.Context;

/**
 * Holds the application context the library's preferences and results live in.
 */
public class VccApp {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("VccApp.init(Context) was not called");
        }
        return sContext;
    }
}
