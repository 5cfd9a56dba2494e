package com.ralrazo.component;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.ixdelio.antmall.AppTestBase;
import com.ralrazo.model.Schedule;
import com.ralrazo.theme.CalendarTheme;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The month view drawn on a bitmap: each day in its cell of a Sunday-first grid of 100 x 100 px cells. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridMonthViewTest extends AppTestBase {

    @Test
    public void drawsTodayAndAShiftDayInTheirCells() {
        GridMonthView view = new GridMonthView(RuntimeEnvironment.getApplication(), null);
        // May 2024: the 1st is a Wednesday (column 3), 31 days in five rows
        view.year = 2024;
        // view.month counts from 0 (4 is May), while Schedule.month counts from 1 (5 is May).
        view.month = 4;
        view.today = 15;
        Schedule work = new Schedule();
        work.year = 2024;
        work.month = 5;
        work.day = 20;
        work.type = 2;
        work.title = "Y";
        work.remark = "8h";
        view.schedules.add(work);
        // 700 × 500 gives seven columns and five rows of 100 px cells.
        view.layout(0, 0, 700, 500);
        Bitmap bitmap = Bitmap.createBitmap(700, 500, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        CalendarTheme theme = new CalendarTheme();
        // the 15th: row 2, column 3, filled, with its number in white; the 16th beside it is not
        assertEquals(theme.getTodayBackgroundColor(), bitmap.getPixel(310, 290));
        assertNotEquals(theme.getTodayBackgroundColor(), bitmap.getPixel(410, 290));
        boolean light = false;
        // A square around the cell centre (350, 250), where the day number is drawn; a red channel
        // above 0xC0 counts as light.
        for (int x = 330; x < 370; x++) {
            for (int y = 230; y < 270; y++) {
                light |= Color.red(bitmap.getPixel(x, y)) > 0xC0;
            }
        }
        assertTrue("day number on today's cell", light);
        // the 20th: row 3, column 1, the 班 corner top left and the note dot top right
        assertEquals(theme.getShiftWorkColor(), bitmap.getPixel(104, 335));
        assertEquals(theme.getNoteMarkColor(), bitmap.getPixel(180, 320));
    }
}
