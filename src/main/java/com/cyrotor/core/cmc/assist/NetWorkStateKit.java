/*
 * Reports whether the device has a connected Wi-Fi or mobile network. Below API 21 it looks up
 * those two types directly, and from 21 on it scans every network. Other network types, such as
 * Ethernet or VPN, never make the result true.
 */
package com.cyrotor.core.cmc.assist;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

public class NetWorkStateKit {

    /**
     * Checks whether a WIFI or mobile network is currently connected.
     */
    public static boolean getState(Context mContext) {
        // Below API 21 getAllNetworks does not exist, so the two types are queried directly; a
        // null NetworkInfo counts as not connected.
        if (Build.VERSION.SDK_INT < 21) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info_wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo info_mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((info_wifi != null && info_wifi.isConnected()) || (info_mobile != null && info_mobile.isConnected())) {
                return true;
            } else {
                return false;
            }
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network[] networks = connectivityManager.getAllNetworks();
        boolean isWifiConnected = false;
        boolean isMobileConnected = false;

        // Each network's type name is compared with "WIFI" and "MOBILE". The flags only ever turn
        // on, so one connected network of either type is enough, and an empty array leaves both
        // false.
        for (int i = 0; i < networks.length; i++) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(networks[i]);
            if (networkInfo != null) {
                isWifiConnected = isWifiConnected || (TextUtils.equals("WIFI", networkInfo.getTypeName()) && networkInfo.isConnected());
                isMobileConnected = isMobileConnected || (TextUtils.equals("MOBILE", networkInfo.getTypeName()) && networkInfo.isConnected());
            }
        }

        if (isWifiConnected || isMobileConnected) {
            return true;
        } else {
            return false;
        }
    }
}
