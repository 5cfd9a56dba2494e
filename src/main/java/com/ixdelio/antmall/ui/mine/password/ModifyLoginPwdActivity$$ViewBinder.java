/*
 * Binds ModifyLoginPwdActivity's views. The title and the old, new and repeat password fields are
 * looked up in source and cast to their field types. Taps on the back row and confirm button reach
 * target.onClick through debouncing listeners.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ModifyLoginPwdActivity$$ViewBinder<T extends ModifyLoginPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.edtOldPwd = finder.castView((View) finder.findRequiredView(source, R.id.edt_old_pwd, "field 'edtOldPwd'"), R.id.edt_old_pwd, "field 'edtOldPwd'");
    target.edtNewPwd = finder.castView((View) finder.findRequiredView(source, R.id.edt_new_pwd, "field 'edtNewPwd'"), R.id.edt_new_pwd, "field 'edtNewPwd'");
    target.edtRepeatPwd = finder.castView((View) finder.findRequiredView(source, R.id.edt_repeat_pwd, "field 'edtRepeatPwd'"), R.id.edt_repeat_pwd, "field 'edtRepeatPwd'");
    // The back and confirm views are only click sources, so no field keeps them and unbind has
    // nothing of theirs to clear.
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

  /**
   * Clears the four view fields; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.edtOldPwd = null;
    target.edtNewPwd = null;
    target.edtRepeatPwd = null;
  }
}
