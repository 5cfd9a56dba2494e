/*
 * Returns fixed drawing values: the color #4b4b57 for normal, holiday and disabled text, white for
 * selected and today text, a stroke width of 0 and a text size of 16.
 */
package com.ralrazo.theme;

import android.graphics.Color;

/**
 * 默认主题
 */
public class DefaultTheme implements Theme {
    @Override
    public int getNormalTextColor() {
        return Color.parseColor("#4b4b57");
    }

    @Override
    public int getHolidayTextColor() {
        return Color.parseColor("#4b4b57");
    }

    @Override
    public int getSelectedTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public int getTodayTextColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public int getDisabledTextColor() {
        return Color.parseColor("#4b4b57");
    }

    @Override
    public int getStrokeWidth() {
        return 0;
    }

    @Override
    public int getTextSize() {
        return 16;
    }
}
