/*
 * Parses per-eye measurement values (SE, S, C, axis, PD) into result beans from two kinds of
 * input: fixed-layout byte packets and text strings. For byte packets, parseSuoweiByte checks the
 * declared payload length, then reads each field from a fixed offset as ASCII bytes through
 * hexStringToString, range-checks it against the LIMIT constants and stores it in a CmnSca;
 * parseRightEye4Suowei and parseLeftEye4Suowei copy that result into side-specific beans. Problems
 * are collected through commEyesSetExceptionCause into two message builders, and their joined text
 * becomes the analysis message. Text input is sliced at fixed character positions by
 * parseNidekData, while getRM800FormatData and getNidekAllDatas pass their input straight to other
 * parser classes.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.CmnSca;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.DioptricEntity;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;
import com.clj.fastble.utils.HexUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: parseDiopValue diopts kits
 * <p>
 */
public class ParserKit {

    public static final String AT = "@";
    public static final String DELIMIT = ",";
    public static String dataSuoweiRight = "";
    public static final String OR = "";
    public static final String OL = "";
    public static final String OAR = "";
    public static final String OAL = "";
    public static final String EYE_LEFT = "";
    public static final String EYE_RIGHT = "";
    public static final String HEX_VD = "5644";
    public static final String HEX_STAR = "";
    public static final String HEX_ENTER = "";
    public static final String PD = "";
    /**
     * Byte offsets in a packet where each ASCII field starts; SE, DS and DC are each read as five
     * bytes and AXIS as three bytes in parseSuoweiByte.
     */
    private static final int AXIS = 57;
    private static final int DC = 52;
    private static final int DS = 47;
    private static final int SE = 42;
    /**
     * A packet is ANALYSIS_HEAD_NUM header bytes, then the payload, then ANALYSIS_CHECKCODE_NUM
     * check bytes; fields are read only when the total length matches this sum.
     */
    private static final int ANALYSIS_HEAD_NUM = 39;
    private static final int ANALYSIS_CHECKCODE_NUM = 2;
    public static final String EAL = "";
    public static final String EAR = "";
    public static final String REMIND_LIMIT = "";
    public static final String REMIND_EMPTY = "";
    public static final String PARAMS_PD = "";
    public static final String PARAMS_A = "";
    public static final String PARAMS_C = "";
    public static final String PARAMS_S = "";
    public static final String PARAMS_SE = "";
    /**
     * Inclusive bounds for each value. A value outside its bounds is still stored, but it adds a
     * range message and clears the success flag.
     */
    public static final float LIMIT_SE_LEFT = -7.5F;
    public static final float LIMIT_SE_RIGHT = 7.5F;
    public static final int LIMIT_A_LEFT = 0;
    public static final int LIMIT_A_RIGHT = 180;
    public static final int LIMIT_PD_LEFT = 35;//PD值小于35
    public static final int LIMIT_PD_RIGHT = 80;//PD值大于80
    public static final float LIMIT_S_LEFT = -7.5F;
    public static final float LIMIT_S_RIGHT = 7.5F;
    public static final float LIMIT_C_LEFT = -3.0F;
    public static final float LIMIT_C_RIGHT = 3.0F;

    /**
     * Both ends count as in range, so with -7.5 to 7.5 the value 7.5 passes and 7.75 fails.
     */
    private static boolean checkNumByFloat(float num, float left, float right) {
        if (num >= left && num <= right) return true;
        return false;
    }

    private static boolean checkNumByInt(int num, int left, int right) {
        if (num >= left && num <= right) return true;
        return false;
    }

    /**
     * Manual entry point: it passes an empty string to NidekParser and ignores the result.
     */
    public static void main(String args[]) {
        NidekParser.parseNidekAllData("");
    }

