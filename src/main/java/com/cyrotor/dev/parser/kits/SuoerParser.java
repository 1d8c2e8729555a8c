/*
 * Converts raw output from several refraction devices into a DioptricBean with one left-eye and
 * one right-eye entry under key 0, plus spherical equivalents and PD. Each parse method reads one
 * input form: a regex-matched stream of text records, a JSON document mapped by Gson to
 * MeiWoResult or MicroClearEntity, or a string of fixed eight-character columns. Helper methods
 * clean single values: transferData rounds raw numbers to quarter steps, getSubStr cuts one
 * column, and the reformat methods strip unit and bound symbols.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.MeiWoResult;
import com.cyrotor.dev.parser.bean.MicroClearEntity;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SuoerParser {

    /**
     * True when at least one record matches the same pattern parseSuowei uses, so a true result
     * means parseSuowei has a record to read.
     */
    public static boolean isMatchSuowei(String rawData) {
        if (TextUtils.isEmpty(rawData))
            return false;
        String regExp = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})(\\d{2})[\\s\\S]+?FE";
        Matcher matcher = Pattern.compile(regExp).matcher(rawData);
        if (!matcher.find()) {
            return false;
        }
        return true;
    }

    public static DioptricBean parseMeiWo(String rawData) {
        if (TextUtils.isEmpty(rawData))
            return null;
        // There is no try block here. Malformed JSON, a missing list, fewer than eight entries in
        // OS or OD, or fewer than two in BINO throws to the caller.
        MeiWoResult result = new Gson().fromJson(rawData, MeiWoResult.class);
        DioptricBean dioptricBean = new DioptricBean();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        OlSca olSca = new OlSca();
        List<String> oS = result.getOS();
        // Entries 6, 5, 4 and 7 fill sphere, cylinder, axis and SE. The axis is stored as
        // received, while the other three go through transferData.
        olSca.setOl_s(transferData(oS.get(6)));
        olSca.setOl_c(transferData(oS.get(5)));
        olSca.setOl_a(oS.get(4));
        olEyesMap.put(0, olSca);

        dioptricBean.setOlEal(transferData(oS.get(7)));
        dioptricBean.setOlEyesMap(olEyesMap);

        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        OrSca orSca = new OrSca();
        List<String> oD = result.getOD();
        orSca.setOr_s(transferData(oD.get(6)));
        orSca.setOr_c(transferData(oD.get(5)));
        orSca.setOr_a(oD.get(4));
        orEyesMap.put(0, orSca);
        dioptricBean.setOrEar(transferData(oD.get(7)));
        dioptricBean.setOrEyesMap(orEyesMap);

        // Integer division drops the fraction, so "6250" becomes 62.
        dioptricBean.setPd(Integer.parseInt(result.getBINO().get(1)) / 100 + "");
        return dioptricBean;
    }

    public static String transferData(String data) {
        // 取绝对值按 25 的步长四舍五入，再除以 100 得到度数
        String s = "";
        // Example: "-137" has remainder 12, which is below 12.5, so it rounds down to 125 and
        // gives "-1.25". "138" has remainder 13 and rounds up to 150, giving "+1.5" because float
        // text drops the trailing zero. A value that rounds to 0 gives "0" with no sign.
        // Non-numeric input throws NumberFormatException.
        float value = Float.parseFloat(data);
        float abs = Math.abs(value);
        float remainder = abs % 25;
        float roundedAbs = remainder < 12.5f ? abs - remainder :
                abs - remainder + 25;
        float diopters = roundedAbs / 100;
        if (Math.abs(diopters) < 0.0001) {
            s = "0";
        } else {
            s = (value > 0) ? "+" + diopters : "-" + diopters;
        }

        return s;
    }

    public static DioptricBean parseSuowei(String rawData) {
        if (TextUtils.isEmpty(rawData))
            return null;

        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        DioptricBean dioptricBean = new DioptricBean();
        OlSca olSca = new OlSca();
        OrSca orSca = new OrSca();
        String ol_s = null;
        String ol_c = null;
        String or_s = null;
        String or_c = null;
        // The lazy tail ends each match at the first "FE" after the numbers, so each find() call
        // steps through one record.
        String regExp = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})(\\d{2})[\\s\\S]+?FE";
        Matcher matcher = Pattern.compile(regExp).matcher(rawData);
        try {
            // A later record for the same eye overwrites the earlier values, and PD comes from
            // whichever record matched last.
            while (matcher.find()) {
                // 分组：1 眼别(1 右眼, 2 左眼)，5 S，7 C，9 轴位，17 PD
                String eyeFlag = matcher.group(1);
                // 右眼
                if (TextUtils.equals(eyeFlag, "1")) {
                    LogKits.d("suowei: 解析 右眼:" + matcher.group(0));

                    or_s = matcher.group(5);
                    or_c = matcher.group(7);

                    orSca.setOr_s(matcher.group(5));
                    orSca.setOr_c(matcher.group(7));
                    orSca.setOr_a(matcher.group(9));
                    dioptricBean.setPd(matcher.group(17));
                    orEyesMap.put(0, orSca);
                    // 左眼
                } else if (TextUtils.equals(eyeFlag, "2")) {
                    LogKits.d("suowei: 解析 左眼:" + matcher.group(0));

                    ol_s = matcher.group(5);
                    ol_c = matcher.group(7);

                    olSca.setOl_s(matcher.group(5));
                    olSca.setOl_c(matcher.group(7));
                    olSca.setOl_a(matcher.group(9));
                    dioptricBean.setPd(matcher.group(17));
                    olEyesMap.put(0, olSca);
                }
            }

            // SE uses the last sphere and cylinder seen for each eye, with cylinder passed first.
            // An eye with no record passes two nulls.
            BigDecimal leftSe = NidekParser.getSe(ol_c, ol_s);
            BigDecimal rightSe = NidekParser.getSe(or_c, or_s);
            dioptricBean.setOlEal(String.valueOf(leftSe));
            dioptricBean.setOrEar(String.valueOf(rightSe));
            dioptricBean.setOlEyesMap(olEyesMap);
            dioptricBean.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dioptricBean;
    }

    public static DioptricBean parseMocular(String rawData) {
        if (TextUtils.isEmpty(rawData))
            return null;
        try {

            Map<Integer, OrSca> orEyesMap = new HashMap<>();
            Map<Integer, OlSca> olEyesMap = new HashMap<>();
            DioptricBean dioptricBean = new DioptricBean();
            OlSca olSca = new OlSca();
            OrSca orSca = new OrSca();

            // 字符长度小于最小描述范围
            if (rawData.length() <= 64)
                return null;
            // Field ids 2 and 3 hold left and right SE, 4 and 5 hold left and right sphere, and 6
            // and 7 hold left and right cylinder.
            dioptricBean.setOlEal(getSubStr(rawData, 2));
            dioptricBean.setOrEar(getSubStr(rawData, 3));
            olSca.setOl_s(getSubStr(rawData, 4));
            olSca.setOl_c(getSubStr(rawData, 6));
            orSca.setOr_s(getSubStr(rawData, 5));
            orSca.setOr_c(getSubStr(rawData, 7));
            // 长度大于96时才有PD和轴位数值，否则直接略过
            if (rawData.length() > 96) {
                dioptricBean.setPd(getSubStr(rawData, 8));
                olSca.setOl_a(getSubStr(rawData, 10));
                orSca.setOr_a(getSubStr(rawData, 11));
            }
            olEyesMap.put(0, olSca);
            orEyesMap.put(0, orSca);
            dioptricBean.setOlEyesMap(olEyesMap);
            dioptricBean.setOrEyesMap(orEyesMap);
            return dioptricBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getSubStr(String rawData, int id) {
        // Field id covers characters id*8 to id*8+7, so id 2 reads characters 16 to 23. A column
        // holding only "/" becomes an empty string.
        String field = rawData.substring(id * 8, (id + 1) * 8).trim();
        return TextUtils.equals("/", field) ? "" : field;
    }

    public static DioptricBean parseWeiQing(String rawData) {
        if (TextUtils.isEmpty(rawData))
            return null;
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        DioptricBean dioptricBean = new DioptricBean();
        OlSca olSca = new OlSca();
        OrSca orSca = new OrSca();
        try {
            // Unlike the other parsers, this one does not return null on failure. A
            // device-reported failure or any exception sets failTag and failReason on a bean that
            // is still returned, and the eye maps are set only on the success path.
            MicroClearEntity microClearEntity = new Gson().fromJson(rawData, MicroClearEntity.class);
            if (microClearEntity.isFail()) {
                dioptricBean.failTag = DioptricBean.FAIL_TAG;
                dioptricBean.failReason = microClearEntity.reason;
            } else {
                String orS = reformatS(microClearEntity.data.DS_OD);
                String orC = reformatC(microClearEntity.data.DC_OD);
                orSca.setOr_s(orS);
                orSca.setOr_c(orC);
                orSca.setOr_a(reformatAxis(microClearEntity.data.Axis_OD));
                orEyesMap.put(0, orSca);

                String olS = reformatS(microClearEntity.data.DS_OS);
                String olC = reformatC(microClearEntity.data.DC_OS);
                olSca.setOl_s(olS);
                olSca.setOl_c(olC);
                olSca.setOl_a(reformatAxis(microClearEntity.data.Axis_OS));
                olEyesMap.put(0, olSca);
                dioptricBean.setPd(reformatPd(microClearEntity.data.Pupil_Distance));
                // SE is computed from the cleaned strings, so bound symbols are already stripped.
                // Cylinder goes first, as in parseSuowei.
                BigDecimal leftSe = NidekParser.getSe(olC, olS);
                BigDecimal rightSe = NidekParser.getSe(orC, orS);
                dioptricBean.setOlEal(String.valueOf(leftSe));
                dioptricBean.setOrEar(String.valueOf(rightSe));
                dioptricBean.setOlEyesMap(olEyesMap);
                dioptricBean.setOrEyesMap(orEyesMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
            dioptricBean.failTag = DioptricBean.FAIL_TAG;
            dioptricBean.failReason = "解析错误";
        }
        return dioptricBean;
    }

    private static String reformatPd(String data) {
        if (TextUtils.isEmpty(data)) return "";
        // Example: "62mm" becomes "62".
        return data.replace("mm", "");
    }

    private static String reformatAxis(String data) {
        if (TextUtils.isEmpty(data)) return "";
        // A lone "-" maps to "0". Otherwise "@" and "°" are stripped, so "@90°" gives "90".
        if (TextUtils.equals(data, "-")) {
            data = "0";
            return data;
        }
        return data.replace("@", "").replace("°", "");
    }

    private static String reformatS(String data) {
        if (TextUtils.isEmpty(data)) return "";
        // Drops bound symbols, so "≤-10.00" becomes "-10.00".
        return data.replace("≥", "").replace("≤", "");
    }

    private static String reformatC(String data) {
        if (TextUtils.isEmpty(data)) return "";
        // A lone "-" becomes "0", and any other text passes through unchanged.
        if (TextUtils.equals(data, "-")) {
            data = "0";
            return data;
        }
        return data;
    }
}
