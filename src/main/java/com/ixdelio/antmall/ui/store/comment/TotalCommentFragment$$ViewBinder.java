/*
 * Binds the required view R.id.xrl_total_comment to the fragment's xrlTotalComment field in bind
 * and sets that field back to null in unbind.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class TotalCommentFragment$$ViewBinder<T extends TotalCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrl_total_comment, "field 'xrlTotalComment'");
    target.xrlTotalComment = finder.castView(view, R.id.xrl_total_comment, "field 'xrlTotalComment'");
  }

  @Override
  public void unbind(T target) {
    target.xrlTotalComment = null;
  }
}
