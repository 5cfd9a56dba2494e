/*
 * Binds IdentityAuthActivity's title, real-name and ID-card views to the target's fields, then
 * gives the back and confirm views debouncing click listeners. Both listeners forward to the
 * target's one onClick, which tells them apart by view id. unbind clears only the three view
 * fields and leaves the listeners on their views.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

// Generated code from Butter Knife. Do not modify!
public class IdentityAuthActivity$$ViewBinder<T extends IdentityAuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife's findRequiredView throws rather than returning null when an id is absent from
   * the source. The quoted description names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_realname, "field 'etRealname'");
    target.etRealname = finder.castView(view, R.id.et_realname, "field 'etRealname'");
    view = finder.findRequiredView(source, R.id.et_id_card, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, R.id.et_id_card, "field 'etIdCard'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and confirm views are looked up only to attach listeners and are never stored on
    // the target.
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.etRealname = null;
    target.etIdCard = null;
  }
}
