/*
 * Binds the two radio-button fields of LineShowFragment by id and sends each button's checked
 * changes to the fragment's onCheckedChanged, so one method handles both buttons. unbind clears
 * the fields but leaves the listeners on the views.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineShowFragment$$ViewBinder<T extends LineShowFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to CompoundButton to attach the listener, so rb_ant_coin must be a
    // checkable view. The listener passes the button and its new state on unchanged.
    view = finder.findRequiredView(source, R.id.rb_ant_coin, "field 'rbCoin' and method 'onCheckedChanged'");
    target.rbCoin = finder.castView(view, R.id.rb_ant_coin, "field 'rbCoin'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
    // Same wiring as above for rb_ant_bei, which goes to the same fragment method.
    view = finder.findRequiredView(source, R.id.rb_ant_bei, "field 'rbBei' and method 'onCheckedChanged'");
    target.rbBei = finder.castView(view, R.id.rb_ant_bei, "field 'rbBei'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.onCheckedChanged(p0, p1);
        }
      });
  }

  @Override public void unbind(T target) {
    target.rbCoin = null;
    target.rbBei = null;
  }
}
