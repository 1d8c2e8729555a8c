/*
 * Parses refraction and curvature text from a measuring device into DioptricEntity and CurvModel
 * beans. getEyeResultEntity and parseNidekCurvature first pass the raw text through formatData,
 * split it on section markers and slice fixed-width fields from each section: sphere, cylinder and
 * axis for refraction, and mm values, powers and degrees for curvature. getEyeResultEntity builds
 * its result in static fields that each call replaces, so its calls must not overlap.
 * parseNidekAllData walks similar sections but only logs them.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.CurvBean;
import com.cyrotor.dev.parser.bean.CurvModel;
import com.cyrotor.dev.parser.bean.DioptricEntity;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NidekParser {
    /**
     * Reset at the start of every getEyeResultEntity call. The maps are keyed by reading number as
     * text and handed to the returned entity; a later call creates new maps and does not change an
     * entity already returned.
     */
    private static DioptricEntity dioptricEntity;
    private static Map<String, OlSca> olEyesMap;
    private static Map<String, OrSca> orEyesMap;
    /**
     * Two decimals for sphere and cylinder, three for spherical equivalent; DecimalFormat rounds
     * half-even by default.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private static DecimalFormat decimalThreeFormat = new DecimalFormat("0.000");
    public static String nidek_qulv = "";
    public static String nidek = "";
    public static String nidek_multi = "";
    public static String nidek_mulit_test = "";
    public static String nidek_single = "";

    /**
     * Only logs: it slices fixed-width pieces from each marked section and the two characters that
     * getPD would read, returning nothing and setting no field. Each block has its own catch, so a
     * segment too short for substring only ends that block's logging.
     */
    public static void parseNidekAllData(String dataObj) {
        if (dataObj.contains("\n")) {
            dataObj = dataObj.replace("\n", "");
            LogKits.d("contains n nidek : " + dataObj);
        }
        if (dataObj.contains("")) {
            dataObj = dataObj.replace("", "");
            LogKits.d("contains u0017 : " + dataObj);
        }
        if (dataObj.contains("")) {
            dataObj = dataObj.substring(dataObj.indexOf(""));
            LogKits.d("contains substring NIDEK nidek : " + dataObj);
            try {
                String[] keratometrys = dataObj.split("");
                LogKits.d("");
                for (int i = 0; i < keratometrys.length; i++) {
                    if (i != 0) {
                        String nidekKer = keratometrys[i];
                        LogKits.d(nidekKer.substring(0, 15));
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }

            try {
                String[] keratometrys = dataObj.split("");
                LogKits.d("");
                for (int i = 0; i < keratometrys.length; i++) {
                    if (i != 0) {
                        String nidekKer = keratometrys[i];
                        LogKits.d(nidekKer.substring(0, 15));
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }

            try {
                String substring = dataObj.substring(dataObj.lastIndexOf("") + 2, dataObj.lastIndexOf("") + 4);
                LogKits.d("");
                LogKits.d(substring);
            } catch (Exception e) {
                LogKits.d("");
            }
        }
        if (dataObj.contains("") && dataObj.contains("")) {
            try {
                String[] arcts = dataObj.split("");
                LogKits.d("");
                for (int j = 0; j < arcts.length; j++) {
                    if (j != 0 && !arcts[j].contains("NIDEK")) {
                        String arct = arcts[j];
                        LogKits.d(arct.substring(0, 13));
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }
            try {
                String[] arcts = dataObj.split("");
                LogKits.d("");
                for (int j = 0; j < arcts.length; j++) {
                    if (j != 0 && !arcts[j].contains("NIDEK")) {
                        String arct = arcts[j];
                        LogKits.d("" + j + " " + arct.substring(0, 13));
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }
        }
        LogKits.d("nidek.contains(\" L\") : " + dataObj.contains(""));
        if (dataObj.contains("")) {
            dataObj.split("");
        }
    }

    /**
     * Builds a DioptricEntity from one transmission in five stages: left readings, left extra
     * text, right readings, PD, then right extra text. Each stage has its own try block, so a
     * failure flags the entity ERROR (the extra-text stages only log) and the next stage still
     * runs; whatever was parsed is returned.
     */
    public static DioptricEntity getEyeResultEntity(String dataObj) {
        dioptricEntity = new DioptricEntity();
        orEyesMap = new TreeMap<>();
        olEyesMap = new TreeMap<>();
        String contentDataStr = formatData(dataObj);
        LogKits.d("getEyeResultEntity OL nidek : " + contentDataStr);
        String[] ql = contentDataStr.split("");
        try {
            String[] leftReadings = getEyeData(ql);
            for (int i = 0; i < leftReadings.length; i++) {
                String reading = leftReadings[i];
                OlSca olSca = new OlSca();
                // Each reading is 15 characters: sphere in 0–6, cylinder in 6–12 and axis from 12.
                // Example: "-01.25-00.50180" gives sphere -1.25, cylinder -0.50, axis 180 and SE
                // -1.500.
                String leftDsString = reading.substring(0, 6);
                String leftDcString = reading.substring(6, 12);
                if (TextUtils.isEmpty(leftDcString) || TextUtils.isEmpty(leftDsString)) {
                    continue;
                }
                String leftAString = reading.substring(12);
                int leftAxis = Integer.parseInt(leftAString);
                BigDecimal leftSe = getSe(leftDcString, leftDsString);
                float leftDsFloat = Float.valueOf(leftDsString);
                float leftDcFloat = Float.valueOf(leftDcString);
                LogKits.i("leftDsFloat : " + leftDsFloat + " leftDcFloat : " + leftDcFloat);
                // Positive values get an explicit plus sign, e.g. 0.5 becomes "+0.50"; zero and
                // negative values keep DecimalFormat's own output, such as "0.00" or "-0.75".
                olSca.setOl_s(leftDsFloat > 0 ? ("+" + decimalFormat.format(leftDsFloat)) : (decimalFormat.format(leftDsFloat) + ""));
                olSca.setOl_c(leftDcFloat > 0 ? ("+" + decimalFormat.format(leftDcFloat)) : (decimalFormat.format(leftDcFloat) + ""));
                olSca.setOl_a(leftAxis + "");
                olSca.setSe(decimalThreeFormat.format(Float.valueOf(leftSe.toString())));
                // Keys run from "1" to at most "4", so the TreeMap's string order matches numeric
                // order; because getEyeData reversed the list, key "1" holds the last of the taken
                // segments.
                olEyesMap.put((i + 1) + "", olSca);
            }
            // The key equal to the reading count holds the first segment after the split, so its
            // SE becomes OlEar; the null check covers a count whose entry was skipped.
            OlSca olScaTemp = olEyesMap.get(leftReadings.length + "");
            if (olScaTemp != null) {
                dioptricEntity.setOlEar(olScaTemp.getSe());
            }
        } catch (Exception e) {
            LogKits.e("Exception e : " + e);
            // Any bad width or number ends the left-eye loop, keeps the entries already stored and
            // flags the entity as ERROR.
            dioptricEntity.setDataType(DioptricEntity.ERROR);
            dioptricEntity.setMessage("");
        }

        // Attaches the first 13 characters of each later segment that lacks the banner string to
        // the left entry whose key equals the segment index. If no entry has that key, setOl on
        // null throws and the catch ends the loop with only a log line.
        if (contentDataStr.contains("")) {
            try {
                String[] dms = contentDataStr.split("");
                LogKits.d("");
                for (int i = 0; i < dms.length; i++) {
                    if (i != 0 && !dms[i].contains("NIDEK")) {
                        String dm = dms[i].substring(0, 13);
                        OlSca olSca = olEyesMap.get(i + "");
                        olSca.setOl(dm);
                        olEyesMap.put(i + "", olSca);
                        LogKits.d(dm);
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }
        }

        LogKits.d("getEyeResultEntity OR nidek : " + contentDataStr);
        String[] orStr = contentDataStr.split("");
        for (String orStrF : orStr) {
            LogKits.d("or String : " + orStrF);
        }

        try {
            // The right eye uses the same layout and steps as the left, filling orEyesMap and
            // OrEar.
            String[] arr = getEyeData(orStr);
            for (int i = 0; i < arr.length; i++) {
                String reading = arr[i];
                OrSca orSca = new OrSca();
                String rightDsString = reading.substring(0, 6);
                String rightDcString = reading.substring(6, 12);
                if (TextUtils.isEmpty(rightDsString) || TextUtils.isEmpty(rightDcString)) {
                    continue;
                }
                String rightAString = reading.substring(12);
                int rightAxis = Integer.parseInt(rightAString);
                BigDecimal rightSe = getSe(rightDcString, rightDsString);
                Float rightDcFloat = Float.valueOf(rightDcString);
                Float rightDsFloat = Float.valueOf(rightDsString);
                orSca.setOr_c(rightDcFloat > 0 ? ("+" + decimalFormat.format(rightDcFloat)) : decimalFormat.format(rightDcFloat));
                orSca.setOr_s(rightDsFloat > 0 ? ("+" + decimalFormat.format(rightDsFloat)) : decimalFormat.format(rightDsFloat));
                orSca.setOr_a(rightAxis + "");
                orSca.setSe(decimalThreeFormat.format(Float.valueOf(rightSe.toString())));
                orEyesMap.put((i + 1) + "", orSca);
            }
            OrSca orScaTemp = orEyesMap.get(arr.length + "");
            if (orScaTemp != null) {
                dioptricEntity.setOrEar(orScaTemp.getSe());
            }
        } catch (Exception e) {
            LogKits.e("Exception e : " + e);
            dioptricEntity.setDataType(DioptricEntity.ERROR);
            dioptricEntity.setMessage("");
        }
        try {
            String pdStr = getPD(contentDataStr);
            // Integer.valueOf drops a leading zero, so "06" is stored as "6"; if the slice is out
            // of range or not a number, PD becomes "0" and the entity is flagged ERROR.
            dioptricEntity.setPd(Integer.valueOf(pdStr) + "");
        } catch (Exception e) {
            LogKits.e("Exception e : " + e);
            dioptricEntity.setDataType(DioptricEntity.ERROR);
            dioptricEntity.setMessage("");
            dioptricEntity.setPd("0");
        }

        // Same as the left-side pass, attaching text to orEyesMap entries by segment index; a
        // missing entry ends the loop through the caught exception.
        if (contentDataStr.contains("")) {
            try {
                String[] arcts = contentDataStr.split("");
                LogKits.d("");
                for (int j = 0; j < arcts.length; j++) {
                    if (j != 0 && !arcts[j].contains("NIDEK")) {
                        String arct = arcts[j].substring(0, 13);
                        OrSca orSca = orEyesMap.get(j + "");
                        orSca.setOr(arct);
                        orEyesMap.put(j + "", orSca);
                        LogKits.d("" + j + " " + orSca);
                    }
                }
            } catch (Exception e) {
                LogKits.d("");
            }
        }
        dioptricEntity.setOlEyesMap(olEyesMap);
        dioptricEntity.setOrEyesMap(orEyesMap);
        LogKits.d("dioptricEntity : " + dioptricEntity);
        return dioptricEntity;
    }

    private static String[] getEyeCurvatureData(String[] q) throws Exception {
        List<String> qList = new ArrayList<>();
        for (int i = 0; i < q.length; i++) {
            if (i != 0) {
                if (q[i].contains("NIDEK")) {
                    continue;
                }
                String qDataStr = q[i].substring(0, 13);
                qList.add(qDataStr);
            }
        }
        String[] ar = qList.toArray(new String[0]);
        return ar;
    }

    /**
     * Returns the first 15 characters of segments 1 to 4 in reverse order; segment 0 is the text
     * before the first marker, and later segments are ignored. A segment shorter than 15
     * characters makes substring throw, which the caller treats as a parse error.
     */
    private static String[] getEyeData(String[] q) throws Exception {
        List<String> qList = new ArrayList<>();
        for (int i = 0; i < q.length; i++) {
            if (i != 0) {
                if (i > 4) {
                    break;
                }
                String qDataStr = q[i].substring(0, 15);
                qList.add(qDataStr);
            }
        }
        Collections.reverse(qList);
        String[] ar = qList.toArray(new String[0]);
        return ar;
    }

    /**
     * Takes the two characters at offsets 2 and 3 past the last occurrence of the marker; a slice
     * past the end throws to the caller, which then stores PD as "0".
     */
    private static String getPD(String content) throws Exception {
        String pd = content.substring(content.lastIndexOf("") + 2, content.lastIndexOf("") + 4);
        LogKits.d("" + pd);
        return pd;
    }

    /**
     * Normalises raw text before parsing: removes line feeds, strips a second literal, keeps only
     * the text from the last occurrence of the start marker so that earlier blocks are ignored,
     * and removes the word TONOREF. Each step runs only when its text is present.
     */
    private static String formatData(String dataObj) {
        if (dataObj.contains("\n")) {
            dataObj = dataObj.replace("\n", "");
            LogKits.d("contains n nidek : " + dataObj);
        }
        if (dataObj.contains("")) {
            dataObj = dataObj.replace("", "");
            LogKits.d("contains u0017 : " + dataObj);
        }
        if (dataObj.contains("")) {
            dataObj = dataObj.substring(dataObj.lastIndexOf(""));
            LogKits.d("contains DRM NIDEK nidek : " + dataObj);
        }
        if (dataObj.contains("TONOREF")) {
            dataObj = dataObj.replace("TONOREF", "");
            LogKits.d("contains TONOREF NIDEK nidek : " + dataObj);
        }
        return dataObj;
    }

    /**
     * Takes cylinder first, then sphere, and computes spherical equivalent as sphere plus half the
     * cylinder; an empty cylinder counts as 0 and an empty sphere returns 0. Example: dc "-0.50"
     * and ds "-1.25" give -0.25 + -1.25 = -1.50. Non-numeric text makes Double.valueOf throw
     * NumberFormatException.
     */
    public static BigDecimal getSe(String dc, String ds) {
        if (TextUtils.isEmpty(dc)) {
            dc = "0";
        }
        if (TextUtils.isEmpty(ds)) {
            return new BigDecimal(0);
        }
        BigDecimal dcValue = BigDecimal.valueOf(Double.valueOf(dc));
        BigDecimal dsValue = BigDecimal.valueOf(Double.valueOf(ds));
        BigDecimal se = dcValue.multiply(BigDecimal.valueOf(0.5)).add(dsValue);
        LogKits.d("getSe se : " + se);
        return se;
    }

    private static float formatNum(int bit, float a) {
        BigDecimal bigDecimal = new BigDecimal(a);
        a = bigDecimal.setScale(bit, BigDecimal.ROUND_HALF_UP).floatValue();
        return a;
    }

    private static String CL = "";
    private static String CR = "";

    /**
     * Reads one curvature reading per eye: the text split on CL fills the left bean, and the text
     * split on CR fills the right bean. Nothing is parsed unless both occur. A failure is printed
     * and leaves that bean partly or wholly at its defaults, and both beans are always set on the
     * returned model.
     */
    public static CurvModel parseNidekCurvature(String dataObj) {
        CurvModel curvModel = new CurvModel();
        CurvBean rightCurv = new CurvBean();
        CurvBean leftCurv = new CurvBean();
        String nidekContentStr = formatData(dataObj);
        if (nidekContentStr.contains(CL) && nidekContentStr.contains(CR)) {
            try {
                String[] q = nidekContentStr.split(CL);
                System.out.println("");
                // Walks the segments from the end back to index 1, so the last qualifying reading
                // in the text wins; segments with the banner string or shorter than 44 characters
                // are passed over, and the loop stops at the first match.
                for (int i = q.length - 1; i > 0; i--) {
                    if (q[i].contains("NIDEK")) {
                        continue;
                    }
                    String qDataStr = q[i];
                    if (qDataStr.length() >= 44) {
                        // Layout of the 44-character reading: mm value in 0–5, second mm value in
                        // 5–10 and degrees in 10–13. The reading is then split again, and the
                        // second piece supplies D in its characters 0–5 and D1 in 5–10.
                        String reading = qDataStr.substring(0, 44);
                        String lx = reading.substring(0, 5);
                        String ly = reading.substring(5, 10);
                        String ld = reading.substring(10, 13);
                        String[] lw = reading.split("");
                        String ls = lw[1].substring(0, 5);
                        String lc = lw[1].substring(5, 10);
                        LogKits.d(i + "" + lx + "" + ly + "" + ld + "" + ls + "" + lc);
                        leftCurv.setMm(Double.valueOf(lx));
                        leftCurv.setD(Double.valueOf(ls));
                        leftCurv.setDeg(Integer.valueOf(ld));
                        leftCurv.setMm1(Double.valueOf(ly));
                        leftCurv.setD1(Double.valueOf(lc));
                        break;
                    }
                }
            } catch (Exception e) {
                System.out.println("" + e);
            }

            try {
                // Same slicing for the right eye, split on CR instead of CL.
                String[] x = nidekContentStr.split(CR);
                System.out.println("");
                for (int i = x.length - 1; i > 0; i--) {
                    if (x[i].contains("NIDEK")) {
                        continue;
                    }
                    String qDataStr = x[i];
                    if (qDataStr.length() >= 44) {
                        String reading = qDataStr.substring(0, 44);
                        String lx = reading.substring(0, 5);
                        String ly = reading.substring(5, 10);
                        String ld = reading.substring(10, 13);
                        String[] lw = reading.split("");
                        String ls = lw[1].substring(0, 5);
                        String lc = lw[1].substring(5, 10);
                        LogKits.d(i + "" + lx + "" + ly + "" + ld + "" + ls + "" + lc);
                        rightCurv.setMm(Double.valueOf(lx));
                        rightCurv.setD(Double.valueOf(ls));
                        rightCurv.setDeg(Integer.valueOf(ld));
                        rightCurv.setMm1(Double.valueOf(ly));
                        rightCurv.setD1(Double.valueOf(lc));
                        break;
                    }
                }
            } catch (Exception e) {
                System.out.println("" + e);
            }
        }
        curvModel.setCurvatureEntityLeft(leftCurv);
        curvModel.setCurvatureEntityRight(rightCurv);
        return curvModel;
    }
}
