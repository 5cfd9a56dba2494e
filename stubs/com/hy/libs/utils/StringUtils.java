// Replacement for com.hy.libs (private utility library, not served): string checks and helpers.
package com.hy.libs.utils;

import java.net.URLDecoder;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Mainland resident ID number: 15 digits, or 17 digits and a digit or X. */
    public static boolean isIdCard(String s) {
        return s != null && s.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(CharSequence s) {
        return s != null && s.toString().matches("1\\d{10}");
    }

    /** Replaces the characters start..end (inclusive) with '*'. */
    public static String maskRange(String s, int start, int end) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s);
        for (int i = Math.max(0, start); i <= end && i < sb.length(); i++) {
            sb.setCharAt(i, '*');
        }
        return sb.toString();
    }

    public static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** URL-decodes (UTF-8); returns the input if it cannot be decoded. */
    public static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }
}
