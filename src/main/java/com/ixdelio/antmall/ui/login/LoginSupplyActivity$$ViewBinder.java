/*
 * Binds LoginSupplyActivity's eight fields: title, mobile, code, password, pay password, invite
 * code, get-code label and agreement checkbox. It routes clicks on get-code, back, confirm and
 * agreement to the activity's onClick. Field names do not always match ids: et_pwd fills
 * etPassword and et_pay_pwd fills etPayPassword, so layout edits must keep those ids. Every id is
 * required, listeners debounce repeated taps, and unbind nulls all eight fields while leaving the
 * listeners attached.
 */
package com.ixdelio.antmall.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class LoginSupplyActivity$$ViewBinder<T extends LoginSupplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // The id et_pwd maps to etPassword, matching the activity's own @Bind annotation for that
    // field.
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_pwd, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_pay_pwd, "field 'etPayPassword'");
    target.etPayPassword = finder.castView(view, R.id.et_pay_pwd, "field 'etPayPassword'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'etInviteCode'");
    target.etInviteCode = finder.castView(view, R.id.et_invite_code, "field 'etInviteCode'");
    // tv_get_code is kept as a field, so the countdown can rewrite its text, and is also
    // clickable.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox is only stored here and has no click handler; onClick reads its checked state
    // when the user confirms.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.cb_check, "field 'checkBox'");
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
    // tv_agreement has a click handler but no field.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPayPassword = null;
    target.etInviteCode = null;
    target.tvGetCode = null;
    // Once this runs, the activity's countdown sees tvGetCode as null and stops updating the
    // label.
    target.checkBox = null;
  }
}
