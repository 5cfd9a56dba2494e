/*
 * Binds the six views of one nearby-store row into its view holder. bind finds each required view
 * by id inside the row and casts it into the matching field, so a missing id in the row layout
 * fails at bind time rather than later. unbind nulls every field it set, so the holder keeps no
 * views after it.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineStoreCateAdapter$NearStoreViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineStoreCateAdapter.NearStoreViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // rlTop is the header block that the adapter shows only on the first row.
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

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, so the holder releases all six views.
    target.rlTop = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDistance = null;
  }
}
