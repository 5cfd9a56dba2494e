// Replacement for com.hy.libs (private utility library, not served): date parsing/formatting.
package com.hy.libs.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Parses "yyyy-MM-dd HH:mm:ss", falling back to "yyyy-MM-dd"; null when neither fits. */
    public static Date toDate(String s) {
        if (s == null) {
            return null;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String format(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
