/*
 * Formats a Date as year-month-day in the default time zone, building a fresh SimpleDateFormat on
 * each call so no instance is shared between threads.
 */
package obtatia.cn.eyetest.eyeonlinelib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 日期字符串 yyyy-MM-dd，用在按天区分的 MMKV 键里。
     */
    public static String getDateStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
