/*
 * Looks up the iv_offline_store view in the holder's source and assigns it, cast, to
 * ivOffLineStore. Unbind sets that field back to null, so the holder no longer references the
 * view.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class HomeAdapter$HomeAntViewHolder$$ViewBinder<T extends HomeAdapter.HomeAntViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_offline_store, "field 'ivOffLineStore'");
        target.ivOffLineStore = finder.castView(view, R.id.iv_offline_store, "field 'ivOffLineStore'");
    }

    @Override
    public void unbind(T target) {
        target.ivOffLineStore = null;
    }
}
