/*
 * Connects a store-menu row holder to its layout. bind finds iv_store_pic and tv_store_title, both
 * required, and casts them into ivStorePic and tvStoreTitle; unbind sets both fields back to null.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreMenuAdapter$StoreMenuViewHolder$$ViewBinder<T extends StoreMenuAdapter.StoreMenuViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'");
    target.ivStorePic = finder.castView(view, R.id.iv_store_pic, "field 'ivStorePic'");
    // A missing view stops binding with an error naming this field, so the row layout must contain
    // both ids.
    view = finder.findRequiredView(source, R.id.tv_store_title, "field 'tvStoreTitle'");
    target.tvStoreTitle = finder.castView(view, R.id.tv_store_title, "field 'tvStoreTitle'");
  }

  @Override public void unbind(T target) {
    target.ivStorePic = null;
    target.tvStoreTitle = null;
  }
}
