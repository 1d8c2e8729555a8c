/*
 * Checks an ID number in a fixed order and returns the first failing reason as text, or VALID when
 * every check passes. The checks are length, digits, a strict birth date from 1900 up to today, a
 * known two-digit area prefix, and for 18 characters the weighted check character. A 15-digit
 * number is first widened to the 17-digit body of an 18-digit one, so both take the same path and
 * only the check-character step is skipped for them.
 */
package com.cyrotor.core.kits;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 身份证号码校验（15 位或 18 位）
 */
public class IdCardVrfc {

    /** the literal CardNoKits compares the result with, as written there */
    private static final String VALID = "\u8be5\u8eab\u4efd\u8bc1\u6709\u6548\uff01";

    /**
     * 18 位号码前 17 位的加权因子
     */
    private static final int[] WI = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * 校验码（加权和模 11 的结果为下标）
     */
    private static final char[] VI = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 省级地区编码
     */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));

    /**
     * @return VALID for a valid number, else the reason it is not
     */
    public static String IDCardValidate(String idStr) {
        if (idStr == null) {
            return "身份证号码不能为空。";
        }
        // Trimming and upper-casing accept surrounding spaces and a lower-case final x.
        String id = idStr.trim().toUpperCase(Locale.ROOT);
        // 号码长度 15 位或 18 位
        if (id.length() != 15 && id.length() != 18) {
            return "身份证号码长度应该为15位或18位。";
        }
        // 15 位号码补成 18 位的前 17 位（年份前加 19）
        String ai = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        // A widened 15-digit number is 6 + 2 + 9 = 17 characters; an 18-character number's last
        // character is left out here and checked at the end.
        if (!ai.matches("\\d{17}")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        }
        // 出生日期
        String birthday = ai.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.ROOT);
        // Non-lenient parsing rejects a date such as 19800230 instead of rolling it into March.
        format.setLenient(false);
        Date birth;
        try {
            birth = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证生日无效。";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(birth);
        // A 15-digit number always gets a 19xx year, so for it only the future-date test can fail
        // here.
        if (cal.get(Calendar.YEAR) < 1900 || birth.after(new Date())) {
            return "身份证生日不在有效范围。";
        }
        // 地区编码
        if (!AREA_CODES.contains(ai.substring(0, 2))) {
            return "身份证地区编码错误。";
        }
        // 18 位号码校验码
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WI[i];
            }
            // Example: a weighted sum of 134 gives 134 % 11 = 2, so the 18th character must be
            // VI[2], which is 'X'.
            if (id.charAt(17) != VI[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return VALID;
    }
}
