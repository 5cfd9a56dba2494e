/*
 * Hooks InputOldDealPasswordActivity to its layout. bind fills the title, password-input and tip
 * fields from source and sends back and confirm taps to target.onClick through debouncing
 * listeners. unbind nulls the three fields.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class InputOldDealPasswordActivity$$ViewBinder<T extends InputOldDealPasswordActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted description when the id is missing, and castView checks
    // the view against the field's type. The layout must therefore contain all five ids looked up
    // here.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.piv_password, "field 'pivPassword'");
    target.pivPassword = finder.castView(view, R.id.piv_password, "field 'pivPassword'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.pivPassword = null;
    target.tvTip = null;
  }
}
