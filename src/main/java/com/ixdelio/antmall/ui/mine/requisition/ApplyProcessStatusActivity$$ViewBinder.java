/*
 * Binds the activity's five view fields by looking up each required view in the source and casting
 * it to the field's type. Clicks on the confirm button and the back layout both go to the
 * activity's single onClick method through debouncing listeners. The view handle is reused between
 * lookups. unbind nulls the same five fields again.
 */
package com.ixdelio.antmall.ui.mine.requisition;

import android.view.View;

import com.ixdelio.antmall.R;

public class ApplyProcessStatusActivity$$ViewBinder<T extends ApplyProcessStatusActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rvProcess = finder.castView(finder.findRequiredView(source, R.id.rv_process, "field 'rvProcess'"), R.id.rv_process, "field 'rvProcess'");
    View view;
    // The confirm view is kept in a local so that one lookup serves both the field assignment and
    // the click listener.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    target.tvStatus = finder.castView(finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'"), R.id.tv_status, "field 'tvStatus'");
    target.tvTip = finder.castView(finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'"), R.id.tv_tip, "field 'tvTip'");
    // The back layout has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvProcess = null;
    target.btConfirm = null;
    target.tvStatus = null;
    target.tvTip = null;
  }
}
