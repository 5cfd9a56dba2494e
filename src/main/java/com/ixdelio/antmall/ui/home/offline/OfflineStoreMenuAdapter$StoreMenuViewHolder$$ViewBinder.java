/*
 * Binds a store category cell's image and title views into the holder's two fields through
 * ButterKnife, and nulls both fields on unbind.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreMenuAdapter$StoreMenuViewHolder$$ViewBinder<T extends OfflineStoreMenuAdapter.StoreMenuViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The id is required, so inflating a layout without iv_store_pic makes findRequiredView
        // throw.
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'");
        target.ivStorePic = finder.castView(view, R.id.iv_store_pic, "field 'ivStorePic'");
        view = finder.findRequiredView(source, R.id.tv_store_title, "field 'tvStoreTitle'");
        target.tvStoreTitle = finder.castView(view, R.id.tv_store_title, "field 'tvStoreTitle'");
    }

    @Override
    public void unbind(T target) {
        target.ivStorePic = null;
        target.tvStoreTitle = null;
    }
}
