// Replacement for com.hy.libs (private utility library, not served): input validation.
package com.hy.libs.utils;

public class ValidateUtils {

    /** Mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobile(CharSequence s) {
        return s != null && s.toString().matches("1\\d{10}");
    }
}
