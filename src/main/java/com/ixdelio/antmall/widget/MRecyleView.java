/*
 * A RecyclerView that overrides only onMeasure; the three constructors pass their arguments
 * straight to RecyclerView.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 测量时不限制高度，使列表完整显示全部条目
 */

public class MRecyleView extends RecyclerView {
    public MRecyleView(Context context) {
        super(context);
    }

    public MRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRecyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored, even an exact one; Integer.MAX_VALUE >> 2 fits in
        // the size bits a MeasureSpec keeps below its two mode bits.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
