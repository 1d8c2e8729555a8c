/*
 * Stand-in for FastBLE's HexUtil (library not usable here): bytes to lower-case hex text and back.
 */
package com.clj.fastble.utils;

public class HexUtil {

    public static String encodeHexStr(byte[] data) {
        return formatHexString(data, false);
    }

    public static String formatHexString(byte[] data) {
        return formatHexString(data, false);
    }

    /**
     * "0a1b" or, with addSpace, "0a 1b". Null gives null, an empty array "".
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (addSpace && i > 0) {
                sb.append(' ');
            }
            sb.append(Character.forDigit((data[i] >> 4) & 0x0f, 16));
            sb.append(Character.forDigit(data[i] & 0x0f, 16));
        }
        return sb.toString();
    }

    /**
     * Reads pairs of hex digits, either case, spaces ignored; a trailing odd digit is dropped.
     * Null or empty text gives null.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null) {
            return null;
        }
        String hex = hexString.replace(" ", "");
        if (hex.isEmpty()) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
