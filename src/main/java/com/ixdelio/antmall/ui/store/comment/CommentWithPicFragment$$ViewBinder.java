/*
 * Binds the required view R.id.xrl_with_pic_comment to the fragment's xrlWithPicComment field in
 * bind and sets that field back to null in unbind.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class CommentWithPicFragment$$ViewBinder<T extends CommentWithPicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrl_with_pic_comment, "field 'xrlWithPicComment'");
    target.xrlWithPicComment = finder.castView(view, R.id.xrl_with_pic_comment, "field 'xrlWithPicComment'");
  }

  @Override
  public void unbind(T target) {
    target.xrlWithPicComment = null;
  }
}
