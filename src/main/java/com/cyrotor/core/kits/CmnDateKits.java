/*
 * Date helpers built on Calendar and SimpleDateFormat. They count whole days between two dates,
 * format a Calendar or millisecond value as text, parse "yyyy-MM-dd" into a Calendar, and check
 * strictly whether a string matches a pattern. Each call creates a new SimpleDateFormat, so no
 * formatter state is shared between calls.
 */
package com.cyrotor.core.kits;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CmnDateKits {
    /**
     * 计算两个时间差(间隔天数)
     */
    public static int getDaysBetween(Date early, Date late) {
        java.util.Calendar calst = java.util.Calendar.getInstance();
        java.util.Calendar caled = java.util.Calendar.getInstance();
        calst.setTime(early);
        caled.setTime(late);
        long btime = calst.getTimeInMillis();
        long etime = caled.getTimeInMillis();
        // Integer division truncates toward zero on the raw millisecond difference, so 36 hours
        // gives 1 and 23 hours gives 0. If late precedes early, the result is negative.
        long diff = (etime - btime) / (1000 * 60 * 60 * 24);
        String str_days = String.valueOf(diff);
        return Integer.parseInt(str_days);
    }

    /**
     * @return 当前时间字符串
     */
    public static String getCurrentDate() {
        Calendar now = Calendar.getInstance();
        return dateToString(now, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @return 根据毫秒数回去日期字符串
     *
     * 给定一个毫秒数，返回“yyyy-MM-dd”的格式日期字符串
     */
    public static String getDateWithMillis(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return dateToString(c, "yyyy-MM-dd");
    }

    /**
     * @return 给定日期字符串（格式 yyyy-MM-dd）转化成Calendar
     */
    public static Calendar string2Calendar(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            calendar.setTime(sdf.parse(dateStr));
        } catch (Exception e) {
            // Every parse failure surfaces as IllegalArgumentException, with the original error
            // kept as the cause.
            throw new IllegalArgumentException("Invalid date string: " + dateStr, e);
        }
        return calendar;
    }

    /**
     * 将日期转化成字符串
     */
    public static String dateToString(Calendar c, String format) {
        // Uses the default locale, unlike the parsing methods, which fix Locale.CHINA.
        SimpleDateFormat sfm = new SimpleDateFormat(format);
        return sfm.format(c.getTime());
    }

    /**
     * 判断日期是否符合标准
     */
    public static boolean dateIsLegal(String date, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.CHINA);
        try {
            // Strict parsing rejects out-of-range fields such as month 13 instead of rolling them
            // over; any exception thrown by parse yields false.
            sdf.setLenient(false);
            sdf.parse(date);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
