/*
 * Binds the explanation screen's title and image views into the activity's fields and sends taps
 * on the back view to its onClick. unbind clears both fields and leaves the listener on the view.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ApplyStoreExplainActivity$$ViewBinder<T extends ApplyStoreExplainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
        target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
        // The back view gets a debounced listener but no field, because the activity only needs
        // its click.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.ivTip = null;
    }
}
