package com.ralrazo.theme;

/**
 * 主题: the colours and sizes DefaultTheme gives.
 */
public interface Theme {
    /**
     * Colours are ARGB ints, the form Color.parseColor returns.
     */
    int getNormalTextColor();

    int getHolidayTextColor();

    int getSelectedTextColor();

    int getTodayTextColor();

    int getDisabledTextColor();

    int getStrokeWidth();

    int getTextSize();
}
