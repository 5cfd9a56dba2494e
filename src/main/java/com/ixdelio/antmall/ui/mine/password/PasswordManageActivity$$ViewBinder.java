/*
 * Binds PasswordManageActivity's title and trade-password label to fields. Taps on back and on the
 * rl_edit_password, rl_change_trade_pwd and rl_find_trade_pwd rows are routed to target.onClick,
 * and unbind clears the two fields.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class PasswordManageActivity$$ViewBinder<T extends PasswordManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvDealPass = finder.castView((View) finder.findRequiredView(source, R.id.tv_deal_pass, "field 'tvDealPass'"), R.id.tv_deal_pass, "field 'tvDealPass'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    // All four click sources share target.onClick, which tells them apart by view id. A new row
    // needs both a listener here and a case in that switch.
    view = finder.findRequiredView(source, R.id.rl_edit_password, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_change_trade_pwd, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_find_trade_pwd, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the two fields are cleared; the four click sources keep their listeners.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvDealPass = null;
  }
}
