/*
 * Binds the store-detail screen's title and recycler views into the activity's fields and sends
 * back-button clicks through a debouncing listener to the activity's onClick. unbind clears both
 * fields.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflineStoreDetailActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineStoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.xrv_store_info, "field 'xrvStore'");
    target.xrvStore = finder.castView(view, R.id.xrv_store_info, "field 'xrvStore'");
    // The back view has a listener but no field, so unbind does not touch it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.xrvStore = null;
  }
}
