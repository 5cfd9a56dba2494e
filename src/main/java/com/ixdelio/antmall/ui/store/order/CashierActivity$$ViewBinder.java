/*
 * Binds the title, balance text, balance checkbox and total-price views of CashierActivity, and
 * routes clicks on ll_back, tv_payment and ll_consum to its single onClick method.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class CashierActivity$$ViewBinder<T extends CashierActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_consum_amount, "field 'tvConsumAmount'");
    target.tvConsumAmount = finder.castView(view, R.id.tv_consum_amount, "field 'tvConsumAmount'");
    view = finder.findRequiredView(source, R.id.cb_consum, "field 'cbConsum'");
    target.cbConsum = finder.castView(view, R.id.cb_consum, "field 'cbConsum'");
    // The layout id tv_total_goods_item is bound to the field named tvTotalPrice.
    view = finder.findRequiredView(source, R.id.tv_total_goods_item, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_goods_item, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payment, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_consum, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvConsumAmount = null;
    target.cbConsum = null;
    target.tvTotalPrice = null;
  }
}
