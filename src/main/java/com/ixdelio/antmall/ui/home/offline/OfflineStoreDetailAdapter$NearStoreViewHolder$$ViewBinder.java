/*
 * Binds the six views of a nearby-store row (header block, logo, name, phone, address and
 * distance) into the holder's fields through ButterKnife. unbind nulls the same six fields.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreDetailAdapter$NearStoreViewHolder$$ViewBinder<T extends OfflineStoreDetailAdapter.NearStoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The top block bound here is hidden by the adapter on every bind, but it must still exist
        // in the layout, or findRequiredView throws.
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_store_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_store_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_store_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_store_phone, "field 'tvPhone'");
        view = finder.findRequiredView(source, R.id.tv_store_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_store_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_store_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_store_distance, "field 'tvDistance'");
    }

    /**
     * Clears the six view references so the holder no longer points at the inflated row.
     */
    @Override
    public void unbind(T target) {
        target.rlTop = null;
        target.ivPic = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvDistance = null;
    }
}
