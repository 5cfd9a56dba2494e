/*
 * Connects the four fields of a comment row holder to the views in its layout. ButterKnife.bind in
 * GoodCommentViewHolder's constructor reaches bind here, which fills the avatar, nickname, comment
 * and time fields, and unbind clears them again.
 */
package com.ixdelio.antmall.ui.home;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseDetailAdapter$GoodCommentViewHolder$$ViewBinder<T extends GroupPurchaseDetailAdapter.GoodCommentViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView throws if the id is absent from the row, and the quoted field name is
        // used in that error; castView then casts the view to the field's type.
        target.ivAvator = finder.castView(finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'"),
                R.id.iv_avator, "field 'ivAvator'");

        target.tvNickName = finder.castView(finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'"),
                R.id.tv_nick_name, "field 'tvNickName'");

        target.tvComment = finder.castView(finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"),
                R.id.tv_comment, "field 'tvComment'");

        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                R.id.tv_time, "field 'tvTime'");


    }

    @Override
    public void unbind(T target) {
        target.ivAvator = null;
        target.tvNickName = null;
        target.tvComment = null;
        target.tvTime = null;

    }
}
