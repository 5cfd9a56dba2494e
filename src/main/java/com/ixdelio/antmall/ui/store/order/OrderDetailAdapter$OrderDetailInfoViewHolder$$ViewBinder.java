/*
 * Binds the two order-info TextViews of an OrderDetailInfoViewHolder, time and number, through
 * required id lookups and casts, and nulls both in unbind. A layout missing either id makes bind
 * fail.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OrderDetailAdapter$OrderDetailInfoViewHolder$$ViewBinder<T extends OrderDetailAdapter.OrderDetailInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
  }

  @Override public void unbind(T target) {
    target.tvOrderTime = null;
    target.tvOrderNumber = null;
  }
}
