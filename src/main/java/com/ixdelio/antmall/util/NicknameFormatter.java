/*
 * Masks a nickname so that at most its first and last characters stay visible, with exactly one
 * asterisk between them however long the middle is: "张三丰四" gives "张*四".
 */
package com.ixdelio.antmall.util;

/**
 * 昵称显示：只留首尾字符，中间用*代替
 */
public class NicknameFormatter {

    /**
     * "张三丰" gives "张*丰", "ab" gives "a*"; null gives "".
     */
    public static String format(String nickname) {
        if (nickname == null) {
            return "";
        }
        // Empty and one-character names come back unchanged.
        if (nickname.length() <= 1) {
            return nickname;
        }
        if (nickname.length() == 2) {
            return nickname.charAt(0) + "*";
        }
        return nickname.charAt(0) + "*" + nickname.charAt(nickname.length() - 1);
    }
}
