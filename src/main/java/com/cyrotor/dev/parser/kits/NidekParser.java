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
    private static DioptricEntity dioptricEntity;
    private static Map<String, OlSca> olEyesMap;
    private static Map<String, OrSca> orEyesMap;
    private static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private static DecimalFormat decimalThreeFormat = new DecimalFormat("0.000");
    public static String nidek_qulv = "";
    public static String nidek = "";
    public static String nidek_multi = "";
    public static String nidek_mulit_test = "";
    public static String nidek_single = "";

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

    public static DioptricEntity getEyeResultEntity(String dataObj) {
        dioptricEntity = new DioptricEntity();
        orEyesMap = new TreeMap<>();
        olEyesMap = new TreeMap<>();
        String contentDataStr = formatData(dataObj);
        LogKits.d("getEyeResultEntity OL nidek : " + contentDataStr);
        String[] ql = contentDataStr.split("");
        try {
            String[] arrr = getEyeData(ql);
            for (int i = 0; i < arrr.length; i++) {
                String OLO = arrr[i];
                OlSca olSca = new OlSca();
                String leftDsString = OLO.substring(0, 6);
                String leftDcString = OLO.substring(6, 12);
                if (TextUtils.isEmpty(leftDcString) || TextUtils.isEmpty(leftDsString)) {
                    continue;
                }
                String leftAString = OLO.substring(12);
                int leftInt = Integer.parseInt(leftAString);
                BigDecimal leftSe = getSe(leftDcString, leftDsString);
                float leftDsFloat = Float.valueOf(leftDsString);
                float leftDcFloat = Float.valueOf(leftDcString);
                LogKits.i("leftDsFloat : " + leftDsFloat + " leftDcFloat : " + leftDcFloat);
                olSca.setOl_s(leftDsFloat > 0 ? ("+" + decimalFormat.format(leftDsFloat)) : (decimalFormat.format(leftDsFloat) + ""));
                olSca.setOl_c(leftDcFloat > 0 ? ("+" + decimalFormat.format(leftDcFloat)) : (decimalFormat.format(leftDcFloat) + ""));
                olSca.setOl_a(leftInt + "");
                olSca.setSe(decimalThreeFormat.format(Float.valueOf(leftSe.toString())));
                olEyesMap.put((i + 1) + "", olSca);
            }
            OlSca olScaTemp = olEyesMap.get(arrr.length + "");
            if (olScaTemp != null) {
                dioptricEntity.setOlEar(olScaTemp.getSe());
            }
        } catch (Exception e) {
            LogKits.e("Exception e : " + e);
            dioptricEntity.setDataType(DioptricEntity.ERROR);
            dioptricEntity.setMessage("");
        }

        if (contentDataStr.contains("")) {
            try {
                String[] dms = contentDataStr.split("");
                LogKits.d("");
                for (int i = 0; i < dms.length; i++) {
                    if (i != 0 && !dms[i].contains("NIDEK")) {
                        String dm = dms[i].substring(0, 13);
                        OlSca olSca = olEyesMap.get((i + 1) + "");
                        olSca.setOl(dm);
                        olEyesMap.put((i + 1) + "", olSca);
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
            String[] arr = getEyeData(orStr);
            for (int i = 0; i < arr.length; i++) {
                String OR = arr[i];
                OrSca orSca = new OrSca();
                String rightDsString = OR.substring(0, 6);
                String rightDcString = OR.substring(6, 12);
                if (TextUtils.isEmpty(rightDsString) || TextUtils.isEmpty(rightDcString)) {
                    continue;
                }
                String rightAString = OR.substring(12);
                int rightInt = Integer.parseInt(rightAString);
                BigDecimal rightSe = getSe(rightDcString, rightDsString);
                Float rightDsFloat = Float.valueOf(rightDcString);
                Float rightDcFloat = Float.valueOf(rightDsString);
                orSca.setOr_c(rightDsFloat > 0 ? ("+" + decimalFormat.format(rightDsFloat)) : decimalFormat.format(rightDsFloat));
                orSca.setOr_s(rightDcFloat > 0 ? ("+" + decimalFormat.format(rightDcFloat)) : decimalFormat.format(rightDcFloat));
                orSca.setOr_a(rightInt + "");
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
            dioptricEntity.setPd(Integer.valueOf(pdStr) + "");
        } catch (Exception e) {
            LogKits.e("Exception e : " + e);
            dioptricEntity.setDataType(DioptricEntity.ERROR);
            dioptricEntity.setMessage("");
            dioptricEntity.setPd("0");
        }

        if (contentDataStr.contains("")) {
            try {
                String[] arcts = contentDataStr.split("");
                LogKits.d("");
                for (int j = 0; j < arcts.length; j++) {
                    if (j != 0 && !arcts[j].contains("NIDEK")) {
                        String arct = arcts[j].substring(0, 13);
                        OrSca orSca = orEyesMap.get((j + 1) + "");
                        orSca.setOr(arct);
                        orEyesMap.put((j + 1) + "", orSca);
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

    private static String[] getEyeSurvatureData(String[] q) throws Exception {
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
        String[] ar = (String[]) qList.toArray(new String[0]);
        return ar;
    }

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
        String[] ar = (String[]) qList.toArray(new String[0]);
        return ar;
    }

    private static String getPD(String pd) throws Exception {
        String pdS = pd.substring(pd.lastIndexOf("") + 2, pd.lastIndexOf("") + 4);
        LogKits.d("" + pdS);
        return pdS;
    }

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

    public static BigDecimal getSe(String dc, String ds) {
        if (TextUtils.isEmpty(dc)) {
            dc = "0";
        }
        if (TextUtils.isEmpty(ds)) {
            return new BigDecimal(0);
        }
        BigDecimal rightDc = BigDecimal.valueOf(Double.valueOf(dc));
        BigDecimal rightDs = BigDecimal.valueOf(Double.valueOf(ds));
        BigDecimal se = rightDc.multiply(BigDecimal.valueOf(0.5)).add(rightDs);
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

    public static CurvModel parseNidekCurvature(String dataObj) {
        CurvModel curvModel = new CurvModel();
        CurvBean curvBean = new CurvBean();
        CurvBean lEntity = new CurvBean();
        String nidekContentStr = formatData(dataObj);
        if (nidekContentStr.contains(CL) && nidekContentStr.contains(CR)) {
            try {
                String[] q = nidekContentStr.split(CL);
                System.out.println("");
                for (int i = q.length - 1; i > 0; i--) {
                    if (q[i].contains("NIDEK")) {
                        continue;
                    }
                    String qDataStr = q[i];
                    if (qDataStr.length() >= 44) {
                        String QDataStr = qDataStr.substring(0, 44);
                        String lx = QDataStr.substring(0, 5);
                        String ly = QDataStr.substring(5, 10);
                        String ld = QDataStr.substring(10, 13);
                        String[] lw = QDataStr.split("");
                        String ls = lw[1].substring(0, 5);
                        String lc = lw[1].substring(5, 10);
                        LogKits.d(i + "" + lx + "" + ly + "" + ld + "" + ls + "" + lc);
                        lEntity.setMm(Double.valueOf(lx));
                        lEntity.setD(Double.valueOf(ls));
                        lEntity.setDeg(Integer.valueOf(ld));
                        lEntity.setMm1(Double.valueOf(ly));
                        lEntity.setD1(Double.valueOf(lc));
                        break;
                    }
                }
            } catch (Exception e) {
                System.out.println("" + e);
            }

            try {
                String[] x = nidekContentStr.split(CR);
                System.out.println("");
                for (int i = x.length - 1; i > 0; i--) {
                    if (x[i].contains("NIDEK")) {
                        continue;
                    }
                    String qDataStr = x[i];
                    if (qDataStr.length() >= 44) {
                        String QDataStr = qDataStr.substring(0, 44);
                        String lx = QDataStr.substring(0, 5);
                        String ly = QDataStr.substring(5, 10);
                        String ld = QDataStr.substring(10, 13);
                        String[] lw = QDataStr.split("");
                        String ls = lw[1].substring(0, 5);
                        String lc = lw[1].substring(5, 10);
                        LogKits.d(i + "" + lx + "" + ly + "" + ld + "" + ls + "" + lc);
                        curvBean.setMm(Double.valueOf(lx));
                        curvBean.setD(Double.valueOf(ls));
                        curvBean.setDeg(Integer.valueOf(ld));
                        curvBean.setMm1(Double.valueOf(ly));
                        curvBean.setD1(Double.valueOf(lc));
                        break;
                    }
                }
            } catch (Exception e) {
                System.out.println("" + e);
            }
        }
        curvModel.setCurvatureEntityLeft(lEntity);
        curvModel.setCurvatureEntityRight(curvBean);
        return curvModel;
    }
}
