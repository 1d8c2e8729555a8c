/*
 * Turns raw text from several measuring instruments into eye-reading objects. Each static parse
 * method compiles one of the regular expressions below (one method splits on a letter instead),
 * walks the matches and copies the captured s, c and a strings into OrSca objects for the right
 * eye and OlSca objects for the left. Readings go into maps keyed by measurement index: String
 * keys in a TreeMap for DioptricEntity results, and Integer keys in a HashMap for DioptricBean
 * results. Some methods also store a PD value, and a per-eye value that getSe derives from the c
 * and s strings. The class holds no state, and every parse method returns null for empty input.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import com.cyrotor.core.kits.LogKits;
import com.cyrotor.dev.parser.bean.DioptricBean;
import com.cyrotor.dev.parser.bean.DioptricEntity;
import com.cyrotor.dev.parser.bean.OlSca;
import com.cyrotor.dev.parser.bean.OrSca;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HzParser {
    /**
     * Matches one right block and then one left block, each wrapped in "#!<" and "#!>". Within a
     * block, the groups after the marker are two digits, a dd.d field, a dd.dd field, a signed
     * field, a two-sign field, and then signed s, signed c and a three-digit a. That puts the
     * right reading in groups 8 to 10 and the left reading in 19 to 21. Each unescaped dot matches
     * any character, and [+|-] also accepts '|'.
     */
    public static String Reg_FLO_FR710_FKR710 = "(#!<)(REFR)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)(#!<)(REFL)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)";
    /**
     * Matches a right block only, with three readings after the two-sign field: groups 8 to 10, 11
     * to 13 and 14 to 16, each ordered s, c, a.
     */
    public static String Reg_FLO_FR710_FKR710_3 = "(#!<)(REFR)(\\d{2})(\\d{2}.\\d)(\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})([+|-]{2})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})([+|-]\\d{2}.\\d{2})([+|-]\\d{2}.\\d{2})(\\d{3})(#!>)";
    /**
     * Groups 1 and 7 are the eye letters of the two readings. Groups 2 and 8 hold s, 4 and 10 hold
     * c, and 6 and 12 hold a. Groups 3, 5, 9 and 11 capture only the sign, and group 13 is PD.
     */
    public static String Reg_FLO_FR8900_FKR8900 = "<REF,[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3})[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3})[^>]+?,PD=(\\d{2,3})[\\s\\S]+?";
    /**
     * Matches a single reading: group 1 is the eye letter, and groups 2, 4 and 6 hold s, c and a.
     * The greedy ".*>" runs to the last '>' on the line.
     */
    public static String Reg_FLO_FR8900_TEST = "<REF,[^>]+?(R|L),S=((\\+|\\-)\\d{2}.\\d{2}),C=((\\+|\\-)\\d{2}.\\d{2}),A=(\\d{1,3}).*>";
    /**
     * The two alternatives differ only in the RP segment. A record with RP fills groups 1 to 4
     * plus the optional group 5, and a record without RP fills groups 6 to 9.
     */
    public static final String Reg_JingGong_WAM5500 = "SU 2,.+;SS 2;([^;]+);R ([^,]+),([^,]+),([^;]+);RP .+(,.+)?;RV .+;RS .+;RI .+;MC .+;SE;\\n|SU 2,.+;SS 2;([^;]+);R ([^,]+),([^,]+),([^;]+);RV .+;RS .+;RI .+;MC .+;SE;\\n";
    /**
     * Spans from the opening control sequence with DRM to the first end control character.
     * parseNidek confines its OL and OR search to this block.
     */
    public static final String Reg_Nidek_AR1_ARK1 = "\\x01DRM\\x02[^\\x04]*\\x04";
    /**
     * For this pattern and the OR pattern below, group 1 is the signed s, group 3 is the next six
     * characters taken as c, and group 4 is the next three taken as a. The rest of the line, up to
     * a terminating control character and an optional newline, is consumed.
     */
    public static final String Reg_Nidek_AR1_ARK1_OL = "OL((\\+|\\-)\\d{2}.\\d{2})(.{6})(.{3})[^\\x17]*\\x17\\n?";
    public static final String Reg_Nidek_AR1_ARK1_OR = "OR((\\+|\\-)\\d{2}.\\d{2})(.{6})(.{3})[^\\x17]*\\x17\\n?";
    /**
     * Matches a PD of two or three digits followed by four literal question marks.
     */
    public static final String Reg_Nidek_AR1_ARK1_PD = "PD(\\d{2,3})(\\?{4})";
    /**
     * Group 1 is the eye flag that follows "SW" and nineteen digits. Group 2 is a d.d field,
     * groups 3, 5 and 7 are signed values (with sign-only groups 4, 6 and 8), and group 9 is three
     * digits.
     */
    public static final String Reg_Sw_SW800 = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3}).*FE";
    /**
     * Extends the pattern above with a second signed triple in groups 10, 12 and 14, then three
     * digits in group 16 and two digits in group 17.
     */
    public static final String Reg_Sw_SW800_NEW = "SW\\d{18}\\d{1}(1|2)\\d+(\\d{1}.\\d{1})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})((\\+|\\-)\\d{1}.\\d{2})(\\d{3})(\\d{2})[\\s\\S]+?FE";
    /**
     * Three alternatives. A both-eyes record uses groups 1 to 9, with right values in 2 to 4 and
     * left values in 6 to 8. A right-only record uses 10 to 14, and a left-only record uses 15 to
     * 19. Each ([^E]*) group captures the trailing text up to the next 'E'.
     */
    public static final String Reg_Tianle_Jialepu_B = "S\\s+No=\\d+ \\w (B) ES-R-R\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)ES-R-L\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E|S\\s+No=\\d+ \\w (R) ES-R-R\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E|S\\s+No=\\d+ \\w (L) ES-R-L\\s+([^\\s]+)\\s+([^\\s]+)\\s+([^\\s]+)([^E]*)E";
    /**
     * A right line fills groups 1 to 4 and a left line fills groups 5 to 8. The value fields may
     * be empty.
     */
    public static String Reg_Tomey_RC800 = "\\[POWER_(R)\\],A,([^,]*),([^,]*),([^,]*),|\\[POWER_(L)\\],A,([^,]*),([^,]*),([^,]*),";
    /**
     * One record holds an OAR line and an OAL line, each with fixed-width fields of 6, 6 and 3
     * characters. Right values are in groups 3 to 5 and left values in groups 8 to 10.
     */
    public static final String Reg_Topcon_KM800_RM800 = "@S40\\n(.*\\n)+?(OAR\\s(.{6})(.{6})(.{3})\\n)(.*\\n)*?(OAL\\s(.{6})(.{6})(.{3})\\n)(.*\\n)*\\x04";
    /**
     * Group 1 is the eye, and groups 2 to 4 are s, c and a. Each separator is one character that
     * is a newline, whitespace or a literal '|'.
     */
    public static final String Reg_XinYuan_FA6500 = "(R|L):[\\n|\\s]S\\s*=\\s*(-*\\d+\\.\\d+)[\\n|\\s]C\\s*=\\s*(-*\\d+\\.\\d+)[\\n|\\s]A\\s*=\\s*(\\d+)";

    /**
     * 尼德克AR1/ARK1解析函数。先截取DRM数据段，再分别匹配左右眼的多次测量数据，
     * 第一组作为OAL/OAR，其余按序号存入，最后解析PD。
     */
    public static DioptricEntity parseNidek(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        Pattern pattern = Pattern.compile(Reg_Nidek_AR1_ARK1);
        Matcher matcher = pattern.matcher(msg);
        try {
            // Only the first DRM block is parsed. Without one, the method returns null rather than
            // an empty entity.
            if (!matcher.find()) return null;
            String drmMsg = matcher.group(0);
            Pattern olPattern = Pattern.compile(Reg_Nidek_AR1_ARK1_OL);
            Pattern orPattern = Pattern.compile(Reg_Nidek_AR1_ARK1_OR);
            Map<String, OrSca> orEyesMap = new TreeMap<>();
            Map<String, OlSca> olEyesMap = new TreeMap<>();
            // l starts at -1 so the first OL match lands under "OAL" and later matches under "0",
            // "1" and "2". After the fourth stored match l is 3, and the next find breaks the
            // loop. At the end, l equals the number of numbered readings.
            int l = -1;
            Matcher olMatcher = olPattern.matcher(drmMsg);
            while (olMatcher.find()) {
                if (l > 2) break;
                OlSca olSca = new OlSca();
                olSca.setOl_s(olMatcher.group(1));
                olSca.setOl_c(olMatcher.group(3));
                olSca.setOl_a(olMatcher.group(4));
                if (l == -1) {
                    olEyesMap.put("OAL", olSca);
                } else {
                    olEyesMap.put(String.valueOf(l), olSca);
                }
                l++;
            }
            // Numbered readings are stored oldest first, and swapping the two ends reverses them.
            // Example: matches A, B, C, D give OAL=A, 0=B, 1=C, 2=D; l is 3, so the swap leaves
            // 0=D, 1=C, 2=B. With only one numbered reading, nothing moves.
            if (l == 2) {
                OlSca tempOlSca = olEyesMap.get("0");
                OlSca tempOlSca2 = olEyesMap.get("1");
                olEyesMap.put("0", tempOlSca2);
                olEyesMap.put("1", tempOlSca);
            } else if (l == 3) {
                OlSca tempOlSca = olEyesMap.get("0");
                OlSca tempOlSca2 = olEyesMap.get("2");
                olEyesMap.put("0", tempOlSca2);
                olEyesMap.put("2", tempOlSca);
            }
            // The right-eye pass mirrors the left one, using OR matches and the key "OAR", with
            // the same cap and reversal.
            int c = -1;
            Matcher orMatcher = orPattern.matcher(drmMsg);
            while (orMatcher.find()) {
                if (c > 2) break;
                OrSca orSca = new OrSca();
                orSca.setOr_s(orMatcher.group(1));
                orSca.setOr_c(orMatcher.group(3));
                orSca.setOr_a(orMatcher.group(4));
                if (c == -1) {
                    orEyesMap.put("OAR", orSca);
                } else {
                    orEyesMap.put(String.valueOf(c), orSca);
                }
                c++;
            }
            if (c == 2) {
                OrSca tempOrSca = orEyesMap.get("0");
                OrSca tempOrSca2 = orEyesMap.get("1");
                orEyesMap.put("0", tempOrSca2);
                orEyesMap.put("1", tempOrSca);
            } else if (c == 3) {
                OrSca tempOrSca = orEyesMap.get("0");
                OrSca tempOrSca2 = orEyesMap.get("2");
                orEyesMap.put("0", tempOrSca2);
                orEyesMap.put("2", tempOrSca);
            }

            // In these TreeMaps the digit keys sort before "OAL" and "OAR", so iteration yields
            // the numbered readings first.
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
            // Only the first reading of each eye feeds getSe, with c passed before s, and its
            // result is stored as a string.
            if (olEyesMap.get("OAL") != null) {
                OlSca oal = olEyesMap.get("OAL");
                BigDecimal leftOlse = NidekParser.getSe(oal.getOl_c(), oal.getOl_s());
                dioptricEntity.setOlEar(String.valueOf(leftOlse));
            }
            if (orEyesMap.get("OAR") != null) {
                OrSca oar = orEyesMap.get("OAR");
                BigDecimal rightOrse = NidekParser.getSe(oar.getOr_c(), oar.getOr_s());
                dioptricEntity.setOrEar(String.valueOf(rightOrse));
            }

            // PD is searched in the whole message, not only the DRM block, and falls back to "0"
            // when absent.
            pattern = Pattern.compile(Reg_Nidek_AR1_ARK1_PD);
            matcher = pattern.matcher(msg);
            if (matcher.find()) {
                dioptricEntity.setPd(matcher.group(1));
            } else {
                dioptricEntity.setPd("0");
            }
        } catch (Exception e) {
            // An exception from any step discards the partly filled entity.
            e.printStackTrace();
            return null;
        }
        return dioptricEntity;
    }

    /**
     * SW解析函数
     */
    public static DioptricEntity parseSw(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        // Unlike the block formats, a message with no match still yields an entity, just with
        // empty maps. No PD or derived value is set.
        Pattern pattern = Pattern.compile(Reg_Sw_SW800);
        Matcher matcher = pattern.matcher(msg);
        Map<String, OrSca> orEyesMap = new TreeMap<>();
        Map<String, OlSca> olEyesMap = new TreeMap<>();
        int r = 0;
        int l = 0;
        try {
            // Each match is one reading. Group 1 chooses the eye, and groups 5, 7 and 9 supply s,
            // c and a, skipping the signed value in group 3. Values are stored without reformat.
            while (matcher.find()) {
                String eyeFlag = matcher.group(1);
                if (android.text.TextUtils.equals(eyeFlag, ("1"))) {
                    // Keys 0 to 3 allow four readings per eye. A fifth reading for either eye ends
                    // the whole scan, so later readings of the other eye are dropped too.
                    if (r > 3) break;
                    OrSca orSca = new OrSca();
                    orSca.setOr_s(matcher.group(5));
                    orSca.setOr_c(matcher.group(7));
                    orSca.setOr_a(matcher.group(9));
                    orEyesMap.put(String.valueOf(r), orSca);
                    r++;
                } else if (android.text.TextUtils.equals(eyeFlag, "2")) {
                    if (l > 3) break;
                    OlSca olSca = new OlSca();
                    olSca.setOl_s(matcher.group(5));
                    olSca.setOl_c(matcher.group(7));
                    olSca.setOl_a(matcher.group(9));
                    olEyesMap.put(String.valueOf(l), olSca);
                    l++;
                }
            }
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
            return dioptricEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 拓普康解析函数
     */
    @Deprecated
    public static DioptricEntity parseTopcon(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        // Each match spans one record holding both an OAR and an OAL line, so the two counters
        // always advance together.
        Pattern pattern = Pattern.compile(Reg_Topcon_KM800_RM800);
        Matcher matcher = pattern.matcher(msg);
        Map<String, OrSca> orEyesMap = new TreeMap<>();
        Map<String, OlSca> olEyesMap = new TreeMap<>();
        int r = 0;
        int l = 0;
        try {
            while (matcher.find()) {
                // At most three records contribute. Later matches are still found but ignored,
                // because there is no break.
                if (r < 3) {
                    OrSca orSca = new OrSca();
                    // The fields are fixed width, so reformat strips the padding. A field that is
                    // not numeric throws, and the catch turns that into null.
                    orSca.setOr_s(reformat(matcher.group(3)));
                    orSca.setOr_c(reformat(matcher.group(4)));
                    orSca.setOr_a(reformat(matcher.group(5)));
                    orEyesMap.put(String.valueOf(r), orSca);
                    r++;
                }
                if (l < 3) {
                    OlSca olSca = new OlSca();
                    olSca.setOl_s(reformat(matcher.group(8)));
                    olSca.setOl_c(reformat(matcher.group(9)));
                    olSca.setOl_a(reformat(matcher.group(10)));
                    olEyesMap.put(String.valueOf(l), olSca);
                    l++;
                }
            }
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return dioptricEntity;
    }

    /**
     * Removes every whitespace character and reads the rest as a float. Zero in any spelling, such
     * as "-0.00" or "+00.00", becomes "0"; other values keep their text, e.g. " +1.25" gives
     * "+1.25". A null argument, an empty string or non-numeric text throws, and callers depend on
     * their own catch blocks.
     */
    private static String reformat(String pre) {
        String result = pre.replaceAll("\\s+", "");
        return Float.parseFloat(result) == 0f ? "0" : result;
    }

    /**
     * 天乐解析
     */
    public static DioptricBean parseTianle(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        // Only index 0 is filled, because one record holds a single reading per eye.
        Map<Integer, OrSca> orEyesMap = new HashMap();
        Map<Integer, OlSca> olEyesMap = new HashMap();
        DioptricBean dioptricBean = new DioptricBean();
        OlSca l = new OlSca();
        OrSca r = new OrSca();
        Pattern pattern = Pattern.compile(Reg_Tianle_Jialepu_B);
        Matcher matcher = pattern.matcher(msg);
        try {
            // Only the first matching record is read.
            if (matcher.find()) {
                String bothEyesMark = matcher.group(1);
                String rightEyeMark = null;
                String leftEyeMark = null;
                // The pattern always has 19 groups, so both checks pass. Which eye letter is
                // non-null depends on the alternative that matched, and exactly one of B, R or L
                // is set.
                if (matcher.groupCount() >= 10) {
                    rightEyeMark = matcher.group(10);
                }
                if (matcher.groupCount() >= 15) {
                    leftEyeMark = matcher.group(15);
                }
                BigDecimal leftSe = null;
                BigDecimal rightSe = null;
                if (android.text.TextUtils.equals(bothEyesMark, "B")) {
                    //右眼
                    String RS = reformat(matcher.group(2));
                    String RC = reformat(matcher.group(3));
                    r.setOr_s(RS);
                    r.setOr_c(RC);
                    r.setOr_a(reformat(matcher.group(4)));
                    // Group 5 is the text between the right values and "ES-R-L". When it is not
                    // blank, it must be numeric after whitespace removal, or the method returns null.
                    if (!TextUtils.isEmpty(matcher.group(5).trim())) {
                        dioptricBean.setPd(reformat(matcher.group(5)));
                    }
                    orEyesMap.put(0, r);
                    //左眼
                    String LS = reformat(matcher.group(6));
                    String LC = reformat(matcher.group(7));
                    l.setOl_s(LS);
                    l.setOl_c(LC);
                    l.setOl_a(reformat(matcher.group(8)));
                    // Group 9, the text after the left values, is reformatted unconditionally and
                    // replaces any PD taken from group 5. If it is empty or not numeric, reformat
                    // throws and the method returns null.
                    dioptricBean.setPd(reformat(matcher.group(9)));
                    olEyesMap.put(0, l);
                    // getSe receives the reformatted strings, so a zero s or c arrives as "0".
                    leftSe = NidekParser.getSe(LC, LS);
                    rightSe = NidekParser.getSe(RC, RS);
                } else if (android.text.TextUtils.equals(rightEyeMark, "R")) {
                    String RS = reformat(matcher.group(11));
                    String RC = reformat(matcher.group(12));
                    r.setOr_s(RS);
                    r.setOr_c(RC);
                    r.setOr_a(reformat(matcher.group(13)));
                    dioptricBean.setPd(reformat(matcher.group(14)));
                    orEyesMap.put(0, r);
                    rightSe = NidekParser.getSe(RC, RS);
                } else if (android.text.TextUtils.equals(leftEyeMark, "L")) {
                    String LS = reformat(matcher.group(16));
                    String LC = reformat(matcher.group(17));
                    l.setOl_s(LS);
                    l.setOl_c(LC);
                    l.setOl_a(reformat(matcher.group(18)));
                    dioptricBean.setPd(reformat(matcher.group(19)));
                    olEyesMap.put(0, l);
                    leftSe = NidekParser.getSe(LC, LS);
                }

                // An eye missing from the record keeps a null derived value instead of the string
                // "null" that String.valueOf would give.
                dioptricBean.setOlEal(leftSe == null ? null : String.valueOf(leftSe));
                dioptricBean.setOrEar(rightSe == null ? null : String.valueOf(rightSe));
                dioptricBean.setOlEyesMap(olEyesMap);
                dioptricBean.setOrEyesMap(orEyesMap);
                return dioptricBean;
            }
            LogKits.d("天乐匹配不上，result:" + msg);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 天乐测试眼解析(返回OrSca)
     */
    public static OrSca parseTianleTestEye(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        // Whichever eye the record holds, its reformatted values go into one OrSca; a both-eyes
        // record supplies only its right values. The eye letter itself is not kept.
        OrSca r = new OrSca();
        Pattern pattern = Pattern.compile(Reg_Tianle_Jialepu_B);
        Matcher matcher = pattern.matcher(msg);
        try {
            if (matcher.find()) {
                String bothEyesMark = matcher.group(1);
                String rightEyeMark = null;
                String leftEyeMark = null;
                if (matcher.groupCount() >= 10) {
                    rightEyeMark = matcher.group(10);
                }
                if (matcher.groupCount() >= 15) {
                    leftEyeMark = matcher.group(15);
                }
                if (android.text.TextUtils.equals(bothEyesMark, "B")) {
                    //右眼
                    r.setOr_s(reformat(matcher.group(2)));
                    r.setOr_c(reformat(matcher.group(3)));
                    r.setOr_a(reformat(matcher.group(4)));
                } else if (android.text.TextUtils.equals(rightEyeMark, "R")) {
                    r.setOr_s(reformat(matcher.group(11)));
                    r.setOr_c(reformat(matcher.group(12)));
                    r.setOr_a(reformat(matcher.group(13)));
                } else if (android.text.TextUtils.equals(leftEyeMark, "L")) {
                    r.setOr_s(reformat(matcher.group(16)));
                    r.setOr_c(reformat(matcher.group(17)));
                    r.setOr_a(reformat(matcher.group(18)));
                }
                return r;
            }
            LogKits.d("天乐匹配不上，result:" + msg);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 新远解析
     */
    public static DioptricEntity parseXinyuan(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        // Values are kept exactly as matched, without reformat. The pattern accepts any number of
        // leading minus signs, no plus sign, and the axis as plain digits.
        Pattern pattern = Pattern.compile(Reg_XinYuan_FA6500);
        Matcher matcher = pattern.matcher(msg);
        Map<String, OrSca> orEyesMap = new TreeMap<>();
        Map<String, OlSca> olEyesMap = new TreeMap<>();
        int r = 0;
        int l = 0;
        try {
            while (matcher.find()) {
                String eye = matcher.group(1);
                if (android.text.TextUtils.equals(eye, ("R"))) {
                    // As in parseSw, up to four readings per eye are stored, and a fifth ends the
                    // whole scan.
                    if (r > 3) break;
                    OrSca orSca = new OrSca();
                    orSca.setOr_s(matcher.group(2));
                    orSca.setOr_c(matcher.group(3));
                    orSca.setOr_a(matcher.group(4));
                    orEyesMap.put(String.valueOf(r), orSca);
                    r++;
                } else if (android.text.TextUtils.equals(eye, "L")) {
                    if (l > 3) break;
                    OlSca olSca = new OlSca();
                    olSca.setOl_s(matcher.group(2));
                    olSca.setOl_c(matcher.group(3));
                    olSca.setOl_a(matcher.group(4));
                    olEyesMap.put(String.valueOf(l), olSca);
                    l++;
                }
            }
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
            return dioptricEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Tomey验光仪解析函数
     */
    public static DioptricEntity parseTomeyrc(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        Pattern pattern = Pattern.compile(Reg_Tomey_RC800);
        Matcher matcher = pattern.matcher(msg);
        Map<String, OrSca> orEyesMap = new TreeMap<>();
        Map<String, OlSca> olEyesMap = new TreeMap<>();
        int r = 0;
        int l = 0;
        try {
            while (matcher.find()) {
                // Only one alternative matches at a time, so exactly one of groups 1 and 5 is
                // non-null and names the eye. The left values then sit in groups 6 to 8.
                String eye = matcher.group(1) != null ? matcher.group(1) : matcher.group(5);
                if (android.text.TextUtils.equals(eye, ("R"))) {
                    // Readings past the third for an eye are skipped, but scanning continues. The
                    // pattern allows empty fields, yet reformat throws on them, so one empty value
                    // makes the whole result null.
                    if (r < 3) {
                        OrSca orSca = new OrSca();
                        orSca.setOr_s(reformat(matcher.group(2)));
                        orSca.setOr_c(reformat(matcher.group(3)));
                        orSca.setOr_a(reformat(matcher.group(4)));
                        orEyesMap.put(String.valueOf(r), orSca);
                        r++;
                    }
                } else if (android.text.TextUtils.equals(eye, "L")) {
                    if (l < 3) {
                        OlSca olSca = new OlSca();
                        olSca.setOl_s(reformat(matcher.group(6)));
                        olSca.setOl_c(reformat(matcher.group(7)));
                        olSca.setOl_a(reformat(matcher.group(8)));
                        olEyesMap.put(String.valueOf(l), olSca);
                        l++;
                    }
                }
            }
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
            return dioptricEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 精工WAM5500解析函数
     */
    public static DioptricEntity parseJinggong(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricEntity dioptricEntity = new DioptricEntity();
        // A message without any matching record returns an entity with two empty maps rather than
        // null.
        Pattern pattern = Pattern.compile(Reg_JingGong_WAM5500);
        Matcher matcher = pattern.matcher(msg);
        Map<String, OrSca> orEyesMap = new TreeMap<>();
        Map<String, OlSca> olEyesMap = new TreeMap<>();
        int r = 0;
        int l = 0;
        try {
            while (matcher.find()) {
                // Group 1 (group 6 for records without RP) is the field after "SS 2;". "MR" goes
                // to the right map, "ML" goes to the left, and any other value is ignored. At most
                // three readings per eye are kept, and the scan continues past them.
                int base = matcher.group(1) != null ? 1 : 6;
                String eyeCode = matcher.group(base);
                if (android.text.TextUtils.equals(eyeCode, ("MR"))) {
                    if (r < 3) {
                        OrSca orSca = new OrSca();
                        orSca.setOr_s(reformat(matcher.group(base + 1)));
                        orSca.setOr_c(reformat(matcher.group(base + 2)));
                        orSca.setOr_a(reformat(matcher.group(base + 3)));
                        orEyesMap.put(String.valueOf(r), orSca);
                        r++;
                    }
                } else if (android.text.TextUtils.equals(eyeCode, "ML")) {
                    if (l < 3) {
                        OlSca olSca = new OlSca();
                        olSca.setOl_s(reformat(matcher.group(base + 1)));
                        olSca.setOl_c(reformat(matcher.group(base + 2)));
                        olSca.setOl_a(reformat(matcher.group(base + 3)));
                        olEyesMap.put(String.valueOf(l), olSca);
                        l++;
                    }
                }
            }
            dioptricEntity.setOlEyesMap(olEyesMap);
            dioptricEntity.setOrEyesMap(orEyesMap);
            return dioptricEntity;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * JiaLePu8800解析函数
     */
    public static DioptricBean parseJiaLePu8800(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        DioptricBean dioptricBean = new DioptricBean();
        // Splitting on the letter E breaks markers such as "ES-R-R" into separate pieces. Each
        // piece after the first then starts with its record tag, e.g. "S-R-R -1.25 -0.50 180 62".
        String[] split = msg.split("E");
        OrSca orSca = new OrSca();
        OlSca olSca = new OlSca();
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        // Both maps are filled up front, but each is attached to the bean only when a line for its
        // eye appears. If an eye is missing, its map stays unset.
        orEyesMap.put(0, orSca);
        olEyesMap.put(0, olSca);
        for (String line : split) {
            if (line.startsWith("S No=")) {
                continue;
            }
            if (line.startsWith("S-R-R")) {
                // Fields must be separated by single spaces, because split(" ") turns a double
                // space into an empty token and shifts the values. There is no try block here, so
                // a line with fewer than four tokens throws to the caller. Values are stored
                // without reformat.
                String[] args = line.split(" ");
                orSca.setOr_s(args[1]);
                orSca.setOr_c(args[2]);
                orSca.setOr_a(args[3]);
                dioptricBean.setOrEar(String.valueOf(NidekParser.getSe(orSca.getOr_c(), orSca.getOr_s())));
                // Repeated lines for the same eye overwrite the same object, and the last line
                // with a fifth token sets PD.
                if (args.length >= 5) {
                    dioptricBean.setPd(args[4]);
                }
                dioptricBean.setOrEyesMap(orEyesMap);

            } else if (line.startsWith("S-R-L")) {
                String[] args = line.split(" ");
                olSca.setOl_s(args[1]);
                olSca.setOl_c(args[2]);
                olSca.setOl_a(args[3]);
                dioptricBean.setOlEal(String.valueOf(NidekParser.getSe(olSca.getOl_c(), olSca.getOl_s())));
                if (args.length >= 5) {
                    dioptricBean.setPd(args[4]);
                }
                dioptricBean.setOlEyesMap(olEyesMap);
            } else if (line.startsWith("S-K-R")) {
                // S-K-R数据不解析
            } else if (line.startsWith("S-K-L")) {
                // S-K-L数据不解析
            }
        }
        return dioptricBean;
    }

    /**
     * FR710/FKR710解析函数
     */
    public static DioptricBean parseFkr710(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        Pattern pattern = Pattern.compile(Reg_FLO_FR710_FKR710);
        Matcher matcher = pattern.matcher(msg);
        // The right and left blocks must both be present in one match, otherwise the method
        // returns null. There is no try block, so anything thrown below reaches the caller.
        if (!matcher.find()) {
            return null;
        }
        DioptricBean dioptricBean = new DioptricBean();

        //右眼0
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        OrSca or = new OrSca();
        // Raw strings from groups 8 to 10 are stored without reformat.
        or.setOr_s(matcher.group(8));
        or.setOr_c(matcher.group(9));
        or.setOr_a(matcher.group(10));

        orEyesMap.put(0, or);
        dioptricBean.setOrEar(String.valueOf(NidekParser.getSe(matcher.group(9), matcher.group(8))));
        dioptricBean.setOrEyesMap(orEyesMap);
        //左眼0
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        OlSca ol = new OlSca();
        ol.setOl_s(matcher.group(19));
        ol.setOl_c(matcher.group(20));
        ol.setOl_a(matcher.group(21));

        olEyesMap.put(0, ol);
        dioptricBean.setOlEal(String.valueOf(NidekParser.getSe(matcher.group(20), matcher.group(19))));
        dioptricBean.setOlEyesMap(olEyesMap);

        // PD is the first two characters of group 4, e.g. "62.5" gives "62".
        dioptricBean.setPd(matcher.group(4).substring(0, 2));

        return dioptricBean;
    }

    /**
     * 纯右眼，3次测量数据
     */
    public static DioptricEntity parseFkr710Right(String msg) {
        if (TextUtils.isEmpty(msg)) return null;

        Pattern pattern = Pattern.compile(Reg_FLO_FR710_FKR710_3);
        Matcher matcher = pattern.matcher(msg);
        if (!matcher.find()) {
            return null;
        }
        DioptricEntity dioptricEntity = new DioptricEntity();

        Map<String, OrSca> orEyesMap = new TreeMap<>();
        int length = 3;//测量次数
        OrSca tempOr1;
        // 第一次测量的S值所在的分组
        int startIndex = 8;
        int s = startIndex;

        float sAvgSum = 0;
        float cAvgSum = 0;
        float aAvgSum = 0;
        for (int i = 0; i < length; i++) {
            tempOr1 = new OrSca();
            tempOr1.setOr_s(matcher.group(s++));
            tempOr1.setOr_c(matcher.group(s++));
            tempOr1.setOr_a(matcher.group(s++));
            orEyesMap.put(String.valueOf(i), tempOr1);
            // parseFloat accepts the leading sign, e.g. "+01.25" reads as 1.25. There is no try
            // block, so a value it cannot parse throws to the caller.
            sAvgSum += Float.parseFloat(tempOr1.getOr_s());
            cAvgSum += Float.parseFloat(tempOr1.getOr_c());
            aAvgSum += Float.parseFloat(tempOr1.getOr_a());
        }
        OrSca tempOr2 = new OrSca();//平均值
        // The average goes under key "3" with two decimals. For example, s values -1.25, -1.50 and
        // -1.00 sum to -3.75 and give "-1.25", and axes 170, 175 and 180 give "175.00".
        tempOr2.setOr_s(String.format("%.2f", sAvgSum / 3f));
        tempOr2.setOr_c(String.format("%.2f", cAvgSum / 3f));
        tempOr2.setOr_a(String.format("%.2f", aAvgSum / 3f));
        orEyesMap.put(String.valueOf(3), tempOr2);
        // With four entries, size() - 1 is 3, so this re-reads the average, and getSe works on the
        // averaged c and s. No left map is set.
        tempOr2 = orEyesMap.get(orEyesMap.size() - 1 + "");
        dioptricEntity.setOrEar(String.valueOf(NidekParser.getSe(tempOr2.getOr_c(), tempOr2.getOr_s())));
        dioptricEntity.setOrEyesMap(orEyesMap);
        return dioptricEntity;
    }

    /**
     * FR8900/FKR8900解析函数
     */
    public static DioptricBean parseFkr8900(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        Map<Integer, OrSca> orEyesMap = new HashMap();
        Map<Integer, OlSca> olEyesMap = new HashMap();
        DioptricBean dioptricBean = new DioptricBean();
        OlSca l = new OlSca();
        OrSca r = new OrSca();
        Pattern pattern = Pattern.compile(Reg_FLO_FR8900_FKR8900);
        Matcher matcher = pattern.matcher(msg);
        try {
            if (matcher.find()) {
                // Right values are taken only if the first eye letter is R, and left values only
                // if the second is L. A message ordered L then R therefore leaves both maps empty.
                String firstEye = matcher.group(1);
                String secondEye = matcher.group(7);
                String RS = null;
                String RC = null;
                String LS = null;
                String LC = null;
                if (android.text.TextUtils.equals(firstEye, "R")) {
                    RS = matcher.group(2);
                    RC = matcher.group(4);
                    r.setOr_s(RS);
                    r.setOr_c(RC);
                    r.setOr_a(matcher.group(6));
                    orEyesMap.put(0, r);
                }

                if (android.text.TextUtils.equals(secondEye, "L")) {
                    LS = matcher.group(8);
                    LC = matcher.group(10);
                    l.setOl_s(LS);
                    l.setOl_c(LC);
                    l.setOl_a(matcher.group(12));
                    olEyesMap.put(0, l);
                }
                dioptricBean.setPd(matcher.group(13));
                //左右眼se的值
                BigDecimal leftSe = NidekParser.getSe(LC, LS);
                BigDecimal rightSe = NidekParser.getSe(RC, RS);
                dioptricBean.setOlEal(String.valueOf(leftSe));
                dioptricBean.setOrEar(String.valueOf(rightSe));
                dioptricBean.setOlEyesMap(olEyesMap);
                dioptricBean.setOrEyesMap(orEyesMap);
                return dioptricBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        //尝试去匹配测试用的正则， 这一步只校验左右眼
        Pattern pattern1 = Pattern.compile(Reg_FLO_FR8900_TEST);
        Matcher matcher1 = pattern1.matcher(msg);
        try {
            if (matcher1.find()) {
                String eye = null;
                // This pattern always has six groups, so eye is always group 1.
                if (matcher1.groupCount() >= 1) {
                    eye = matcher1.group(1);
                }

                if (android.text.TextUtils.equals(eye, "R")) {
                    String RS = matcher1.group(2);
                    String RC = matcher1.group(4);
                    r.setOr_s(RS);
                    r.setOr_c(RC);
                    r.setOr_a(matcher1.group(6));
                    orEyesMap.put(0, r);
                    BigDecimal rightSe = NidekParser.getSe(RC, RS);
                    dioptricBean.setOrEar(String.valueOf(rightSe));
                    dioptricBean.setOrEyesMap(orEyesMap);
                }

                if (android.text.TextUtils.equals(eye, "L")) {
                    String LS = matcher1.group(2);
                    String LC = matcher1.group(4);
                    l.setOl_s(LS);
                    l.setOl_c(LC);
                    l.setOl_a(matcher1.group(6));
                    olEyesMap.put(0, l);
                    BigDecimal leftSe = NidekParser.getSe(LC, LS);
                    dioptricBean.setOlEal(String.valueOf(leftSe));
                    dioptricBean.setOlEyesMap(olEyesMap);
                }
                // A single-eye match returns a bean with only that eye's map and derived value,
                // and no PD.
                return dioptricBean;
            }

        } catch (Exception e) {
            // Unlike the first attempt, an exception here falls through to the final null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * FR8900测试用正则解析(返回OrSca)
     */
    public static OrSca parseFkr8900TestEye(String msg) {
        if (TextUtils.isEmpty(msg)) return null;
        // The reading of either eye goes into an OrSca after reformat, e.g. "+00.00" becomes "0".
        // A match whose values reformat rejects makes the method return null.
        OrSca r = new OrSca();
        Pattern pattern = Pattern.compile(Reg_FLO_FR8900_TEST);
        Matcher matcher = pattern.matcher(msg);
        try {
            if (matcher.find()) {
                String eye = null;
                if (matcher.groupCount() >= 1) {
                    eye = matcher.group(1);
                }
                if (android.text.TextUtils.equals(eye, "R") || android.text.TextUtils.equals(eye, "L")) {
                    r.setOr_s(reformat(matcher.group(2)));
                    r.setOr_c(reformat(matcher.group(4)));
                    r.setOr_a(reformat(matcher.group(6)));
                }
                return r;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
