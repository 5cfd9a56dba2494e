/*
 * Connects a ChangePayDialog to its layout: seven views are looked up by id, five are stored in
 * the dialog's fields, and six get a click listener that forwards the clicked view to the dialog's
 * single OnClick handler. findRequiredView throws when an id is absent, so the layout must contain
 * every id used here. bind runs from ButterKnife.bind(this) in the dialog's initView, before that
 * method reads the fields.
 */
package com.ixdelio.antmall.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ChangePayDialog$$ViewBinder<T extends ChangePayDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds the error raised when the view is missing, and names both
    // the field and the method this view serves.
    view = finder.findRequiredView(source, R.id.cb_ant_bi, "field 'cbAntBi' and method 'OnClick'");
    // castView yields the field's declared type, so the view with this id must match that type or
    // the cast fails.
    target.cbAntBi = finder.castView(view, R.id.cb_ant_bi, "field 'cbAntBi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
    view = finder.findRequiredView(source, R.id.cb_ali, "field 'cbAli' and method 'OnClick'");
    target.cbAli = finder.castView(view, R.id.cb_ali, "field 'cbAli'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
    view = finder.findRequiredView(source, R.id.cb_wechat, "field 'cbWechat' and method 'OnClick'");
    target.cbWechat = finder.castView(view, R.id.cb_wechat, "field 'cbWechat'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
    target.tvAntBiBalance = finder.castView((View) finder.findRequiredView(source, R.id.tv_ant_bi_balance, "field 'tvAntBiBalance'"), R.id.tv_ant_bi_balance, "field 'tvAntBiBalance'");
    // initView removes the listener set here on llPayAntBi, and the one set above on cbAntBi, when
    // the balance is below the amount.
    view = finder.findRequiredView(source, R.id.ll_pay_ant_bi, "field 'llPayAntBi' and method 'OnClick'");
    target.llPayAntBi = finder.castView(view, R.id.ll_pay_ant_bi, "field 'llPayAntBi'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
    // ll_pay_ali and ll_pay_wechat get no field, so the dialog reaches them only through this
    // listener.
    view = finder.findRequiredView(source, R.id.ll_pay_ali, "method 'OnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
    view = finder.findRequiredView(source, R.id.ll_pay_wechat, "method 'OnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.OnClick(p0);
        }
        });
  }

  /**
   * Only the five fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.cbAntBi = null;
    target.cbAli = null;
    target.cbWechat = null;
    target.tvAntBiBalance = null;
    target.llPayAntBi = null;
  }
}
