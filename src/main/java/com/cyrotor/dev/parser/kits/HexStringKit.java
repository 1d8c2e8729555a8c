/*
 * Converts between hex text and bytes for device replies: toStringHex2 turns hex into characters,
 * FirstSimpleFormat cuts and reflows that text starting at EYES_RESULT_OR, and formatHexString
 * renders raw bytes as hex.
 */
package com.cyrotor.dev.parser.kits;

import com.cyrotor.core.kits.LogKits;

public class HexStringKit {
    public static int EYES_RESULT_AVERAE_DEFAULT = 99;//散光返回默认值
    /**
     * Has no initializer, so it starts at 0, not at the default of 99 above.
     */
    public static int EYES_RESULT_AVERAE;

    public static String EYES_RESULT_EAL = Constant.PARSE_DEF_VALUE;// 左眼参考值
    public static String EYES_RESULT_EAR = Constant.PARSE_DEF_VALUE;// 右眼参考值
    public static String EYES_RESULT_EL = Constant.PARSE_DEF_VALUE;// 左眼SE
    public static String EYES_RESULT_ER = Constant.PARSE_DEF_VALUE;// 右眼SE
    public static String EYES_RESULT_OAL = Constant.PARSE_DEF_VALUE;// 左眼K值 LEFT
    public static String EYES_RESULT_OAR = Constant.PARSE_DEF_VALUE;// 右眼K值 RIGHT
    public static String EYES_RESULT_OL = Constant.PARSE_DEF_VALUE;// OL
    public static String EYES_RESULT_OR = Constant.PARSE_DEF_VALUE;// OR
    public static String EYES_RESULT_PD = Constant.PARSE_DEF_VALUE;// PD值
    public static String EYES_RESULT_VD = Constant.PARSE_DEF_VALUE;//VD 顶点距离


    public static String FirstSimpleFormat(String hexString) {
        String eyesDataString = toStringHex2(hexString).replace("\0", "");
        // Keeps the text from the first EYES_RESULT_OR onward; if it is absent, indexOf returns -1
        // and substring throws.
        eyesDataString = eyesDataString.substring(eyesDataString.indexOf(EYES_RESULT_OR));
        eyesDataString = eyesDataString.replace("=", "\r\n");
        return eyesDataString;
    }

    /**
     * 16进制字符串转字节，再按ISO-8859-1转为字符串
     */
    public static String toStringHex2(String s) {
        // Odd-length input drops its last hex digit, because the length is halved with integer
        // division.
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            int index = i * 2;
            try {
                // Each pair of hex digits becomes one byte, e.g. "4F4B" gives 0x4F and 0x4B; a
                // pair that fails to parse is logged and leaves its byte at 0.
                baKeyword[i] = (byte) (0xff & Integer.parseInt(
                        s.substring(index, index + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Each byte maps to the char of the same value; if this throws, the hex input itself
            // is returned.
            s = new String(baKeyword, "iso-8859-1");
        } catch (Exception e1) {
            LogKits.d("toStringHex2 e1 : " + e1.getLocalizedMessage());
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * Returns lower-case hex, two digits per byte, for the first len bytes, so len must not exceed
     * data.length. Example: {0x0A, (byte) 0xFF} with len 2 and addSpace true gives "0a ff", with
     * the trailing space removed by trim.
     */
    public static String formatHexString(byte[] data, int len, boolean addSpace) {
        if (data == null || len < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String hex = null;
        for (int i = 0; i < len; i++) {
            hex = Integer.toHexString(data[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
            if (addSpace) {
                sb.append(" ");
            }
        }
        return sb.toString().trim();
    }
}
