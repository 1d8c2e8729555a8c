/*
 * Static helpers that parse, format, compare and shift calendar dates, mostly given as
 * "yyyy-MM-dd" strings. Most methods parse text into a Date, read or adjust it through a Calendar
 * in the default time zone, and format the result back with one of the shared pattern fields or a
 * fresh SimpleDateFormat. Failure handling differs per method: some fall back to the current time,
 * some return null, 0, -1 or -2, and others throw.
 */
package com.cyrotor.core.kits;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateKits {
    /**
     * Shared "yyyy-MM-dd" formatter, used for both parsing and formatting by getCurDate, the week
     * and month helpers, compareTo and the day-shifting methods.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Year and month label pattern, used only by getYearAndMonth.
     */
    private static SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy年MM月");

    /**
     * Month and day label pattern, used only by getMonthAndDay.
     */
    private static SimpleDateFormat dateFormat3 = new SimpleDateFormat("MM月dd日");

    /**
     * Month, day and dotted time pattern, used only by getCurDate2.
     */
    private static SimpleDateFormat dateFormat4 = new SimpleDateFormat("MM月dd日HH.mm.ss");

    /**
     * Returns a Calendar at midnight of the parsed day; on null or unparseable input it keeps the
     * current time instead, so the caller cannot tell a failure from today.
     */
    public static Calendar string2Calendar(String date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                Date mDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
                calendar.setTime(mDateTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return calendar;
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone; null or unparseable input returns 0.
     */
    public static long dateStr2Millis(String dateString) {
        if (dateString != null) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateString);
                if (date != null) {
                    return date.getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public static boolean dateIsLegal(String source, String format) {
        // Non-lenient parsing rejects out-of-range fields, so month 13 fails instead of rolling
        // into the next year; a null source or an invalid pattern also ends in false.
        SimpleDateFormat sdf = new SimpleDateFormat(format,Locale.CHINA);
        try {
            sdf.setLenient(false);
            sdf.parse(source);
        } catch (Exception e) {//如果throw java.text.ParseException或者NullPointerException，就说明格式不对
            return false;
        }
        return true;
    }

    /**
     * 将日期简化为“yyyy-MM-dd”格式
     * @param dateTime 日期字符串
     */
    public static String parseSimple(String dateTime) {
        String date = dateTime;
        // Null falls back to today's date; longer text is cut to its first 10 characters, so
        // "yyyy-MM-dd HH:mm:ss" keeps only its date part, and shorter text is returned unchanged.
        if (date == null) {
            date = DateKits.getCurDate();
        }
        if (date.length() > 10) {
            return date.substring(0, 10);
        }
        return date;
    }

    public static Date parse(String strDate) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(strDate);
    }

    public static int getAge(String birthday) throws ParseException {
        Date date = parse(birthday);
        return getAge(date);
    }

    /**
     * The years are subtracted first, then one is taken off if this year's birthday has not come
     * yet. Example: born month 5, day 20; on month 5, day 19, thirty years later, the age is 30 -
     * 1 = 29.
     */
    public static int getAge(Date birthDay) throws IllegalArgumentException {
        Calendar cal = Calendar.getInstance();
        if (cal.getTime().before(birthDay)) { //出生日期晚于当前时间，无法计算
            throw new IllegalArgumentException(
                    "The birthDay is before Now. It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        // The current year, month and day must be read before the same Calendar is reused for the
        // birthday.
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH) + 1;
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                // monthNow==monthBirth
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                    }
                } else {
                    // monthNow<monthBirth
                    age--;
                }
            }
        return age;
    }

    public static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();//获取当前日期
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String getCurDate() {
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String getCurDate2() {
        Date date = new Date();
        return dateFormat4.format(date);
    }

    public static int getMondayPlus(String sDate) {
        // Unparseable input is ignored, so the offset is computed for today.
        Calendar cd = Calendar.getInstance();
        try {
            cd.setTime(dateFormat.parse(sDate));
        } catch (Exception e) {
        }
        // Returns the day offset to the Monday of a Monday-to-Sunday week: Sunday (1) gives -6,
        // Tuesday (3) gives 2 - 3 = -1, and Monday gives 0.
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK); // 获得该日期是一周的第几天，星期日是第一天，星期一是第二天......

        if (dayOfWeek == Calendar.SUNDAY) {
            return -6;
        } else {
            return 2 - dayOfWeek;
        }

    }

    /**
     * 获得指定周的第一天
     *
     * @param strDate yyyy-MM-dd
     */
    public static String getFirstDayOfWeek(String strDate) {
        Date date;
        try {
            // Unparseable text returns null.
            date = parse(strDate);
            if (date == null) {
                return null;
            }
        } catch (ParseException e1) {
            return null;
        }
        Date firstDate = getFirstDayOfWeek(date);
        return dateFormat.format(firstDate);
    }

    /**
     * 获得指定周的第一天
     */
    public static Date getFirstDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        // The time of day from the input is kept in the result.
        calendar.setTime(date);

        // 判断要计算的日期是否是周日，如果是则减一天计算周六的，否则会出问题，计算到下一周去了
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);// 获得当前日期是一个星期的第几天

        if (dayWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        // Adds MONDAY (2) minus the weekday. Example: a Sunday first moves back to Saturday (7),
        // then 2 - 7 = -5 days, landing on the Monday six days before that Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar.getTime();
    }

    /**
     * 获得指定周的最后一天
     *
     * @param strDate yyyy-MM-dd
     */
    public static String getLastDayOfWeek(String strDate) {
        Date date = null;
        try {
            date = parse(strDate);
            if (date == null) {
                return null;
            }
        } catch (ParseException e1) {
            return null;
        }
        Date lastDate = getLastDayOfWeek(date);
        return dateFormat.format(lastDate);
    }

    /**
     * 获得指定周的最后一天
     */
    public static Date getLastDayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Sunday is already the end of the week and is returned as the same Date object.
        if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            return date;
        }
        // Adds 8 minus the weekday, e.g. Wednesday (4) moves forward 4 days to Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, 7 - calendar.get(Calendar.DAY_OF_WEEK) + 1);
        return calendar.getTime();
    }

    public static String getMinMonthDate(String date) {
        String firstday;
        // 获取指定日期所在月的第一天
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
            // The first day of the month is always 1; the matching call to getActualMaximum
            // depends on the month and leap year, so February gives 28 or 29.
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));
            firstday = dateFormat.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            // Unparseable input returns null; the same holds for getMaxMonthDate, getYearAndMonth
            // and getMonthAndDay.
            return null;
        }
        return firstday;
    }

    public static String getMaxMonthDate(String date) {
        String lastday;
        // 获取指定日期所在月的最后一天
        Calendar cal = Calendar.getInstance();

        try {
            cal.setTime(dateFormat.parse(date));
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            lastday = dateFormat.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        return lastday;
    }

    public static String getYearAndMonth(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
            return dateFormat2.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getMonthAndDay(String date) {
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(dateFormat.parse(date));
            return dateFormat3.format(cal.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 格式化日期
     *
     * @return 2014-02-02 -> 2/2
     */
    public static String formatSlashDate(String dateStr) {

        if (dateStr == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        // Relies on fixed character positions of "yyyy-MM-dd": a leading zero is dropped from the
        // month and the day, so "…-10-05" becomes "10/5"; text shorter than 10 characters yields
        // an empty string.
        if(dateStr.length()>=10){
            if (dateStr.charAt(5) != '0') {
                builder.append(dateStr.charAt(5));
            }
            builder.append(dateStr.charAt(6));

            builder.append('/');
            if (dateStr.charAt(8) != '0') {
                builder.append(dateStr.charAt(8));
            }
            builder.append(dateStr.charAt(9));
        }


        return builder.toString();

    }

    /**
     * 2014-02-02，取年份的部分
     */
    public static String formatDate2Year(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        // Returns the text before the first '-', or the whole string if there is none.
        return dateStr.split("-")[0];
    }

    /**
     * 比较两个日期格式为yyyy-MM-dd的日期
     * @param date_a 时间a
     * @param date_b 时间b
     * @return 1:date_a > date_b, 0:date_a == date_b, -1:date_a < date_b, -2:解析异常
     */
    public static int compareTo(String date_a, String date_b) {
        // Both dates parse to midnight, so equal means the same calendar day; any parse failure,
        // including null, returns -2.
        try {
            Date a = dateFormat.parse(date_a);
            Date b = dateFormat.parse(date_b);
            if(a.equals(b)) {
                return 0;
            }else if (a.before(b)) {
                return -1;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return -2;
        }
    }

    /**
     * 得到指定日期的前一天
     */
    public static String getDateBefore(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // A lenient Calendar normalizes day 0 to the last day of the previous month, so crossing
        // month and year boundaries works.
        c.set(Calendar.DATE, day - 1);

        String dayBefore = dateFormat.format(c.getTime());
        return dayBefore;
    }

    /**
     * 得到指定日期后一天
     */
    public static String getDateAfter(String specifiedDay) {
        return getDateAfter(specifiedDay, 1);
    }

    /**
     * 得到指定日期，指定天数的一天
     */
    public static String getDateAfter(String specifiedDay, int dayNumber) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = dateFormat.parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        // The day field may overflow or go negative, and the Calendar rolls it into other months;
        // a negative dayNumber moves backwards.
        c.set(Calendar.DATE, day + dayNumber);

        String dayAfter = dateFormat.format(c.getTime());
        return dayAfter;
    }

    public static int getIntervalDays(String day1, String day2) {
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = parse(day1);
            date2 = parse(day2);
        } catch (Exception e) {
            // Parse failures, including null, are rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        // Milliseconds are divided by 86,400,000 and truncated toward zero; the result is negative
        // when day2 is earlier than day1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 根据两个日期格式计算时间差
     */
    public static long get2DateSection(String nowtimeSt, String acttimeSt) {
        //例如 "2018-08-24 12:23:56"
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat acttimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date nowtime = null;
        try {
            nowtime = sdf.parse(nowtimeSt);
            Date acttime = acttimeFormat.parse(acttimeSt);
            // Positive when the first time is later, e.g. "…12:23:56" minus "…12:22:56" gives 60
            // seconds; unparseable input returns -1.
            long a = (nowtime.getTime() - acttime.getTime()) / 1000; //秒数
            return a;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

}
