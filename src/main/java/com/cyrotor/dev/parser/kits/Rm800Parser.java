/*
 * Parses a block of hex-encoded text lines from a refraction device into a DioptricEntity.
 * getEyeResultEntity resets the shared static maps and entity, splits the hex at each "0d" pair,
 * turns each piece into text and passes it to formatHexData. formatHexData reads fixed text
 * columns through getOString, getOAString and getEAString. It stores each reading's sphere,
 * cylinder and axis under its index, stores averages under "OAR" or "OAL", and puts EAR, EAL and
 * PD on the entity. The static fields are valid only from the resets at the start of
 * getEyeResultEntity until it returns, so formatHexData needs that call to have run first.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.DioptricEntity;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;

import java.util.Map;
import java.util.TreeMap;

public class Rm800Parser {
    /**
     * Left-eye readings keyed by the index column of each OL line, plus "OAL". TreeMap sorts keys
     * as strings, so "1", "2" and "3" come before "OAL".
     */
    private static Map<String, OlSca> olEyesMap;
    private static Map<String, OrSca> orEyesMap;
    /**
     * Filled one field at a time while lines are parsed, and replaced by a new instance at the
     * start of every getEyeResultEntity call.
     */
    private static DioptricEntity dioptricEntity;

    /**
     * Sample hex text in the form getEyeResultEntity accepts.
     */
    public static final String data = "405334300d0a524d2d3830302020202020202020203031312e30352e30382020200d0a202020202020202020202020200d0a202020202020202020202020200d0a202020202020202020202020202020200d0a303031390d0a2a0d0a323031393037323231363030343420202020200d0a4f52202020312020352b20302e35302d20302e37352020380d0a4552202020312b20302e32350d0a4f52202020322020342b20302e35302d20302e37352020370d0a4552202020322b20302e352b20302e35302d20302e37352031310d0a45522020203332350d0a4f522020203320202b20302e32350d0a4f4152202b20302e35302d20302e3735202038c2a00d0a454152202b20302e32350d0a560d0a0444202031322e30300d0a2a0d0a0d0a405334300d0a524d2d3830302020202020202020203031312e30352e303820";

    /**
     * Longer sample in the same hex line format as data.
     */
    public static final String dataHex = "405334300d0a524d2d3830302020202020202020203031312e30352e30382020200d0a202020202020202020202020200d0a202020202020202020202020200d0a202020202020202020202020202020200d0a303031390d0a2a0d0a323031393037323231363030343420202020200d0a4f52202020312020352b20302e35302d20302e37352020380d0a4552202020312b20302e32350d0a4f52202020322020342b20302e35302d20302e37352020370d0a4552202020322b20302e352b20302e35302d20302e37352031310d0a45522020203332350d0a4f522020203320202b20302e32350d0a4f4152202b20302e35302d20302e3735202038c2a00d0a454152202b20302e32350d0a4f4c202020312031302b20302e37352d20302e32353136300d0a454c202020312b20302e372b20302e37352d2030350d0a4f4c202020322031302e32353136300d0a454c202020322b20302e37350d0a4f4c202020332031302b20302e37352d20302e32353136310d0a454c202020332b20302e37350d0a4f414c202b20302e37352d20302e32353136300d0a45414c202b20302e37350d0a5044202035382e350d0a560d0a0444202031322e30300d0a2a0d0a0d0a405334300d0a524d2d3830302020202020202020203031312e30352e303820";

    /**
     * 获取验光结果数值
     */
    public static DioptricEntity getEyeResultEntity(String dataHex) {
        LogKits.d("formatHexData dataHex : " + dataHex);
        // Fresh entity and maps on each call, so readings from an earlier call do not carry over.
        // The returned entity holds these same map instances.
        dioptricEntity = new DioptricEntity();
        orEyesMap = new TreeMap<String, OrSca>();
        olEyesMap = new TreeMap<String, OlSca>();

        // Splits at every "0d" text pair, so each element holds one line's hex digits. A piece
        // that converts to empty text is ignored by formatHexData.
        String[] hexLines = dataHex.split("0d");

        for (String item : hexLines) {
            formatHexData(ParserKit.hexStringToString(item));
        }

        dioptricEntity.setOlEyesMap(olEyesMap);
        dioptricEntity.setOrEyesMap(orEyesMap);
        return dioptricEntity;
    }

    private static void formatHexData(String string) {
        LogKits.d("formatHexData string : " + string);
        if (TextUtils.isEmpty(string)) {
            return;
        }

        // A newline left at the start of a line by the split would shift every fixed column read
        // by getOString and getOAString, so it is removed before any parsing.
        string = string.replace("\n", "");

        // Lines containing "@" are dropped before any key test.
        if (string.contains("@")) {
            return;
        }

        // Each key is tested in its own try block, so a failure on one key is only logged and the
        // remaining keys are still checked on the same line.
        try {
            // or 眼睛数值
            if (string.contains("OR")) {
                String[] split = getOString(string, "OR");
                OrSca orSca = new OrSca();
                orSca.setOr_s(split.length > 1 ? split[1] : "");
                orSca.setOr_c(split.length > 2 ? split[2] : "");
                orSca.setOr_a(split.length > 3 ? split[3] : "");
                // The index column is the key, so a later line with the same index replaces the
                // earlier reading.
                orEyesMap.put(split.length > 0 ? split[0] : "0", orSca);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 右眼解析出错 : " + e);
        }

        try {
            // ol 眼睛数值
            if (string.contains("OL")) {
                String[] split = getOString(string, "OL");
                OlSca olSca = new OlSca();
                olSca.setOl_s(split.length > 1 ? split[1] : "");
                olSca.setOl_c(split.length > 2 ? split[2] : "");
                olSca.setOl_a(split.length > 3 ? split[3] : "");
                olEyesMap.put(split.length > 0 ? split[0] : "0", olSca);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 左眼解析出错 : " + e);
        }

        try {
            if (string.contains("OAR")) {
                // Average lines have no index column and use their own offsets, so the returned
                // array starts with sphere.
                String[] split = getOAString(string, "OAR");
                OrSca orSca = new OrSca();
                orSca.setOr_s(split.length > 0 ? split[0] : "");
                orSca.setOr_c(split.length > 1 ? split[1] : "");
                orSca.setOr_a(split.length > 2 ? split[2] : "");
                orEyesMap.put("OAR", orSca);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 左眼均值解析出错 : " + e);
        }


        try {
            if (string.contains("OAL")) {
                String[] split = getOAString(string, "OAL");
                OlSca olSca = new OlSca();
                olSca.setOl_s(split.length > 0 ? split[0] : "");
                olSca.setOl_c(split.length > 1 ? split[1] : "");
                olSca.setOl_a(split.length > 2 ? split[2] : "");
                olEyesMap.put("OAL", olSca);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 左眼均值解析出错 : " + e);
        }

        try {
            // EAR, EAL and PD lines each carry a single value, taken as the whole line without its
            // key and spaces.
            if (string.contains("EAR")) {
                String s = getEAString(string, "EAR");
                dioptricEntity.setOrEar(s);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 右眼se解析出错 : " + e);
        }

        try {
            if (string.contains("EAL")) {
                String s = getEAString(string, "EAL");
                dioptricEntity.setOlEar(s);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 左眼se解析出错 : " + e);
        }

        try {
            if (string.contains("PD")) {
                String s = getEAString(string, "PD");
                dioptricEntity.setPd(s);
            }
        } catch (Exception e) {
            LogKits.d("拓普康 pd解析出错 : " + e);
        }


    }

    /**
     * 获取se OAO 字符串数值
     */
    private static String getEAString(String line, String key) throws Exception {
        // Every occurrence of key is replaced and all spaces dropped, so a line such as "PD  62.0"
        // gives "62.0". Any other text on the line stays in the value.
        String value = line.replace(key, " ").replace("\n", "").replace(" ", "");
        System.out.println(key + " : " + value);
        return value;
    }

    /**
     * 获取均值字符串 OA
     */
    private static String[] getOAString(String s, String key) throws Exception {
        // Sphere comes from characters 4 to 9, cylinder from 10 to 15 and axis from the last three
        // characters. A field stays empty when the line is not longer than its end column, so a
        // 12-character line yields sphere and axis but no cylinder.
        int length = s.length();

        String sphere = "";
        String cylinder = "";
        String axis = "";

        if (length > 10) {
            sphere = s.substring(4, 10).replace(" ", "");
        }
        if (s.length() > 16) {
            cylinder = s.substring(10, 16).replace(" ", "");
        }
        if (s.length() > 3) {
            axis = s.substring(s.length() - 3).replace(" ", "");
        }

        System.out.println(key + " a : " + sphere + " b : " + cylinder + " c : " + axis);

        String[] fields = new String[3];
        fields[0] = sphere;
        fields[1] = cylinder;
        fields[2] = axis;
        return fields;
    }

    /**
     * 获取or ol 字符串
     */
    private static String[] getOString(String s, String key) throws Exception {
        // Index comes from characters 2 to 5, sphere from 9 to 14, cylinder from 15 to 20 and axis
        // from the last three, each with spaces removed. Because axis is read from the end, on a
        // 20-character line it overlaps the cylinder columns while cylinder itself stays empty.
        int length = s.length();

        String index = "";
        String sphere = "";
        String cylinder = "";
        String axis = "";


        if (length > 6) {
            index = s.substring(2, 6).replace(" ", "");
        }
        if (s.length() > 15) {
            sphere = s.substring(9, 15).replace(" ", "");
        }
        if (s.length() > 21) {
            cylinder = s.substring(15, 21).replace(" ", "");
        }
        if (s.length() > 3) {
            axis = s.substring(s.length() - 3).replace(" ", "");
        }

        System.out.println(key + " index : " + index + " a : " + sphere + " b : " + cylinder + " c : " + axis);

        // Fixed order of index, sphere, cylinder and axis, which formatHexData reads by position.
        String[] fields = new String[4];
        fields[0] = index;
        fields[1] = sphere;
        fields[2] = cylinder;
        fields[3] = axis;
        return fields;
    }
}
