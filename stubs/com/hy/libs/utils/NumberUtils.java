// Replacement for com.hy.libs (private utility library, not served): number parsing.
package com.hy.libs.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /** Parses a decimal; 0.0 for null, empty or unparsable input. */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0.0;
        }
    }

    /** The typed amount, rounded half-up to 2 decimals. */
    public static float formatAmount(String s) {
        return new BigDecimal(toDouble(s)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
