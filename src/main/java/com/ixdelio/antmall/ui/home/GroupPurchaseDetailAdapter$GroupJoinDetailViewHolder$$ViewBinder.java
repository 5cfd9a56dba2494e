/*
 * Binds the group-progress row: the limit and current-count labels, plus the background bar and
 * the progress bar views, are found by id and cast to the holder's fields, and unbind nulls them.
 */
package com.ixdelio.antmall.ui.home;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseDetailAdapter$GroupJoinDetailViewHolder$$ViewBinder<T extends GroupPurchaseDetailAdapter.GroupJoinDetailViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvLimit = finder.castView(finder.findRequiredView(source, R.id.tv_limit, "field 'tvLimit'"),
                R.id.tv_limit, "field 'tvLimit'");

        target.tvNow = finder.castView(finder.findRequiredView(source, R.id.tv_now, "field 'tvNow'"),
                R.id.tv_now, "field 'tvNow'");

        // tvLimitBg and tvNowProgress must both exist, because the adapter sizes the progress view
        // from the background view's measured width.
        target.tvLimitBg = finder.castView(finder.findRequiredView(source, R.id.tv_limit_bg, "field 'tvLimitBg'"),
                R.id.tv_limit_bg, "field 'tvLimitBg'");

        target.tvNowProgress = finder.castView(finder.findRequiredView(source, R.id.tv_now_progress, "field 'tvNowProgress'"),
                R.id.tv_now_progress, "field 'tvNowProgress'");


    }

    @Override
    public void unbind(T target) {
        target.tvLimit = null;
        target.tvNow = null;
        target.tvLimitBg = null;
        target.tvNowProgress = null;

    }
}
