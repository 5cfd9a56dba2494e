/*
 * Draws a vertical dashed line down the horizontal center of the view. onMeasure caches the center
 * x and the measured height, and onDraw uses them to draw 12-pixel dashes every 14 pixels, leaving
 * 2-pixel gaps.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;

public class DashLineView extends View {
    private Paint paint;
    private int lineX;
    private int viewHeight;

    public DashLineView(Context context) {
        super(context);
        initPaint();
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(ResourceUtils.getColor(getContext(),R.color.theme_grey_divider_color));
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeWidth(4);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(lineX, 0, lineX, 12, paint);
        // Loop bound example: with a height of 100, 100 / 14 + 2 is 9, so i runs 1 to 8 and the
        // last dash starts at 112, past the bottom, which makes sure the full height is covered.
        for (int i = 1; i < viewHeight / 14 + 2; i++) {
            canvas.drawLine(lineX, 14 * i, lineX, 14 * i + 12, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Integer division: a width of 7 puts the line at x 3.
        lineX = getMeasuredWidth() / 2;
        viewHeight = getMeasuredHeight();
    }
}
