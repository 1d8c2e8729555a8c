/*
 * Turns printed refraction text into a DioptricBean in two phases. One pass over the lines keeps
 * two pieces of state, the current Block and the current column order. Values on R and L lines
 * therefore land in whichever block and columns were last announced, and a column header stays in
 * force across later blocks. Then one block is chosen and its maps are copied into OrSca and
 * OlSca, with getSe filling SE. There are no fields, so one instance can parse many texts.
 */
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
import java.util.regex.Pattern;

/**
 * 伟伦 Welch Allyn VS100（TCP，设备码 52）打印文本解析，逐行读取：
 * 含 "-cyl" 或 "+cyl" 的行开始一个柱镜符号块；"Eye S C A" 表头行给出列序（缺省 S C A SE）；
 * "R" / "L" 开头的行按列给出右眼 / 左眼的值；"PD 62 mm" 给出瞳距。
 * 打印含 "-cyl" 块时取该块的值，否则取第一个有值的块。未打印 SE 时由 S、C 计算。
 * 没有任何眼的值和瞳距时返回 null。
 */
public class RefractionParser {
    private static final String KEY_SE = "SE";
    private static final String KEY_S = "S";
    private static final String KEY_C = "C";
    private static final String KEY_A = "A";
    private static final String[] DEFAULT_COLUMNS = {KEY_S, KEY_C, KEY_A, KEY_SE};
    private static final String MINUS_CYL = "-cyl";
    private static final String PLUS_CYL = "+cyl";

    /**
     * Matches a signed integer or decimal such as -1.25 or +3; a unit such as mm does not match.
     */
    private static final Pattern NUMBER = Pattern.compile("[+-]?\\d+(\\.\\d+)?");

    /**
     * 一个柱镜符号块的两眼数值
     */
    private static class Block {
        final boolean minusCyl;
        /**
         * Keys are column names (S, C, A, SE or any other header word) and values are the number
         * text.
         */
        final Map<String, String> right = new HashMap<>();
        final Map<String, String> left = new HashMap<>();

        Block(boolean minusCyl) {
            this.minusCyl = minusCyl;
        }

        boolean isEmpty() {
            return right.isEmpty() && left.isEmpty();
        }
    }

    public static String hexStringToString(String s) {
        return ParserKit.hexStringToString(s);
    }

    public DioptricBean parseWelchVS100Data(String text) {
        LogKits.d("parseWelchVS100Data : " + text);
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        List<Block> blocks = new ArrayList<>();
        // This default block catches values printed before any cyl line.
        Block block = new Block(false);
        blocks.add(block);
        String[] columns = DEFAULT_COLUMNS;
        String pd = null;
        // Splitting on CRLF, CR or LF accepts any line ending.
        for (String line : text.split("\r\n|\r|\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            boolean minusCyl = lower.contains(MINUS_CYL);
            // A blank line yields the single token "", which matches no branch below.
            String[] tokens = line.trim().split("\\s+");
            String first = tokens[0].toUpperCase(Locale.ROOT);
            // Block starts are tested first, so a cyl line that also begins with Eye, PD, R or L
            // only opens a new block.
            if (minusCyl || lower.contains(PLUS_CYL)) {
                block = new Block(minusCyl);
                blocks.add(block);
            } else if ("EYE".equals(first)) {
                // "Eye S C A" gives columns S, C, A; header words are upper-cased to match the
                // keys.
                columns = new String[tokens.length - 1];
                for (int i = 1; i < tokens.length; i++) {
                    columns[i - 1] = tokens[i].toUpperCase(Locale.ROOT);
                }
            } else if ("PD".equals(first)) {
                // A PD without a numeric value is ignored; a later PD line overwrites an earlier
                // one.
                if (tokens.length > 1 && isNumber(tokens[1])) {
                    pd = tokens[1];
                }
            } else if ("R".equals(first) || "L".equals(first)) {
                Map<String, String> eye = "R".equals(first) ? block.right : block.left;
                // Tokens map to columns by position: with S C A, "R -1.00 -0.50 180" stores
                // S=-1.00, C=-0.50, A=180. A non-number is skipped but still uses up its column,
                // and tokens beyond the header are dropped.
                for (int i = 1; i < tokens.length && i <= columns.length; i++) {
                    if (isNumber(tokens[i])) {
                        eye.put(columns[i - 1], tokens[i]);
                    }
                }
            }
        }

        Block chosen = null;
        // The first non-empty minus-cyl block wins at once; otherwise the first non-empty block is
        // kept.
        for (Block b : blocks) {
            if (b.isEmpty()) {
                continue;
            }
            if (b.minusCyl) {
                chosen = b;
                break;
            }
            if (chosen == null) {
                chosen = b;
            }
        }
        // PD alone still yields a bean, with both eye maps empty.
        if (chosen == null && TextUtils.isEmpty(pd)) {
            return null;
        }

        DioptricBean dioptricBean = new DioptricBean();
        Map<Integer, OrSca> orEyesMap = new HashMap<>();
        Map<Integer, OlSca> olEyesMap = new HashMap<>();
        if (chosen != null && !chosen.right.isEmpty()) {
            Map<String, String> right = chosen.right;
            OrSca orSca = new OrSca();
            // A column that was never printed gives null.
            orSca.setOr_s(right.get(KEY_S));
            orSca.setOr_c(right.get(KEY_C));
            orSca.setOr_a(right.get(KEY_A));
            orSca.setSe(getSe(right));
            // Each eye is stored under key 0 of its map, and its SE also goes to setOrEar or
            // setOlEal.
            orEyesMap.put(0, orSca);
            dioptricBean.setOrEar(orSca.getSe());
        }
        if (chosen != null && !chosen.left.isEmpty()) {
            Map<String, String> left = chosen.left;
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
        // A printed SE is used even when S and C are present too.
        if (!TextUtils.isEmpty(eye.get(KEY_SE))) {
            return eye.get(KEY_SE);
        }
        // Without S no SE is computed; a missing C is passed on as null.
        if (TextUtils.isEmpty(eye.get(KEY_S))) {
            return null;
        }
        return String.valueOf(SeCalc.getSe(eye.get(KEY_S), eye.get(KEY_C)));
    }

    private static boolean isNumber(String token) {
        return NUMBER.matcher(token).matches();
    }
}
