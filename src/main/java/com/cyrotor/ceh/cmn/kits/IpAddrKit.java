/*
 * Checks whether a string is a dotted-decimal IPv4 address.
 */
package com.cyrotor.ceh.cmn.kits;

import android.text.TextUtils;

/**
 * IP 地址校验
 */
public class IpAddrKit {

    /**
     * 是否为 IPv4 地址：四段 0~255 的十进制数，以 . 分隔，例如 192.168.1.10
     */
    public static boolean isIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }
        // The limit -1 keeps trailing empty parts, so "1.2.3." splits into four parts with an
        // empty last one, which then fails the length check.
        String[] parts = ip.split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (part.length() < 1 || part.length() > 3) {
                return false;
            }
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    return false;
                }
            }
            // Parsing cannot overflow because a part has at most three digits. "256" is rejected,
            // while a zero-padded part such as "010" is accepted.
            if (Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }
}
