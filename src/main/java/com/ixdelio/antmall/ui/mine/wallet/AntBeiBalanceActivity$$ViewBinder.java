/*
 * Binds AntBeiBalanceActivity's two text fields by id. It attaches a click listener each to the
 * back area, confirm button, bill-detail row and how-to-earn text, all forwarding to the
 * activity's onClick, which switches on the clicked view's id. Only the two fields are stored, so
 * unbind clears just those.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class AntBeiBalanceActivity$$ViewBinder<T extends AntBeiBalanceActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cash_balance, "field 'tvCashBalance'");
    target.tvCashBalance = finder.castView(view, R.id.tv_cash_balance, "field 'tvCashBalance'");
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tvExplain'");
    target.tvExplain = finder.castView(view, R.id.tv_explain, "field 'tvExplain'");
    // These four views get listeners but no field. A missing id still fails the whole bind, even
    // though the activity never reads the view.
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
    view = finder.findRequiredView(source, R.id.ll_wallet_detailed, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_how_to_earn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulling the fields drops the activity's references to the views; the listeners set in bind
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvCashBalance = null;
    target.tvExplain = null;
  }
}
