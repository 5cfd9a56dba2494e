/*
 * Binds AntCoinBalanceActivity's balance text by id. The back area, confirm button, recharge
 * button and bill-detail row get debounced click listeners that all forward to the activity's
 * onClick. Only tvCashBalance is stored on the activity, so it is the one field unbind clears.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class AntCoinBalanceActivity$$ViewBinder<T extends AntCoinBalanceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cash_balance, "field 'tvCashBalance'");
    target.tvCashBalance = finder.castView(view, R.id.tv_cash_balance, "field 'tvCashBalance'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // A layout without btn_recharge makes findRequiredView fail the whole bind, even though the
    // activity keeps no field for it.
    view = finder.findRequiredView(source, R.id.btn_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet_detailed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvCashBalance = null;
  }
}
