/*
 * Binds the category holder's viewpager and idvPoint fields to the views with ids vp_category and
 * idv_point in source, and clears both in unbind so the holder no longer refers to those views.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreAdapter$ContentModuleViewHolder$$ViewBinder<T extends StoreAdapter.ContentModuleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and castView fails when the
        // view has the wrong type; the quoted text names the field in that error.
        view = finder.findRequiredView(source, R.id.vp_category, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.vp_category, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.idv_point, "field 'idvPoint'");
        target.idvPoint = finder.castView(view, R.id.idv_point, "field 'idvPoint'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.idvPoint = null;
    }
}
