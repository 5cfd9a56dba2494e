/*
 * Binds the progress chart screen's title, list and confirm button into ApplyStoreProcessActivity.
 * The confirm button and ll_back get debouncing listeners that call the activity's onClick, and
 * unbind nulls the three fields afterwards.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ApplyStoreProcessActivity$$ViewBinder<T extends ApplyStoreProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_process, "field 'rvProcess'");
    target.rvProcess = finder.castView(view, R.id.rv_process, "field 'rvProcess'");
    // bt_confirm is both kept in a field, so initData can show it, and used as a click target.
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back gets no field; it is only wired to onClick.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvProcess = null;
    target.btConfirm = null;
  }
}
