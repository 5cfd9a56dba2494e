/*
 * Connects a BillDetailsActivity to its inflated layout. bind looks up nine TextViews by resource
 * id in the source and stores each in the matching field of the target, then routes clicks on the
 * back view to the target's onClick; unbind clears those field references again. bind must run
 * before the activity touches any of these fields, and the layout must contain every id, because
 * each lookup is required.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class BillDetailsActivity$$ViewBinder<T extends BillDetailsActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so a layout missing any of these views breaks binding at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'tvCash'");
    target.tvCash = finder.castView(view, R.id.tv_cash, "field 'tvCash'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
    view = finder.findRequiredView(source, R.id.tv_balance_tip, "field 'tvBalanceTip'");
    target.tvBalanceTip = finder.castView(view, R.id.tv_balance_tip, "field 'tvBalanceTip'");
    view = finder.findRequiredView(source, R.id.tv_cash_tip, "field 'tvCashTip'");
    target.tvCashTip = finder.castView(view, R.id.tv_cash_tip, "field 'tvCashTip'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // processed, then forwards the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the nine view fields; the click listener set on the back view stays attached to
   * that view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvCash = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvNumber = null;
    target.tvBalance = null;
    target.tvNote = null;
    target.tvBalanceTip = null;
    target.tvCashTip = null;
  }
}
