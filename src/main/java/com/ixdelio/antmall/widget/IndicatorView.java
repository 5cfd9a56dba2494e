/*
 * Draws one dot per page in a centred horizontal row, and repaints whenever the count or the
 * current index changes. The dot whose index matches curIndicatorIndex takes the highlight colour;
 * all others are grey.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 分页指示点：一页一个点，当前页的点高亮
 */
public class IndicatorView extends View {

    /**
     * A count of zero draws nothing. An index outside 0 to count-1 leaves every dot grey.
     */
    private int indicatorCount;
    private int curIndicatorIndex;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int indicatorCount) {
        this.indicatorCount = indicatorCount;
        invalidate();
    }

    public void setCurIndicatorIndex(int curIndicatorIndex) {
        this.curIndicatorIndex = curIndicatorIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is 3 dp, and centres sit four radii apart, leaving a gap of two radii between
        // dots.
        float radius = 3 * getResources().getDisplayMetrics().density;
        float step = radius * 4;
        // Centres the row in the view. Width 300 px at density 2 gives radius 6 and step 24; with
        // 3 dots, startX = (300 - 48) / 2 = 126, so the centres fall at 126, 150 and 174.
        float startX = (getWidth() - step * (indicatorCount - 1)) / 2f;
        for (int i = 0; i < indicatorCount; i++) {
            paint.setColor(i == curIndicatorIndex ? Color.parseColor("#E8383D") : Color.parseColor("#CCCCCC"));
            canvas.drawCircle(startX + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