    /**
     * Round-trips hex text through bytes and prints it as lowercase two-digit hex, so input "0A"
     * prints "0a"; nothing is returned.
     */
    public static void hexToString(String hex) {
        byte[] hexBytes = HexUtil.hexStringToBytes(hex);
        int len = hexBytes.length;
        String resultHex = "";
        for (int i = 0; i < len; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending; without it, byte 0xFF
            // would print as "ffffffff".
            String temp = Integer.toHexString(hexBytes[i] & 0xFF);
            // Integer.toHexString drops leading zeros, so single digits are padded back to two
            // characters.
            if (temp.length() == 1) {
                temp = '0' + temp;
            }
            resultHex += temp;
        }
        System.out.println(" BlueHEX " + resultHex);

    }

    /**
     * Delegates unchanged to Rm800Parser; this class adds no checks.
     */
    public static DioptricEntity getRM800FormatData(String hex) {
        return Rm800Parser.getEyeResultEntity(hex);
    }


    /**
     * Builds one eye's CmnSca from a packet; oal is the eye label placed in messages. Fields are
     * read only after the length check passes. Each field is decoded from ASCII, checked against
     * its bounds and stored. Range problems go into the success builder, which starts with the
     * label; missing values and length mismatches go into the error builder.
     */
    private static CmnSca parseSuoweiByte(byte[] targetBytes, String oal) {
        CmnSca analysCmnSca = new CmnSca();
        StringBuilder stringBuilderSuccess = new StringBuilder();
        StringBuilder stringBuilderError = new StringBuilder();
        stringBuilderSuccess.append(oal);
        //长度字段：从36开始的3个字节，低字节在前；不足39字节的包没有长度字段，按长度不符处理
        byte[] lengthBytes = targetBytes.length < ANALYSIS_HEAD_NUM ? new byte[3] : subBytes(targetBytes, 36, 3);
        // The three length bytes are stored low byte first and are reversed before parsing as hex;
        // bytes 2A 00 00 become "00002a", which is 42.
        String reversedHex = HexUtil.encodeHexStr(new byte[]{lengthBytes[2], lengthBytes[1], lengthBytes[0]});
        BigInteger lengthBig = new BigInteger(reversedHex, 16);
        // Three bytes give at most 16777215, so the value always fits in an int.
        int payloadLength = Integer.parseInt(lengthBig.toString(10));
        // With a declared payload of 42, the packet must be exactly 39 + 42 + 2 = 83 bytes; any
        // other size skips every field.
        if ((targetBytes.length - ANALYSIS_HEAD_NUM - ANALYSIS_CHECKCODE_NUM) == payloadLength) {
            //SE
            try {
                byte[] seBytes = subBytes(targetBytes, SE, 5);
                String seHex = HexUtil.encodeHexStr(seBytes);
                // Each byte becomes one character, so bytes 2B 31 2E 30 30 give "+1.00", which
                // Float.valueOf reads as 1.0.
                String se = hexStringToString(seHex);
                if (!TextUtils.isEmpty(se)) {
                    float seValue = Float.valueOf(se);
                    if (!checkNumByFloat(seValue, LIMIT_SE_LEFT, LIMIT_SE_RIGHT)) {
                        // An out-of-range value adds a message and clears the success flag, but
                        // the value is still stored on the next line.
                        stringBuilderSuccess = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderSuccess, String.format(REMIND_LIMIT, PARAMS_SE, se, LIMIT_SE_LEFT + "", LIMIT_SE_RIGHT + ""));
                    }
                    // SE is stored as the float's string form, so "+1.00" becomes "1.0", while S,
                    // C, axis and PD keep the raw decoded text.
                    analysCmnSca.setSe(seValue + "");
                } else {
                    stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, "");
                }
            } catch (Exception e) {
                LogKits.d("");
            }
            //DS
            try {
                byte[] dsBytes = subBytes(targetBytes, DS, 5);
                String dsHex = HexUtil.encodeHexStr(dsBytes);
                String ds = hexStringToString(dsHex);
                if (!TextUtils.isEmpty(ds)) {
                    float dsValue = Float.valueOf(ds);
                    if (!checkNumByFloat(dsValue, LIMIT_S_LEFT, LIMIT_S_RIGHT)) {
                        stringBuilderSuccess = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderSuccess, String.format(REMIND_LIMIT, PARAMS_S, ds, LIMIT_S_LEFT + "", LIMIT_S_RIGHT + ""));
                    }
                    analysCmnSca.setS(ds);
                    System.out.println("" + ds + " ds1Float : " + dsValue);
                } else {
                    stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, String.format(REMIND_EMPTY, PARAMS_S));
                }
            } catch (Exception e) {
                LogKits.d("");
            }
            //DC
            try {
                byte[] dcBytes = subBytes(targetBytes, DC, 5);
                String dcHex = HexUtil.encodeHexStr(dcBytes);
                String dc = hexStringToString(dcHex);
                // DC is converted before the emptiness test, so unparsable or empty text throws
                // here and is caught below, and nothing is stored for C.
                float dcValue = Float.valueOf(dc);
                LogKits.d("" + dc + " dc1Float : " + dcValue);
                if (!TextUtils.isEmpty(dc)) {
                    if (!checkNumByFloat(dcValue, LIMIT_C_LEFT, LIMIT_C_RIGHT)) {
                        stringBuilderSuccess = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderSuccess, String.format(REMIND_LIMIT, PARAMS_C, dc, LIMIT_C_LEFT + "", LIMIT_C_RIGHT + ""));
                    }
                    analysCmnSca.setC(dc);
                    System.out.println("" + dc + " dc1Float : " + dcValue);
                } else {
                    stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, String.format(REMIND_EMPTY, PARAMS_C));
                }
            } catch (Exception e) {
                LogKits.d("");
            }
            //A.X
            try {
                // Axis and PD share this try block, so a failure while reading the axis also skips
                // PD.
                byte[] axisBytes = subBytes(targetBytes, AXIS, 3);
                String axisHex = HexUtil.encodeHexStr(axisBytes);
                String axis = hexStringToString(axisHex);
                if (!TextUtils.isEmpty(axis)) {
                    int axisValue = Integer.valueOf(axis);
                    if (!checkNumByInt(axisValue, LIMIT_A_LEFT, LIMIT_A_RIGHT)) {
                        stringBuilderSuccess = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderSuccess, String.format(REMIND_LIMIT, PARAMS_A, axis, LIMIT_A_LEFT + "", LIMIT_A_RIGHT + ""));
                    }
                    analysCmnSca.setA(axis);
                } else {
                    stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, String.format(REMIND_EMPTY, PARAMS_A));
                }
                //PD
                byte[] pds = subBytes(targetBytes, 78, 2);
                String pdString = HexUtil.encodeHexStr(pds);
                String pdResult = hexStringToString(pdString);
                int pdResultInt = Integer.valueOf(pdResult);
                if (!TextUtils.isEmpty(pdResult)) {
                    if (!checkNumByInt(pdResultInt, LIMIT_PD_LEFT, LIMIT_PD_RIGHT)) {
                        stringBuilderSuccess = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderSuccess, String.format(REMIND_LIMIT, PARAMS_PD, pdResult, LIMIT_PD_LEFT + "", LIMIT_PD_RIGHT + ""));
                    }
                    analysCmnSca.setPd(pdResult);
                } else {
                    stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, String.format(REMIND_EMPTY, PARAMS_PD));
                }
            } catch (Exception e) {
                LogKits.d("");
            }
        } else {
            // On a length mismatch no field is read; the result carries only this message and a
            // cleared success flag.
            stringBuilderError = commEyesSetExceptionCause(oal, analysCmnSca, stringBuilderError, "字节长度不符");
        }

        // Both builders end with DELIMIT after every append, so the trailing one is trimmed before
        // error text and range text are joined, error text first.
        String successString = stringBuilderSuccess.toString();
        String errorString = stringBuilderError.toString();
        successString = removeLastDelimit(successString);
        errorString = removeLastDelimit(errorString);
        String total = errorString + successString;
        analysCmnSca.setAnalysMessage(total);
        return analysCmnSca;
    }

    /**
     * Removes a single trailing delimiter, e.g. "a,b," becomes "a,b"; null or empty input is
     * returned as is.
     */
    private static String removeLastDelimit(String str) {
        if (!TextUtils.isEmpty(str)) {
            if (str.endsWith(DELIMIT)) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Every message clears the success flag, including range warnings whose value was still
     * stored.
     */
    private static StringBuilder commEyesSetExceptionCause(String oal, CmnSca analysCmnSca, StringBuilder stringBuilderError, String format) {
        analysCmnSca.setAnalysisSuccess(false);
        //如果含有目标参数，添加
        stringBuilderError = checkTargetContainParamAddAppendCause(oal, stringBuilderError, format);
        return stringBuilderError;
    }

    /**
     * If the builder already holds the same cause text, the eye label is appended first so the
     * repeated entry is set apart; the cause and DELIMIT are then always appended.
     */
    private static StringBuilder checkTargetContainParamAddAppendCause(String oal, StringBuilder stringBuilderError, String characterParams) {
        //如果含有目标参数，添加
        if (!TextUtils.isEmpty(stringBuilderError.toString()) && stringBuilderError.toString().contains(characterParams)) {
            stringBuilderError.append(oal);
        }
        stringBuilderError.append(characterParams);
        stringBuilderError.append(DELIMIT);
        return stringBuilderError;
    }

static String nidek = "";

    /**
     * Returns null for null or empty input; spaces are stripped first. A trailing odd character is
     * dropped because the length is halved. A pair that fails to parse leaves a zero byte, since
     * its exception is only printed. ISO-8859-1 maps each byte to exactly one character.
     */
    public static String hexStringToString(String s) {
        if (s == null || s.equals("")) {
            return null;
        }
        s = s.replace(" ", "");
        byte[] baKeyword = new byte[s.length() / 2];
        for (int i = 0; i < baKeyword.length; i++) {
            try {
                baKeyword[i] = (byte) (0xff & Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            s = new String(baKeyword, "ISO-8859-1");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return s;
    }

    /**
     * 截取bytes
     *
     * @param src   bytes
     * @param begin 开始位置
     * @param count 截取长度
     * @return sub bytes
     */public static byte[] subBytes(byte[] src, int begin, int count) {
        byte[] bs = new byte[count];
        System.arraycopy(src, begin, bs, 0, count);
        String encodeHexStr = HexUtil.encodeHexStr(bs);
        System.out.println("encodeHexStr : "+encodeHexStr);
        return bs;
    }

    /**
     * 分析出右眼的所有数据
     *
     */
    public static OrSca parseRightEye4Suowei(byte[] targetBytes) {
        OrSca orSca = new OrSca();
        CmnSca analysCmnSca = parseSuoweiByte(targetBytes, OR);
        orSca.setAnalysisSuccess(analysCmnSca.isAnalysisSuccess());
        orSca.setAnalysMessage(analysCmnSca.getAnalysMessage());
        orSca.setSe(analysCmnSca.getSe());
        orSca.setOr_s(analysCmnSca.getS());
        orSca.setOr_a(analysCmnSca.getA());
        orSca.setOr_c(analysCmnSca.getC());
        orSca.setPd(analysCmnSca.getPd());
        return orSca;
    }

    /**
     * 分析出左眼的所有数据
     *
     */
    public static OlSca parseLeftEye4Suowei(byte[] targetBytes) {
        OlSca olSca = new OlSca();
        CmnSca analysCmnSca = parseSuoweiByte(targetBytes, OL);
        olSca.setAnalysisSuccess(analysCmnSca.isAnalysisSuccess());
        olSca.setAnalysMessage(analysCmnSca.getAnalysMessage());
        olSca.setSe(analysCmnSca.getSe());
        olSca.setOl_s(analysCmnSca.getS());
        olSca.setOl_a(analysCmnSca.getA());
        olSca.setOl_c(analysCmnSca.getC());
        olSca.setPd(analysCmnSca.getPd());
        LogKits.d("" + olSca + "" + analysCmnSca);
        return olSca;
    }

    //parse 光镜原始数据
    public static DioptricBean parseNidekData(String nidekResult) {
        Map<Integer, OrSca> orScaMap = new HashMap<>();
        Map<Integer, OlSca> olScaMap = new HashMap<>();
        DioptricBean eyeResultEntity = new DioptricBean();
        OrSca orSca = new OrSca();
        OlSca olSca = new OlSca();
        try {
            // Newlines and the TONOREF text are removed first, because the fixed offsets below
            // count only data characters.
            if (nidekResult.contains("\n")) {
                nidekResult = nidekResult.replace("\n", "");
            }
            if (nidekResult.contains("TONOREF")) {
                nidekResult = nidekResult.replace("TONOREF", "");
            }
            if (nidekResult.contains("")) {
                nidekResult = nidekResult.substring(nidekResult.indexOf(""));
            }

            //left
            //先解析左目
            String substringLeft = nidekResult.substring(nidekResult.lastIndexOf(""), nidekResult.lastIndexOf("") + 17);//截取目标
            // Within the 17-character slice, characters 2 to 7 hold the sphere value, 8 to 13 the
            // cylinder value, and 14 onward the axis; parseInt fails on a non-digit axis and ends
            // the parse.
            String dsLeft = substringLeft.substring(2, 8);
            String dcLeft = substringLeft.substring(8, 14);
            int axisLeft = Integer.parseInt(substringLeft.substring(14));
            System.out.println("parseNidekData leftDs : " + dsLeft + "" + dcLeft + "" + axisLeft);
            Float dsFloat = Float.valueOf(dsLeft);
            Float dcFloat = Float.valueOf(dcLeft);
            // Values are stored through Float, so text such as "-02.25" is saved as "-2.25".
            olSca.setOl_s(dsFloat + "");
            olSca.setOl_c(dcFloat + "");
            olSca.setOl_a(axisLeft + "");
            //right
            String substringRight = nidekResult.substring(nidekResult.lastIndexOf(""), nidekResult.lastIndexOf("") + 17);//截取目标
            String dsRight = substringRight.substring(2, 8);
            String dcRight = substringRight.substring(8, 14);
            int axisRight = Integer.parseInt(substringRight.substring(14));
            Float dcFloatRight = Float.valueOf(dcRight);
            Float dsFloatRight = Float.valueOf(dsRight);
            orSca.setOr_c(dcFloatRight+"");
            orSca.setOr_s(dsFloatRight+"");
            orSca.setOr_a(axisRight + "");

            System.out.println("parseNidekData rightDS : " + dsRight + " \n rightDC : " + dcRight + " \n rightAx : " + axisRight);

            // pd
            int pdLeft = Integer.parseInt(nidekResult.substring(nidekResult.lastIndexOf("") + 2, nidekResult.lastIndexOf("") + 4));
            // PD is the two characters starting two places after the located marker, parsed as an
            // int.
            eyeResultEntity.setPd(pdLeft + "");
            System.out.println("parseNidekData pd : " + pdLeft);

            // BigDecimal keeps the sum free of binary rounding: DS -2.00 and DC -1.00 give -2.0 +
            // (-1.0 × 0.5) = -2.50.
            BigDecimal dcLeftValue = BigDecimal.valueOf(Double.valueOf(dcLeft));
            BigDecimal dsLeftValue = BigDecimal.valueOf(Double.valueOf(dsLeft));
            BigDecimal compareLeft = BigDecimal.valueOf(0.5);
            //DS + ( DC * 0.5)
            BigDecimal resultMultiplyLeft = dcLeftValue.multiply(compareLeft);
            BigDecimal resultLeft = resultMultiplyLeft.add(dsLeftValue);

            BigDecimal dcRightValue = BigDecimal.valueOf(Double.valueOf(dcRight));
            BigDecimal dsRightValue = BigDecimal.valueOf(Double.valueOf(dsRight));
            BigDecimal compareRight = BigDecimal.valueOf(0.5);
            //DS + ( DC * 0.5)
            BigDecimal resultMultiplyRight = dcRightValue.multiply(compareRight);
            BigDecimal resultRight = resultMultiplyRight.add(dsRightValue);

            eyeResultEntity.setOlEal(resultLeft + "");
            eyeResultEntity.setOrEar(resultRight + "");

            // Each eye map holds a single entry under key 0.
            olScaMap.put(0, olSca);
            orScaMap.put(0, orSca);
            eyeResultEntity.setOlEyesMap(olScaMap);
            eyeResultEntity.setOrEyesMap(orScaMap);
        } catch (Exception e) {
            // The flags set here are on the local beans; they reach the result only if the maps
            // were already attached before the failure.
            olSca.setAnalysisSuccess(false);
            orSca.setAnalysisSuccess(false);
            orSca.setAnalysMessage("");
            olSca.setAnalysMessage("");
            System.out.println("parse nideke data error");
        }
        System.out.println("parseNidekData eyeResultEntity : " + eyeResultEntity);
        return eyeResultEntity;
    }

    /**
     * Null, empty or non-numeric input returns 0.0 instead of throwing, so a missing value cannot
     * be told apart from a real zero.
     */
    public static double getDoubleValue(String doubleStr) {
        Double result = 0.0;
        try {
            result = Double.valueOf(doubleStr);
        } catch (Exception e) {
            result = 0.0;
        }
        return result;
    }

    /**
     * Null, empty, decimal or non-numeric text returns 0; for example "7.5" gives 0, not 7.
     */
    public static int getIntValue(String intValue) {
        Integer result = 0;
        try {
            result = Integer.valueOf(intValue);
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    /**
     * Only prints what it finds and returns nothing. It strips newlines and a control character,
     * cuts the text at a marker, then prints the leading characters of each split piece.
     */
    private static void parseNidekAllData(String nidekResult) {
        if (nidekResult.contains("\n")) {
            nidekResult = nidekResult.replace("\n", "");
            System.out.println("contains n nidek : " + nidekResult);
        }
        if (nidekResult.contains("")) {
            nidekResult = nidekResult.replace("", "");
            System.out.println("contains u0017 : " + nidekResult);
        }

        if (nidekResult.contains("")) {
            nidekResult = nidekResult.substring(nidekResult.indexOf(""));
            System.out.println("contains substring NIDEK nidek : " + nidekResult);
            try {
                // Piece 0 comes before the first separator and is skipped; a piece shorter than 15
                // characters throws, which ends the rest of that loop.
                String[] split = nidekResult.split("");
                System.out.println("");
                for (int i = 0; i < split.length; i++) {
                    if (i != 0) {
                        String substring = split[i].substring(0, 15);
                        System.out.println(substring);
                    }
                }
            } catch (Exception e) {
                System.out.println("");
            }

            try {
                String[] split = nidekResult.split("");
                System.out.println("");
                for (int i = 0; i < split.length; i++) {
                    if (i != 0) {
                        String substring = split[i].substring(0, 15);
                        System.out.println(substring);
                    }
                }
            } catch (Exception e) {
                System.out.println("");
            }
            try {
                int pdIndex = nidekResult.lastIndexOf("");
                // Prints the two characters two places after the last marker, the same position
                // parseNidekData reads for PD.
                String pd = nidekResult.substring(pdIndex + 2, pdIndex + 4);//截取目标
                System.out.println("");
                System.out.println( pd);
            } catch (Exception e) {
                System.out.println("");
            }
        }

        if (nidekResult.contains("") && nidekResult.contains("")) {
            try {
                String[] split = nidekResult.split("");
                System.out.println("");
                for (int i = 0; i < split.length; i++) {
                    if (i != 0){
                        // Pieces containing "NIDEK" are skipped, and the others print their first
                        // 13 characters.
                        if (!split[i].contains("NIDEK")) {
                            String substring = split[i].substring(0, 13);
                            System.out.println( substring);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("");
            }
            try {
                String[] split = nidekResult.split("");
                System.out.println("");
                for (int i = 0; i < split.length; i++) {
                    if (i != 0) {
                        if (!split[i].contains("NIDEK")) {
                            String substring = split[i].substring(0, 13);
                            System.out.println(i +" "+ substring);
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println("");
            }
        }



    }

    /**
     * Delegates unchanged to NidekParser.getEyeResultEntity.
     */
    public static DioptricEntity getNidekAllDatas(String nidekResult){
        return NidekParser.getEyeResultEntity(nidekResult);
    }




}
