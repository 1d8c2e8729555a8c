/*
 * Accepts an edit only if the whole field text it would produce is one digit, optionally followed
 * by a dot and up to two more digits.
 */
package com.cyrotor.ceh.cmn.kits;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 视力输入框的过滤器：只能输入数字和一个小数点，形如 4.8、5.0、0.12
 * (整数部分一位，小数最多两位)。删除总是允许。
 */
public class EditNoFilter implements InputFilter {

    private static final Pattern VISION = Pattern.compile("\\d(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source is a deletion, and it is accepted even if the remaining text no longer
        // matches.
        if (start == end) {
            return null;
        }
        // The text is rebuilt as it would look after the edit. Typing 5 after "4." gives "4.5",
        // which is kept. Typing 1 after "4.85" gives "4.851", which is rejected by returning an
        // empty string.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (VISION.matcher(result).matches()) {
            return null;
        }
        return "";
    }
}
