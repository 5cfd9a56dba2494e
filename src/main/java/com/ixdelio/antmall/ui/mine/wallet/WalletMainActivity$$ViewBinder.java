/*
 * Wires WalletMainActivity to its layout. The amount EditText and the cash-balance TextView go
 * into the target's fields. Five views (back, withdraw, recharge, wallet details and confirm) each
 * get a debounced listener that calls the same onClick, which tells them apart by view id. unbind
 * clears the two fields only.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class WalletMainActivity$$ViewBinder<T extends WalletMainActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The field etBuyCoin is bound to the et_wallet_money view; the quoted name in the error text
    // follows the field, not the id.
    view = finder.findRequiredView(source, R.id.et_wallet_money, "field 'etBuyCoin'");
    target.etBuyCoin = finder.castView(view, R.id.et_wallet_money, "field 'etBuyCoin'");
    view = finder.findRequiredView(source, R.id.tv_cash_balance, "field 'tvCashBalance'");
    target.tvCashBalance = finder.castView(view, R.id.tv_cash_balance, "field 'tvCashBalance'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_recharge, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wallet_detailed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    // Confirm shares the onClick path with the navigation views; the debouncing listener ignores a
    // tap while the previous click is still being processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etBuyCoin = null;
    target.tvCashBalance = null;
  }
}
