// Stand-in for the BoAiTe eye-chart control library (com.boaite.visualchartcontrol), not usable
// here: only the members this app calls. The chart is a device: the tester enters on these screens
// what the chart would report.
package com.boaite.visualchartcontrol;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The last visual-acuity result the chart reported: right_luo_yan / left_luo_yan (naked) and
 * right_jiao_zheng / left_jiao_zheng (corrected). A value not reported is absent from the map.
 */
public class ConfigModel {

    static final String RIGHT_LUO_YAN = "right_luo_yan";
    static final String LEFT_LUO_YAN = "left_luo_yan";
    static final String RIGHT_JIAO_ZHENG = "right_jiao_zheng";
    static final String LEFT_JIAO_ZHENG = "left_jiao_zheng";
    private static final String[] KEYS = {RIGHT_LUO_YAN, LEFT_LUO_YAN, RIGHT_JIAO_ZHENG, LEFT_JIAO_ZHENG};
    private static final String RESULT_SP_NAME = "visual_chart_result";

    public static Map<String, String> getVisualResult(Context context) {
        SharedPreferences sp = context.getSharedPreferences(RESULT_SP_NAME, Context.MODE_PRIVATE);
        Map<String, String> result = new HashMap<>();
        for (String key : KEYS) {
            String value = sp.getString(key, null);
            if (!TextUtils.isEmpty(value)) {
                result.put(key, value);
            }
        }
        return result;
    }

    /** Replaces the stored result with this one; empty values are dropped. */
    static void saveVisualResult(Context context, Map<String, String> result) {
        SharedPreferences.Editor editor = context.getSharedPreferences(RESULT_SP_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        for (String key : KEYS) {
            String value = result.get(key);
            if (!TextUtils.isEmpty(value)) {
                editor.putString(key, value);
            }
        }
        editor.commit();
    }
}
