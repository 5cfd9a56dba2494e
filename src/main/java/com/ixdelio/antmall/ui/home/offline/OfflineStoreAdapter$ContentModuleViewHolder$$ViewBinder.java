/*
 * Binds the category row's pager and page indicator into its view holder by id, throwing if either
 * view is missing, and nulls both on unbind.
 */
package com.ixdelio.antmall.ui.home.offline;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreAdapter$ContentModuleViewHolder$$ViewBinder<T extends OfflineStoreAdapter.ContentModuleViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.vp_category, "field 'viewpager'"), R.id.vp_category, "field 'viewpager'");
        target.idvPoint = finder.castView(finder.findRequiredView(source, R.id.idv_point, "field 'idvPoint'"), R.id.idv_point, "field 'idvPoint'");
    }

    @Override
    public void unbind(T target) {
        target.viewpager = null;
        target.idvPoint = null;
    }
}
