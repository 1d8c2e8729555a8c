package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 伟伦 Welch Allyn VS100 (TCP, 设备码 52) 打印文本解析。
 * The print is read as a right-eye block and a left-eye block (S, C, A, optionally SE) plus a PD
 * line, line by line and token by token:
 * - an eye marker (R / RIGHT / OD, L / LEFT / OS) selects the eye for what follows;
 * - a label (S / SPH / DS, C / CYL / DC, A / AX / AXIS, SE, PD) takes the number after it, also
 *   written as "S:-1.25", "S=-1.25" or "x90" / "@90" for the axis;
 * - on a line with an eye marker, unlabelled numbers fill the columns in the order of the last
 *   header line (labels and no numbers, e.g. "Eye  S  C  A  SE"), or S, C, A, SE without one.
 * A label waits for its number over words in between ("Axis (deg) 90").
 * Signs printed apart ("- 1.25") are joined, and "°", "mm" and "D" units are dropped. Words such as
 * the cylinder convention "-cyl" / "+cyl" are skipped. SE is computed from S and C when not printed.
 * Returns null when no eye value and no PD are found.
 */
public class RefractionParser {
    private static final String KEY_S = "S";
    private static final String KEY_C = "C";
    private static final String KEY_A = "A";
    private static final String KEY_SE = "SE";
    private static final String KEY_PD = "PD";
    private static final String[] DEFAULT_COLUMNS = {KEY_S, KEY_C, KEY_A, KEY_SE};

    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    private static final Pattern LABEL_VALUE = Pattern.compile("([A-Za-z.]+)[:=]([+-]?[\\d.]+.*)");
    private static final Pattern AXIS_VALUE = Pattern.compile("[xX×@](\\d{1,3})");

    private final Map<String, String> rightValues = new HashMap<>();
    private final Map<String, String> leftValues = new HashMap<>();
    private String pd;
    private String[] columns = DEFAULT_COLUMNS;
    /**
     * 块标记所选的眼：0 右眼，1 左眼，-1 未选
     */
    private int currentEye = -1;

    public static String hexStringToString(String s) {
        return ParserKit.hexStringToString(s);
    }

    public DioptricBean parseWelchVS100Data(String text) {
        LogKits.d("parseWelchVS100Data : " + text);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        rightValues.clear();
        leftValues.clear();
        pd = null;
        columns = DEFAULT_COLUMNS;
        currentEye = -1;

        for (String line : text.split("\r\n|\r|\n")) {
            parseLine(line);
        }

        if (rightValues.isEmpty() && leftValues.isEmpty() && TextUtils.isEmpty(pd)) {
            return null;
        }

        DioptricBean dioptricBean = new DioptricBean();
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        Map<String, String> right = rightValues;
        if (!right.isEmpty()) {
            OrSca orSca = new OrSca();
            orSca.setOr_s(right.get(KEY_S));
            orSca.setOr_c(right.get(KEY_C));
            orSca.setOr_a(right.get(KEY_A));
            orSca.setSe(getSe(right));
            orEyesMap.put(0, orSca);
            dioptricBean.setOrEar(orSca.getSe());
        }
        Map<String, String> left = leftValues;
        if (!left.isEmpty()) {
            OlSca olSca = new OlSca();
            olSca.setOl_s(left.get(KEY_S));
            olSca.setOl_c(left.get(KEY_C));
            olSca.setOl_a(left.get(KEY_A));
            olSca.setSe(getSe(left));
            olEyesMap.put(0, olSca);
            dioptricBean.setOlEal(olSca.getSe());
        }
        dioptricBean.setOrEyesMap(orEyesMap);
        dioptricBean.setOlEyesMap(olEyesMap);
        dioptricBean.setPd(pd);
        LogKits.d("parseWelchVS100Data result : " + dioptricBean);
        return dioptricBean;
    }

    /**
     * 打印的SE优先，否则 S + C/2
     */
    private static String getSe(Map<String, String> eye) {
        if (!TextUtils.isEmpty(eye.get(KEY_SE))) {
            return eye.get(KEY_SE);
        }
        if (TextUtils.isEmpty(eye.get(KEY_S))) {
            return null;
        }
        return String.valueOf(SeCalc.getSe(eye.get(KEY_S), eye.get(KEY_C)));
    }

