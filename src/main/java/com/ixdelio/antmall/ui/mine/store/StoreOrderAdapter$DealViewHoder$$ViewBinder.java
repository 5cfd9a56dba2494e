/*
 * Connects the four TextView fields of StoreOrderAdapter's row holder to views in the row layout
 * by id, and clears them again on unbind. Both methods touch the same four fields, so a field
 * added to the holder needs a matching line in each.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreOrderAdapter$DealViewHoder$$ViewBinder<T extends StoreOrderAdapter.DealViewHoder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView fails the bind if the id is absent from source, and castView checks the
   * view's type; the quoted text names the field in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvOrder = null;
    target.tvNum = null;
    target.tvTime = null;
  }
}
