/*
 * Formats a float fraction as a percentage with at most two decimals.
 */
package com.cyrotor.core.kits;

import java.text.DecimalFormat;

public class StringKits {

    /**
     * 0.5f → "50%", 0.12345f → "12.35%"
     */
    public static String decimal2Percent(float f) {
        return new DecimalFormat("0.##%").format(f);
    }
}
