/*
 * Paints a month as a grid: cell lines, a filled background for today, a dot for days labelled
 * "Y", a corner triangle with a one-character shift label, and the day number with an optional
 * label and sub-label beneath it. Every hook draws with the shared paint inherited from MonthView.
 * Before drawing, each hook sets the paint style, color and, for text, the size it needs, because
 * these settings carry over from one call to the next. Cell positions come from the column and row
 * times cellWidth and cellHeight.
 */
package com.ralrazo.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrazo.model.Schedule;
import com.ralrazo.theme.CalendarTheme;

/**
 * 显示简单的月视图
 */
public class GridMonthView extends MonthView {
    public GridMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initTheme() {
        theme = new CalendarTheme();
    }

    /**
     * 绘制网格
     */
    @Override
    protected void drawGrid(Canvas canvas, int numRows) {
        int width = getWidth();
        int height = getHeight();
        float wstop = width;

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(theme.getGridColor());

        //绘制行
        for (int i = 1; i <= numRows; i++) {
            float y = cellHeight * i;
            Path path = new Path();
            path.moveTo(0, y);
            path.lineTo(wstop, y);
            canvas.drawPath(path, paint);
        }

        float hstop = height;

        //绘制列
        for (int i = 1; i < 7; i++) {
            float x = cellWidth * i;
            Path path = new Path();
            path.moveTo(x, 0);
            path.lineTo(x, hstop);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 绘制当天日期高亮
     */
    @Override
    protected void drawTodayHighlight(Canvas canvas, int currColumn, int currRow, int currDay) {
        if (currDay == today) {
            // The rectangle is inset by one pixel on each side: for column 2 and cellWidth 100,
            // left is 201 and right is 299, so the grid lines stay visible.
            float left = (float) cellWidth * currColumn + 1;
            float top = (float) cellHeight * currRow + 1;
            float right = cellWidth + left - 2;
            float bottom = cellHeight + top - 2;
            paint.setColor(theme.getTodayBackgroundColor()); //矩形背景
            paint.setStyle(Paint.Style.FILL); //实心矩形
            canvas.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * 绘制右上角小圆点
     */
    @Override
    protected void drawNoteMark(Canvas canvas, int currColumn, int currRow, int currDay) {
        if (schedules != null && schedules.size() > 0) {
            String agenda = getDayLabel(currDay);
            // Only the exact label "Y" gets a dot; any other text, or none, draws nothing.
            if (!TextUtils.isEmpty(agenda) && TextUtils.equals("Y", agenda)) {
                paint.setColor(theme.getNoteMarkColor());
                paint.setStyle(Paint.Style.FILL);
                // The dot's center is 80% across and 20% down the cell; for column 0 and a 100×100
                // cell it is at (80, 20).
                canvas.drawCircle(
                        (float) (currColumn * cellWidth + cellWidth * 0.8),
                        (float) (currRow * cellHeight + cellHeight * 0.2),
                        theme.getNoteMarkRadius(), paint
                );
            }
        }
    }

    /**
     * 绘制班次标签
     */
    @Override
    protected void drawShiftMarks(Canvas canvas, int currColumn, int currRow, int currDay) {
        if (schedules != null && schedules.size() > 0) {
            for (Schedule schedule : schedules) {
                // Schedule months are compared with month + 1, so a schedule month of 3 matches a
                // view month of 2.
                if (schedule.day == currDay && schedule.year == year && schedule.month == (month + 1)) {
                    float left = (float) cellWidth * currColumn + 1;
                    float top = (float) cellHeight * currRow - 1;
                    float cet = (float) (cellWidth * currColumn + cellHeight * 0.5);
                    float b = (float) cellHeight * currRow + 1;
                    float rt = (float) cellWidth * currColumn + 1;
                    float rc = (float) (cellHeight * currRow + cellHeight * 0.5);

                    // A filled triangle is built from the points (left, top), (cet, b) and (rt,
                    // rc), all of which are near the cell's top-left corner.
                    Path path = new Path();
                    path.moveTo(left, top);
                    path.lineTo(cet, b);
                    path.lineTo(rt, rc);
                    path.close();

                    paint.setStyle(Paint.Style.FILL); //实心
                    // Type 2 draws "班" on the work color and type 1 draws "休" on the rest color;
                    // any other type draws nothing.
                    if (schedule.type == 2) {
                        paint.setColor(theme.getShiftWorkColor());
                        canvas.drawPath(path, paint);
                        paint.setTextSize(theme.getShiftTextSize());
                        paint.setColor(theme.getPrimaryTextColor());

                        String day = "班";
                        paint.measureText(day);
                        // The text width is added to top to set the baseline, so the square glyph
                        // sits about one glyph-height below the cell top.
                        canvas.drawText(day, left + 5, top + paint.measureText(day), paint);
                    } else if (schedule.type == 1) {
                        paint.setColor(theme.getShiftRestColor());
                        canvas.drawPath(path, paint);
                        paint.setTextSize(theme.getShiftTextSize());
                        paint.setColor(theme.getPrimaryTextColor());

                        String day = "休";
                        canvas.drawText(day, left + 5, top + paint.measureText(day), paint);
                    }
                }
            }
        }
    }

    /**
     * 绘制主阳历文字
     */
    @Override
    protected void drawDayText(Canvas canvas, int currColumn, int currRow, int currDay) {
        paint.setTextSize(theme.getDayTextSize());

        // The number is centered horizontally: with cellWidth 100 and a text width of 20 in column
        // 1, x = 100 + 40 = 140.
        float x = (float) cellWidth * currColumn + (cellWidth - paint.measureText(currDay + "")) / 2;
        // Subtracting half of (ascent + descent) centers the glyphs vertically: with cellHeight
        // 100, ascent -30 and descent 8 in row 0, y = 50 + 11 = 61.
        float y = (float) cellHeight * currRow + cellHeight / 2.0F - ((paint.ascent() + paint.descent()) / 2);

        paint.setStyle(Paint.Style.STROKE);
        String agenda = getDayLabel(currDay);
        String wage = getDaySubLabel(currDay);
        if (currDay == today) {//当前天文字高亮
            if (!TextUtils.isEmpty(agenda)) {
                int offset = -10;
                int agendaSY = (int) (y + offset);

                paint.setColor(theme.getPrimaryTextColor());
                canvas.drawText(currDay + "", x, y, paint);

                // The label and sub-label use the shift text size and are drawn 30 and 60 pixels
                // below the number's baseline. Both share the x position centered on the label.
                paint.setTextSize(theme.getShiftTextSize());
                float textX = (float) cellWidth * currColumn + (cellWidth - paint.measureText(agenda)) / 2;
                int textY = (int) (y + 30);
                canvas.drawText(agenda, (int) textX, textY, paint);
                canvas.drawText(wage, (int) textX, textY + 30, paint);
            } else {
                paint.setColor(theme.getPrimaryTextColor());
                canvas.drawText(currDay + "", x, y, paint);
            }
        } else if (currDay == selectedDay && selectedDay != today && this.selectedMonth == this.month) {   //选中天文字高亮
            if (!TextUtils.isEmpty(agenda)) {
                paint.setColor(theme.getSelectedTextColor());
                canvas.drawText(currDay + "", x, y, paint);

                paint.setTextSize(theme.getShiftTextSize());
                paint.setColor(theme.getLunarTextColor());
                float textX = (float) cellWidth * currColumn + (cellWidth - paint.measureText(agenda)) / 2;
                int textY = (int) (y + 30);
                canvas.drawText(agenda, (int) textX, textY, paint);
                canvas.drawText(wage, (int) textX, textY + 30, paint);
            } else {
                paint.setColor(theme.getSelectedTextColor());
                canvas.drawText(currDay + "", x, y, paint);
            }
        } else {
            if (!TextUtils.isEmpty(agenda)) {
                int offset = -10;
                int agendaSY = (int) (y + offset);

                paint.setColor(theme.getNormalTextColor());
                canvas.drawText(currDay + "", x, y, paint);

                paint.setTextSize(theme.getShiftTextSize());
                paint.setColor(theme.getLunarTextColor());
                // Math.abs keeps a label wider than the cell inside it: a 120-wide label in a
                // 100-wide cell starts at +10 instead of -10.
                float textX = (float) cellWidth * currColumn + Math.abs((cellWidth - paint.measureText(agenda)) / 2);
                int textY = (int) (y + 30);
                canvas.drawText(agenda, (int) textX, textY, paint);
                canvas.drawText(wage, (int) textX, textY + 30, paint);
            } else {
                paint.setColor(theme.getNormalTextColor());
                canvas.drawText(currDay + "", x, y, paint);
            }
        }
    }
}
