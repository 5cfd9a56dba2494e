/*
 * Connects a GoodCommentViewHolder to its row layout. bind looks up the avatar image and the
 * nickname, comment and time text views by id and stores them in the holder's fields, and unbind
 * clears those same four fields.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsDetailAdapter$GoodCommentViewHolder$$ViewBinder<T extends GoodsDetailAdapter.GoodCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the field in its message, when the id is not in the row
    // layout; castView throws the same way when the view found is not of the field's type.
    target.ivAvator = finder.castView(finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'"), R.id.iv_avator, "field 'ivAvator'");
    target.tvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"), R.id.tv_nick_name, "field 'tvNickName'");
    target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
  }

  @Override public void unbind(T target) {
    target.ivAvator = null;
    target.tvNickName = null;
    target.tvComment = null;
    target.tvTime = null;
  }
}
