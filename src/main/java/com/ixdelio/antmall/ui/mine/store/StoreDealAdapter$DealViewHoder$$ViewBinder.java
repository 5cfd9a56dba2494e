/*
 * Binds the three text views of one deal row. bind looks up the name, cash and time views by id in
 * the row layout and casts them into the holder's fields. unbind clears them again.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import com.ixdelio.antmall.R;

public class StoreDealAdapter$DealViewHoder$$ViewBinder<T extends StoreDealAdapter.DealViewHoder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
        target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    }

    @Override
    public void unbind(T target) {
        // Only the three field references are dropped. The holder itself is not touched.
        target.tvName = null;
        target.tvCash = null;
        target.tvTime = null;
    }
}
