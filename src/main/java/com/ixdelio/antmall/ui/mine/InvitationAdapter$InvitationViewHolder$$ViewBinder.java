/*
 * Binds an invitation row's name and time text views into the view holder's fields, throwing if
 * either id is missing from the row; unbind clears both.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

// Generated code from Butter Knife. Do not modify!
public class InvitationAdapter$InvitationViewHolder$$ViewBinder<T extends InvitationAdapter.InvitationViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
  }
}
