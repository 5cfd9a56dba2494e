/*
 * Connects FindPasswordActivity's view fields and its single onClick handler to the inflated
 * layout. bind looks up each view by resource id from source through the finder, casts it into the
 * matching field, and gives the get-code, back and confirm views a DebouncingOnClickListener that
 * forwards to target.onClick. unbind clears the same six fields. bind needs the layout already
 * set, because findRequiredView fails for any id the layout lacks.
 */
package com.ixdelio.antmall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    target.etPasswordConfirm = finder.castView(view, R.id.et_password_confirm, "field 'etPasswordConfirm'");
    // The get-code view is both stored in a field and wired to onClick, so one lookup serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_back and tv_sure are only clickable and never kept as fields, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay attached to the
    // views.
    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.tvGetCode = null;
  }
}
