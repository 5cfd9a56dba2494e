/*
 * Fills the comment screen's view fields on the activity and routes clicks on the comment button
 * and the back control to its single onClick method. unbind clears the same four fields again, so
 * the views are not held after the screen is gone.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OrderItemCommentActivity$$ViewBinder<T extends OrderItemCommentActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the layout,
        // so a layout without any of these views stops binding at that point.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.lv_goods, "field 'lvGoods'");
        target.lvGoods = finder.castView(view, R.id.lv_goods, "field 'lvGoods'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
        target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
        // One lookup serves both the tvComment field and the click listener, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
        target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
        // A DebouncingOnClickListener ignores a second click that arrives before the first has
        // been handled, so a fast double tap starts only one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back control gets only a listener and no field, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.lvGoods = null;
        target.rvGoods = null;
        target.tvComment = null;
    }
}
