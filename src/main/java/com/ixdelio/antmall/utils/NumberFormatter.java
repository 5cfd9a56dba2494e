/*
 * Shortens counts of ten thousand or more to 万 units with one decimal, truncated rather than
 * rounded.
 */
package com.ixdelio.antmall.utils;

/**
 * 数量显示：一万及以上以“万”为单位
 */
public class NumberFormatter {

    /**
     * 9999 gives "9999", 12500 gives "1.2万".
     */
    public static String format(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        // Integer division drops the remainder, so 12999 gives 12 / 10.0, which is "1.2万", and
        // 10000 gives "1.0万".
        return (number / 1000) / 10.0 + "万";
    }
}
