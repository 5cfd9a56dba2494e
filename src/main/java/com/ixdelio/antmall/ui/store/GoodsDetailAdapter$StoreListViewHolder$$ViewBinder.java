/*
 * Fills StoreListViewHolder's logo image, enter button, name and goods-count fields from the store
 * row layout by id; unbind nulls the same four fields.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsDetailAdapter$StoreListViewHolder$$ViewBinder<T extends GoodsDetailAdapter.StoreListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.ivStorePic = finder.castView(finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'"), R.id.iv_store_pic, "field 'ivStorePic'");
    // Here the id bt_store_into and the field btIntoStore are spelled differently, so renaming
    // either one means keeping both sides of this call in step.
    target.btIntoStore = finder.castView(finder.findRequiredView(source, R.id.bt_store_into, "field 'btIntoStore'"), R.id.bt_store_into, "field 'btIntoStore'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'"), R.id.tv_store_name, "field 'tvName'");
    target.tvAmount = finder.castView(finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'"), R.id.tv_store_amount, "field 'tvAmount'");
  }

  @Override public void unbind(T target) {
    target.ivStorePic = null;
    target.btIntoStore = null;
    target.tvName = null;
    target.tvAmount = null;
  }
}
