/*
 * Fills a banner holder's cbHome field from the view with id cb_home, which must exist in the
 * source, and resets the field to null when the holder is unbound.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class HomeAdapter$HomeBannerViewHolder$$ViewBinder<T extends HomeAdapter.HomeBannerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cb_home, "field 'cbHome'");
        target.cbHome = finder.castView(view, R.id.cb_home, "field 'cbHome'");
    }

    @Override
    public void unbind(T target) {
        target.cbHome = null;
    }
}
