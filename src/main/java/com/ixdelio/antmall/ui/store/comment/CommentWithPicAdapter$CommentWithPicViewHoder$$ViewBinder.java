/*
 * Fills the picture-comment row holder from its layout. bind requires the avatar image, the
 * nickname, time and content text views, and the inner picture list, and casts each into its
 * matching field. unbind sets all five back to null.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class CommentWithPicAdapter$CommentWithPicViewHoder$$ViewBinder<T extends CommentWithPicAdapter.CommentWithPicViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tv_comment_time, "field 'tvCommentTime'");
    target.tvCommentTime = finder.castView(view, R.id.tv_comment_time, "field 'tvCommentTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The picture list is cast to RecyclerView, so the view with this id must be one or binding
    // fails at the cast.
    view = finder.findRequiredView(source, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
    target.rlvCommentPic = finder.castView(view, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.ivAvator = null;
    target.tvNickname = null;
    target.tvCommentTime = null;
    target.tvContent = null;
    target.rlvCommentPic = null;
  }
}
