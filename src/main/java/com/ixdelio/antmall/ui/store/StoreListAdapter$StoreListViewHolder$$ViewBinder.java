/*
 * Finds the five views of a store list row by id in the source, casts each to its field's type and
 * assigns it to a StoreListViewHolder. The five are the logo image, the enter-store button, the
 * name and goods-count texts, and the image list. Each lookup goes through findRequiredView with a
 * field description for its error message. unbind sets all five fields back to null.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreListAdapter$StoreListViewHolder$$ViewBinder<T extends StoreListAdapter.StoreListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ivStorePic = finder.castView((View) finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'"), R.id.iv_store_pic, "field 'ivStorePic'");
    target.btIntoStore = finder.castView((View) finder.findRequiredView(source, R.id.bt_store_into, "field 'btIntoStore'"), R.id.bt_store_into, "field 'btIntoStore'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'"), R.id.tv_store_name, "field 'tvName'");
    target.tvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'"), R.id.tv_store_amount, "field 'tvAmount'");
    target.rvStoreImg = finder.castView((View) finder.findRequiredView(source, R.id.rv_store_img, "field 'rvStoreImg'"), R.id.rv_store_img, "field 'rvStoreImg'");
  }

  @Override
  public void unbind(T target) {
    target.ivStorePic = null;
    target.btIntoStore = null;
    target.tvName = null;
    target.tvAmount = null;
    target.rvStoreImg = null;
  }
}
