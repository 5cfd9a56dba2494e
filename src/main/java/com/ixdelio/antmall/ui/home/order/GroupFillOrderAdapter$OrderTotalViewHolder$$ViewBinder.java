/*
 * Wires the total row's two text views, the total amount and the freight, into an
 * OrderTotalViewHolder by id lookup and cast, and clears both on unbind. The adapter writes
 * formatted prices into them each time that row binds.
 */
package com.ixdelio.antmall.ui.home.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupFillOrderAdapter$OrderTotalViewHolder$$ViewBinder<T extends GroupFillOrderAdapter.OrderTotalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids are required; a layout missing either makes bind throw.
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
  }

  @Override
  public void unbind(T target) {
    target.tvTotalMoney = null;
    target.tvFreight = null;
  }
}
