package com.ixdelio.antmall.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 金额显示：保留两位小数
 */
public class PriceFormatter {

    /**
     * Text of an amount with two decimals, e.g. 12.5 gives "12.50".
     */
    public static String format(double price) {
        return new DecimalFormat("0.00").format(round(price));
    }

    /**
     * Rounds half up to two decimals, e.g. 3.145 gives 3.15.
     */
    public static double round(double price) {
        // Going through the string form keeps 3.145 from rounding down, as its binary double value
        // would.
        return new BigDecimal(String.valueOf(price)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
