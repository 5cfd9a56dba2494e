/*
 * Wires a store-image row holder to its layout. bind looks up the iv_store_img view and casts it
 * into ivStoreImg, failing with the quoted field description if the view is absent. unbind clears
 * that field.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreListImgAdapter$StoreListImgViewHolder$$ViewBinder<T extends StoreListImgAdapter.StoreListImgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_store_img, "field 'ivStoreImg'");
    target.ivStoreImg = finder.castView(view, R.id.iv_store_img, "field 'ivStoreImg'");
  }

  @Override public void unbind(T target) {
    target.ivStoreImg = null;
  }
}
