package com.ralrazo.theme;

import android.graphics.Color;

/**
 * 月视图主题: DefaultTheme plus what GridMonthView draws with. Sizes are in pixels.
 * Today is a blue cell with white text, the selected day blue text on white, a note a red dot,
 * 班 an orange and 休 a green corner with white text.
 */
public class CalendarTheme extends DefaultTheme {
    /**
     * No background marks the selected day, so its text must not be white.
     */
    @Override
    public int getSelectedTextColor() {
        // Blue text on the white cell, matching today's blue background.
        return Color.parseColor("#1976D2");
    }

    /**
     * Not read by anything shown here; GridMonthView is the intended user.
     */
    public int getGridColor() {
        return Color.parseColor("#E0E0E0");
    }

    public int getTodayBackgroundColor() {
        return Color.parseColor("#42A5F5");
    }

    /**
     * Text on today's cell and on the shift marks.
     */
    public int getPrimaryTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    public int getLunarTextColor() {
        return Color.parseColor("#9E9E9E");
    }

    public int getNoteMarkColor() {
        return Color.parseColor("#F44336");
    }

    /**
     * In pixels, like the other sizes here.
     */
    public float getNoteMarkRadius() {
        return 6f;
    }

    /**
     * 班 corner (orange); 休 uses getShiftRestColor (green). Both carry getPrimaryTextColor text.
     */
    public int getShiftWorkColor() {
        return Color.parseColor("#FF9800");
    }

    public int getShiftRestColor() {
        return Color.parseColor("#4CAF50");
    }

    public int getDayTextSize() {
        return 32;
    }

    /**
     * Smaller than getDayTextSize (20 against 32 px) so the corner mark stays secondary to the day
     * number.
     */
    public int getShiftTextSize() {
        return 20;
    }
}
