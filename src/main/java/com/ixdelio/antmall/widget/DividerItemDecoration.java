/*
 * Separates the items of a linear list with one drawable. getItemOffsets reserves room and onDraw
 * fills it for each child currently laid out; both branch on the same orientation value, so space
 * and line always land on the same side.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：orientation 为 1（竖直列表）时画在条目下边，为 0（水平列表）时画在条目右边
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    private Drawable divider;

    /**
     * orientation is compared with LinearLayoutManager.VERTICAL, and any other value is treated as
     * horizontal.
     */
    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this.orientation = orientation;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // The last item gets the space too, so a line also follows the final item.
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The line starts just past the child's bottom margin. A child bottom at 200 px
                // with bottomMargin 8 and a divider height of 2 gives bounds from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                // Spans the parent's width minus its horizontal padding, not just the child's
                // width.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + params.rightMargin;
                // Mirrors the vertical case: the line runs from the parent's top padding to its
                // height minus its bottom padding.
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(c);
        }
    }
}