    private void parseLine(String line) {
        String[] tokens = line.trim().split("[\\s,;|]+");
        String[] header = getHeader(tokens);
        if (header != null) {
            columns = header;
            return;
        }

        int column = -1;       // 位置列，-1 表示该行没有眼标记，不按位置取值
        String label = null;   // 等待数值的标签
        String sign = "";
        for (String raw : tokens) {
            String token = strip(raw);
            if (token.isEmpty()) {
                continue;
            }
            int marker = toEye(token);
            if (marker != -1) {
                currentEye = marker;
                column = 0;
                label = null;
                continue;
            }
            if (token.equals("+") || token.equals("-")) {
                sign = token;
                continue;
            }
            Matcher axis = AXIS_VALUE.matcher(token);
            if (axis.matches()) {
                put(KEY_A, axis.group(1));
                label = null;
                sign = "";
                continue;
            }
            Matcher labelValue = LABEL_VALUE.matcher(token);
            if (labelValue.matches() && toKey(labelValue.group(1)) != null) {
                label = toKey(labelValue.group(1));
                token = strip(labelValue.group(2));
            }
            String key = toKey(token);
            if (key != null) {
                label = key;
                sign = "";
                continue;
            }
            String number = toNumber(sign + token);
            sign = "";
            if (number == null) {
                continue;
            }
            if (label != null) {
                put(label, number);
                label = null;
            } else if (column >= 0 && column < columns.length) {
                put(columns[column], number);
                column++;
            }
        }
    }

    /**
     * PD 不分眼；其余值记到当前眼，未选眼时丢弃
     */
    private void put(String key, String value) {
        if (KEY_PD.equals(key)) {
            pd = value;
            return;
        }
        if (currentEye == -1) {
            return;
        }
        (currentEye == 0 ? rightValues : leftValues).put(key, value);
    }

    /**
     * 表头行：至少两个标签，没有眼标记也没有数值；返回各列的标签
     */
    private static String[] getHeader(String[] tokens) {
        List<String> keys = new ArrayList<>();
        for (String raw : tokens) {
            String token = strip(raw);
            if (toEye(token) != -1 || toNumber(token) != null) {
                return null;
            }
            String key = toKey(token);
            if (key != null) {
                keys.add(key);
            }
        }
        return keys.size() < 2 ? null : keys.toArray(new String[0]);
    }

    /**
     * 去掉两端的括号、冒号、等号和单位
     */
    private static String strip(String token) {
        String t = token.replaceAll("^[(\\[]+|[)\\]:=]+$", "");
        t = t.replace("°", "");
        String lower = t.toLowerCase(Locale.ROOT);
        if (lower.length() > 2 && lower.endsWith("mm") && Character.isDigit(lower.charAt(lower.length() - 3))) {
            t = t.substring(0, t.length() - 2);
        } else if (lower.length() > 1 && lower.endsWith("d") && Character.isDigit(lower.charAt(lower.length() - 2))) {
            t = t.substring(0, t.length() - 1);
        }
        return t;
    }

    private static int toEye(String token) {
        switch (token.toUpperCase(Locale.ROOT)) {
            case "R":
            case "RIGHT":
            case "OD":
                return 0;
            case "L":
            case "LEFT":
            case "OS":
                return 1;
            default:
                return -1;
        }
    }

    private static String toKey(String token) {
        switch (token.toUpperCase(Locale.ROOT)) {
            case "S":
            case "SPH":
            case "SPHERE":
            case "DS":
                return KEY_S;
            case "C":
            case "CYL":
            case "CYLINDER":
            case "DC":
                return KEY_C;
            case "A":
            case "AX":
            case "AXIS":
            case "X":
            case "@":
                return KEY_A;
            case "SE":
            case "S.E":
            case "S.E.":
                return KEY_SE;
            case "PD":
                return KEY_PD;
            default:
                return null;
        }
    }

    private static String toNumber(String token) {
        return NUMBER.matcher(token).matches() ? token : null;
    }
}
