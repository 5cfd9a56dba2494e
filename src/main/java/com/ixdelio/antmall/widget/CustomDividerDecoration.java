/*
 * Reserves space after every item and paints the divider drawable into it. getItemOffsets and
 * onDraw must agree on sizes, and both take them from the drawable's intrinsic width and height,
 * so a drawable with no intrinsic size yields no visible lines.
 */
package com.ixdelio.antmall.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：在每个条目的右边和下边画出 divider
 */
public class CustomDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    /**
     * divider must be non-null, since both callbacks read its size.
     */
    public CustomDividerDecoration(Context context, Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the space, including the last column and row, so the grid also has lines
        // along its outer right and bottom edges.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Edges are widened by the item's margins, so the lines sit outside the margin box, in
            // the space reserved by getItemOffsets.
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            // bottom line, long enough to meet the right line of this item
            divider.setBounds(left, bottom, right + divider.getIntrinsicWidth(), bottom + divider.getIntrinsicHeight());
            divider.draw(c);
            // right line
            divider.setBounds(right, top, right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }
}
