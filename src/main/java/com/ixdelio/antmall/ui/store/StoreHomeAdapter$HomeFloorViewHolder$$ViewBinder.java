/*
 * Finds the floor title text and the nested floor list by their ids in the source, casts each to
 * its field's type and assigns them to a HomeFloorViewHolder. findRequiredView receives a field
 * description for its error message. unbind clears both fields to null.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreHomeAdapter$HomeFloorViewHolder$$ViewBinder<T extends StoreHomeAdapter.HomeFloorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvFloorTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_floor_title, "field 'tvFloorTitle'"), R.id.tv_floor_title, "field 'tvFloorTitle'");
    target.mrFloor = finder.castView((View) finder.findRequiredView(source, R.id.mr_floor, "field 'mrFloor'"), R.id.mr_floor, "field 'mrFloor'");
  }

  @Override
  public void unbind(T target) {
    target.tvFloorTitle = null;
    target.mrFloor = null;
  }
}
