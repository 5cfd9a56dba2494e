/*
 * Wires AntBalanceResultActivity to its layout. Seven fields are looked up by id and cast, and the
 * confirm button and back area both get click listeners that forward to the activity's single
 * OnClick, which tells them apart by view id. unbind clears the seven fields but leaves the
 * listeners on the views.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class AntBalanceResultActivity$$ViewBinder<T extends AntBalanceResultActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    target.tvWalletBalance = finder.castView(view, R.id.tv_wallet_balance, "field 'tvWalletBalance'");
    view = finder.findRequiredView(source, R.id.tv_ant_balance, "field 'tvAntBalance'");
    target.tvAntBalance = finder.castView(view, R.id.tv_ant_balance, "field 'tvAntBalance'");
    view = finder.findRequiredView(source, R.id.ll_wallet_balance_title, "field 'llWalletBalanceTitle'");
    target.llWalletBalanceTitle = finder.castView(view, R.id.ll_wallet_balance_title, "field 'llWalletBalanceTitle'");
    view = finder.findRequiredView(source, R.id.ll_ant_balance_title, "field 'llAntBalanceTitle'");
    target.llAntBalanceTitle = finder.castView(view, R.id.ll_ant_balance_title, "field 'llAntBalanceTitle'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'OnClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until a reset posted
    // to the main thread has run, so a fast double tap reaches OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    // The back area gets a listener but no field, so it is looked up here but never stored or
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvWalletBalance = null;
    target.tvAntBalance = null;
    target.llWalletBalanceTitle = null;
    target.llAntBalanceTitle = null;
    target.btConfirm = null;
  }
}
