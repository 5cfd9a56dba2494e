/*
 * Fills the six view fields of a nearby-store row holder from its item view, looking each one up
 * by id and casting it to the field's type. `bind` must run before the adapter reads these fields.
 * `unbind` drops every reference so that the holder no longer keeps the views alive.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SearchAdapter$NearStoreViewHolder$$ViewBinder<T extends SearchAdapter.NearStoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each `findRequiredView` call fails with the quoted field name if the layout lacks that id.
    // `castView` then checks the view against the field's declared type.
    target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.ivPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivPic'"), R.id.iv_store_pic, "field 'ivPic'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'"), R.id.tv_store_name, "field 'tvName'");
    target.tvPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_phone, "field 'tvPhone'"), R.id.tv_store_phone, "field 'tvPhone'");
    target.tvAddress = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_address, "field 'tvAddress'"), R.id.tv_store_address, "field 'tvAddress'");
    target.tvDistance = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_distance, "field 'tvDistance'"), R.id.tv_store_distance, "field 'tvDistance'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set that `bind` assigned.
    target.rlTop = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
