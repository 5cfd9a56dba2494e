/*
 * Wires EditDealPasswordActivity to its layout. bind looks up the title and password-input views
 * by id and stores them in the target's fields. It also routes taps on the back row and the
 * confirm button to target.onClick. unbind clears only those two fields.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class EditDealPasswordActivity$$ViewBinder<T extends EditDealPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source.
    // castView then converts the found view to the field's declared type.
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.pivPassword = finder.castView((View) finder.findRequiredView(source, R.id.piv_password, "field 'pivPassword'"), R.id.piv_password, "field 'pivPassword'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.pivPassword = null;
  }
}
