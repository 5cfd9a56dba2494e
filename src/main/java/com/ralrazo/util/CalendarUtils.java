/*
 * Works out day counts and the starting weekday of a month, both taking zero-based months.
 */
package com.ralrazo.util;

import java.util.Calendar;

public class CalendarUtils {
    /**
     * 求某年某月的天数
     */
    public static int getDaysInMonth(int year, int month) {
        // Adding 1 turns the zero-based month into a calendar month, so 1 means February. Any
        // value outside 0–11 returns -1.
        switch (month + 1) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 4:
            case 6:
            case 9:
            case 11:
                return 30;
            case 2:
                // Gregorian rule: 2024 and 2000 give 29 days, while 1900 gives 28.
                return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0) ? 29 : 28;
            default:
                return -1;
        }
    }

    /**
     * 获取某年某月的第一天是周几
     */
    public static int getFirstDayOfWeek(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        // Gives 1 for Sunday through 7 for Saturday, the constants used by java.util.Calendar.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
