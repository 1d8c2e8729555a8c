/*
 * Reversibly scrambles card and ID numbers into fixed-length strings. An 18-character number
 * becomes 25 characters: its second half, then 7 random uppercase letters, then its first half. A
 * shorter number becomes 24 characters: second half, separator HKCARD, random digits, separator,
 * first half. Decryption recognises the form by length, plus the separator for the 24-character
 * form, and swaps the halves back.
 */
package com.cyrotor.core.kits;

import android.text.TextUtils;

import java.util.Random;

public class CardNoKits {
    /**
     * Length of the leading segment of a 25-character result, which holds the second half of an
     * 18-character input.
     */
    public static final int CHINACARD = 9;
    /**
     * Its code point lies outside ASCII, so the random letters and digits never contain it and
     * split can locate both separators.
     */
    public static final String HKCARD = "\u2162";
    public static final int CHINA_L = 25;// 中国卡加密后长度
    public static final int HKCARD_L = 24;// 港澳台卡加密后长度

    /**
     * 加密
     */
    public static String myCardNumberEncrypt(String cardNo) {
        StringBuffer myCardLast = new StringBuffer();
        if (TextUtils.isEmpty(cardNo)){
            return "";
        }
        // Input longer than 18 characters yields an empty result.
        if (cardNo.length() > 18) { // 中国卡号最大长度18位
            return "";
        } else if (cardNo.length() == 18) { // 18位的是中国卡
            int i = cardNo.length() / 2;
            String monStr = cardNo.substring(0, i);
            myCardLast.append(cardNo.substring(i))
                    .append(getCNCardSupplement(CHINA_L - cardNo.length()))
                    .append(monStr);
        } else {
            // 后半段+分隔符+随机数字补位+分隔符+前半段
            int i = cardNo.length() / 2;
            String monStr = cardNo.substring(0, i);
            // For a length n under 18, the padding is 22 - n digits, which makes 24 characters in
            // total. For n = 10, the halves are 5 and 5 and the padding is 12 digits. For odd n,
            // the second half gets the extra character.
            myCardLast.append(cardNo.substring(i)).append(HKCARD).append(getHKCardSupplement(HKCARD_L - cardNo.length() - 2))
                    .append(HKCARD).append(monStr);
        }
        return myCardLast.toString();
    }

    /**
     * 解密
     */
    public static String myCardNumberDecrypt(String result) {
        StringBuffer myCardLast = new StringBuffer();
        if(TextUtils.isEmpty(result)){
            return "";
        }
        if (result.length() == CHINA_L) {// 中国大陆卡号与身份证
            String name = result.substring(0, CHINACARD);
            // Characters 0–8 hold the original second half and characters from 16 onward hold the
            // first half, since 9 + 7 padding letters = 16. Joining them in this order restores
            // the input.
            return myCardLast.append(result.substring(CHINACARD + 7)).append(name).toString();
        }
        if (result.length() == HKCARD_L && result.indexOf(HKCARD) > -1) {// 港澳台卡号
            String[] cardStr = result.split(HKCARD);
            if (cardStr != null && cardStr.length > 0) {
                return myCardLast.append(cardStr[2]).append(cardStr[0]).toString();
            }
        }
        // A 15- or 18-character input is treated as an unscrambled ID number. It is returned only
        // when IdCardVrfc.IDCardValidate returns exactly the fixed string; any other result gives
        // an empty string.
        if (result.length() == 18 || result.length() == 15) {
            if ("\u8be5\u8eab\u4efd\u8bc1\u6709\u6548\uff01".equals(IdCardVrfc.IDCardValidate(result))) {
                return result;
            } else {
                return "";
            }
        }
        // Any other length passes through unchanged, including a 24-character string without the
        // separator.
        return result;
    }

    /**
     * 获取中国卡号不足位补充值
     */
    public static String getCNCardSupplement(int length) {
        StringBuffer sb = new StringBuffer();
        try {
            char[] c = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            Random rand = new Random();
            for (int i = 0; i < length; i++) {
                sb = sb.append(c[rand.nextInt(c.length)]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return sb.toString();
        }
        return sb.toString();
    }

    /**
     * 获取港澳台卡号不足位补充值
     */
    public static String getHKCardSupplement(int length) {
        StringBuffer sb = new StringBuffer();
        Random rand = new Random();
        for (int i = 0; i < length; i++) {
            sb = sb.append(rand.nextInt(10));
        }
        return sb.toString();
    }
}
