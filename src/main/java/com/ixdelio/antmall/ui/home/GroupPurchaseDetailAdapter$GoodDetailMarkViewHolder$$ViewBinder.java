/*
 * Wires the single tvDetail text view of the detail-marker row to its holder when ButterKnife.bind
 * runs in the holder's constructor, and unbind sets the field back to null.
 */
package com.ixdelio.antmall.ui.home;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseDetailAdapter$GoodDetailMarkViewHolder$$ViewBinder<T extends GroupPurchaseDetailAdapter.GoodDetailMarkViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"),
                R.id.tv_detail, "field 'tvDetail'");

    }

    @Override
    public void unbind(T target) {
        target.tvDetail = null;

    }
}
