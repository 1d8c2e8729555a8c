/*
 * Computes spherical equivalent as sphere plus half the cylinder, from text or Float inputs.
 */
package com.cyrotor.dev.parser.kits;

import android.text.TextUtils;

import java.math.BigDecimal;

public class SeCalc {
    /**
     * An empty cylinder counts as 0 and an empty sphere returns 0. For "-1.25" and "-0.50" the
     * result is -1.25 + -0.25 = -1.50. Non-numeric text throws NumberFormatException.
     */
    public static BigDecimal getSe(String ds, String dc) {
        dc = TextUtils.isEmpty(dc) ? "0" : dc;

        if (TextUtils.isEmpty(ds)) return new BigDecimal(0);

        BigDecimal bigDecimalC = BigDecimal.valueOf(Double.valueOf(dc));
        BigDecimal bigDecimalS = BigDecimal.valueOf(Double.valueOf(ds));

        BigDecimal bigCh = bigDecimalC.multiply(BigDecimal.valueOf(0.5));

        bigDecimalS = bigDecimalS.add(bigCh);

        return bigDecimalS;
    }

    /**
     * Returns null only when both values are null. If just one is null, that side counts as 0.
     */
    public static BigDecimal getSe(Float ds, Float dc) {
        if (ds == null && dc == null) {
            return null;
        }

        ds = ds == null ? 0f : ds;
        dc = dc == null ? 0f : dc;

        BigDecimal bigDecimalS = BigDecimal.valueOf(ds);

        BigDecimal bigCh = BigDecimal.valueOf(dc).multiply(BigDecimal.valueOf(0.5));

        bigDecimalS = bigDecimalS.add(bigCh);

        return bigDecimalS;
    }
}
