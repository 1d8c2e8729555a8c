/*
 * Network helpers: one finds this device's IPv4 address as text, the other tests by string whether
 * two dotted IPv4 addresses share their first three octets.
 */
package obtatia.cn.eyetest.eyeonlinelib.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class NetworkUtils {
    private static final String TAG = "NetworkUtils";

    /**
     * 本机 IPv4 地址：先取 Wi-Fi 的地址，取不到再遍历网卡（非回环优先），都没有时返回 null。
     */
    public static String getIPAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled() && wifiManager.getConnectionInfo() != null) {
            int ip = wifiManager.getConnectionInfo().getIpAddress();
            if (ip != 0) {
                // The Wi-Fi int holds the first octet in its low byte, so 0x0101A8C0 gives
                // 192.168.1.1. Zero means no address, which falls through to the interface scan.
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
        }
        String loopback = null;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!(address instanceof Inet4Address)) {
                        continue;
                    }
                    if (!address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                    // A loopback address is only remembered; the last one seen is returned if no
                    // non-loopback IPv4 address turns up.
                    loopback = address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            LogUtil.w(TAG, "getIPAddress", e);
        }
        return loopback;
    }

    /**
     * 两个地址是否在同一局域网（同一 /24 网段）。回环地址（127.x）就是本机，也算本地。
     */
    public static boolean isLocal(String ip1, String ip2) {
        if (ip1 == null || ip2 == null || ip1.isEmpty() || ip2.isEmpty()) {
            return false;
        }
        // Only ip2 is checked for loopback; ip1 can be any non-empty value here.
        if (ip2.startsWith("127.")) {
            return true;
        }
        String[] a = ip1.split("\\.");
        String[] b = ip2.split("\\.");
        if (a.length != 4 || b.length != 4) {
            return false;
        }
        return a[0].equals(b[0]) && a[1].equals(b[1]) && a[2].equals(b[2]);
    }
}
