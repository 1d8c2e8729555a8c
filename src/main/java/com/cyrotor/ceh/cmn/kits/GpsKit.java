/*
 * Reports whether location services are on, counting either the GPS or the network provider as
 * enough.
 */
package com.cyrotor.ceh.cmn.kits;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务开关
 */
public class GpsKit {

    /**
     * GPS 或网络定位任一打开即为开启，BLE 扫描需要定位服务
     */
    public static boolean isOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the location service is unavailable, the check reports off.
        if (locationManager == null) {
            return false;
        }
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }
}
