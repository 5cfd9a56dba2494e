/*
 * Looks up seven views of a store row by id in source, casts each to the type of its
 * StoreListViewHolder field and assigns it, then nulls the same seven fields in unbind. The
 * StoreListViewHolder constructor reaches this through ButterKnife.bind, so the holder's fields
 * are filled as soon as it is created.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreAdapter$StoreListViewHolder$$ViewBinder<T extends StoreAdapter.StoreListViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup pairs findRequiredView with castView on the same id; a missing id or a view
        // of the wrong type stops binding with an error naming the quoted field.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'");
        target.ivStorePic = finder.castView(view, R.id.iv_store_pic, "field 'ivStorePic'");
        view = finder.findRequiredView(source, R.id.iv_store_img, "field 'ivStoreImg'");
        target.ivStoreImg = finder.castView(view, R.id.iv_store_img, "field 'ivStoreImg'");
        view = finder.findRequiredView(source, R.id.bt_store_into, "field 'btIntoStore'");
        target.btIntoStore = finder.castView(view, R.id.bt_store_into, "field 'btIntoStore'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_store_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_store_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.rv_store_img, "field 'rvStoreImg'");
        target.rvStoreImg = finder.castView(view, R.id.rv_store_img, "field 'rvStoreImg'");
    }

    @Override
    public void unbind(T target) {
        // unbind has to clear the same fields that bind sets; a field bound above but left out
        // here keeps its view referenced after unbind.
        target.rlTop = null;
        target.ivStorePic = null;
        target.ivStoreImg = null;
        target.btIntoStore = null;
        target.tvName = null;
        target.tvAmount = null;
        target.rvStoreImg = null;
    }
}
