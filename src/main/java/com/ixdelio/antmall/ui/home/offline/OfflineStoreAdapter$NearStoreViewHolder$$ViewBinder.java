/*
 * Binds the six views of a nearby-store row (header block, logo, name, phone, address and
 * distance) into its view holder by id. findRequiredView throws if any of them is missing, and
 * castView converts each to its field's type. unbind nulls all six so the holder drops its view
 * references.
 */
package com.ixdelio.antmall.ui.home.offline;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreAdapter$NearStoreViewHolder$$ViewBinder<T extends OfflineStoreAdapter.NearStoreViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // rlTop is the header block that the adapter shows only on the first store row.
        target.rlTop = finder.castView(finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
        target.ivPic = finder.castView(finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivPic'"), R.id.iv_store_pic, "field 'ivPic'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'"), R.id.tv_store_name, "field 'tvName'");
        target.tvPhone = finder.castView(finder.findRequiredView(source, R.id.tv_store_phone, "field 'tvPhone'"), R.id.tv_store_phone, "field 'tvPhone'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_store_address, "field 'tvAddress'"), R.id.tv_store_address, "field 'tvAddress'");
        target.tvDistance = finder.castView(finder.findRequiredView(source, R.id.tv_store_distance, "field 'tvDistance'"), R.id.tv_store_distance, "field 'tvDistance'");
    }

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
