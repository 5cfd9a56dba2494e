/*
 * Binds the single required iv_pic image view of a comment picture cell into ivPic, and clears
 * that field on unbind.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class CommentWithPicAdapter$GoodsCommentPicAdapter$GoodsCommentPicViewHolder$$ViewBinder<T extends CommentWithPicAdapter.GoodsCommentPicAdapter.GoodsCommentPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    // A layout without iv_pic makes binding fail with a message naming field 'ivPic'.
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
  }

  @Override public void unbind(T target) {
    target.ivPic = null;
  }
}
