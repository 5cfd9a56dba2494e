/*
 * Binds the activity's title text and store list fields to their views, and sends clicks on the
 * back and search views to the activity's onClick. Each listener is a DebouncingOnClickListener,
 * which drops repeated taps in quick succession. unbind clears only the two fields and leaves the
 * click listeners on their views.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class StoreCategoryListActivity$$ViewBinder<T extends StoreCategoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.xrv_store, "field 'xrvStore'");
        target.xrvStore = finder.castView(view, R.id.xrv_store, "field 'xrvStore'");
        // These two views are looked up only to attach listeners; onClick tells them apart by the
        // clicked view's id.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View clicked) {
                        target.onClick(clicked);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.xrvStore = null;
    }
}
