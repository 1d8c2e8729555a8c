/*
 * Parses a numeric string to double after trimming surrounding whitespace; a null value throws
 * NullPointerException.
 */
package obtatia.cn.eyetest.eyeonlinelib.utils;

public class ObjectUtils {

    /**
     * 字符串转 double，不是数字时抛出 NumberFormatException（由调用处处理）。
     */
    public static double getDoubleValue(String value) {
        return Double.parseDouble(value.trim());
    }
}
