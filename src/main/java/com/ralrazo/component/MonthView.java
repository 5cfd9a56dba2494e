package com.ralrazo.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ralrazo.model.Schedule;
import com.ralrazo.theme.CalendarTheme;
import com.ralrazo.util.CalendarUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 月视图: lays the month out in a grid of seven columns (Sunday first) and rows of equal height,
 * and leaves the drawing of each part to a subclass.
 */
public abstract class MonthView extends View {
    protected CalendarTheme theme;
    protected Paint paint;
    protected int cellWidth;
    protected int cellHeight;
    /** The month shown; month is zero-based as in CalendarUtils. The current month at first. */
    protected int year;
    protected int month;
    /** Day of the month marked as today. */
    protected int today;
    /** The selected day and its month; none at first. */
    protected int selectedDay;
    protected int selectedMonth;
    /** Schedules of any month; each one's month is one-based. */
    protected List<Schedule> schedules = new ArrayList<>();

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initTheme runs before any subclass field initializer, so a value it stores in a subclass
        // field that has an initializer is overwritten afterwards.
        initTheme();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        today = calendar.get(Calendar.DAY_OF_MONTH);
    }

    protected abstract void initTheme();

    protected abstract void drawGrid(Canvas canvas, int numRows);

    protected abstract void drawTodayHighlight(Canvas canvas, int currColumn, int currRow, int currDay);

    protected abstract void drawNoteMark(Canvas canvas, int currColumn, int currRow, int currDay);

    protected abstract void drawShiftMarks(Canvas canvas, int currColumn, int currRow, int currDay);

    protected abstract void drawDayText(Canvas canvas, int currColumn, int currRow, int currDay);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // month is zero-based here.
        int days = CalendarUtils.getDaysInMonth(year, month);
        // DAY_OF_WEEK is 1 for Sunday: the first day goes in column DAY_OF_WEEK - 1
        int offset = CalendarUtils.getFirstDayOfWeek(year, month) - 1;
        // Rounds up to whole weeks. For example, offset 5 with 31 days gives 6 rows, and offset 0
        // with 28 days gives 4, so this is never zero.
        int numRows = (offset + days + 6) / 7;
        // Integer division, so leftover pixels at the right and bottom stay unused.
        cellWidth = getWidth() / 7;
        cellHeight = getHeight() / numRows;

        drawGrid(canvas, numRows);
        for (int day = 1; day <= days; day++) {
            // For example, with offset 3, day 5 goes in column 0 of row 1.
            int column = (offset + day - 1) % 7;
            int row = (offset + day - 1) / 7;
            // The calls draw in this order, so day text lands on top of the marks and the
            // highlight.
            drawTodayHighlight(canvas, column, row, day);
            drawNoteMark(canvas, column, row, day);
            drawShiftMarks(canvas, column, row, day);
            drawDayText(canvas, column, row, day);
        }
    }

    /**
     * The title of the day's schedule in the month shown, or null.
     */
    protected String getDayLabel(int day) {
        Schedule schedule = getSchedule(day);
        return schedule == null ? null : schedule.title;
    }

    /**
     * The remark of the day's schedule in the month shown, or "" (it is drawn as given).
     */
    protected String getDaySubLabel(int day) {
        Schedule schedule = getSchedule(day);
        return schedule == null || schedule.remark == null ? "" : schedule.remark;
    }

    private Schedule getSchedule(int day) {
        for (Schedule schedule : schedules) {
            // The stored month is one-based while month is zero-based. The first match wins if a
            // day has several schedules.
            if (schedule.year == year && schedule.month == month + 1 && schedule.day == day) {
                return schedule;
            }
        }
        return null;
    }
}
