/*
 * Finds the image view with id img_floor in the source, casts it to the field's type and assigns
 * it to a HomeFloorTwoViewHolder's imgFloor; unbind sets that field back to null.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreHomeFloorAdapter$HomeFloorTwoViewHolder$$ViewBinder<T extends StoreHomeFloorAdapter.HomeFloorTwoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.imgFloor = finder.castView((View) finder.findRequiredView(source, R.id.img_floor, "field 'imgFloor'"), R.id.img_floor, "field 'imgFloor'");
  }

  @Override
  public void unbind(T target) {
    target.imgFloor = null;
  }
}
