// Replacement for com.hy.libs (private utility library, not served): one-way password encoding
// (MD5, lower-case hex; the original cipher is unknown, callers only need it deterministic).
package com.hy.libs.utils;

import java.security.MessageDigest;

public class EncryptUtils {

    public static String encrypt(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
