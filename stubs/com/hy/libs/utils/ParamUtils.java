// Replacement for com.hy.libs (private utility library, not served): URL query parameters.
package com.hy.libs.utils;

import android.net.Uri;

public class ParamUtils {

    /** The value of a query parameter of the URL; null when absent or not a URL. */
    public static String getParam(String url, String name) {
        if (url == null) {
            return null;
        }
        try {
            return Uri.parse(url).getQueryParameter(name);
        } catch (Exception e) {
            return null;
        }
    }

    public static int toInt(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
