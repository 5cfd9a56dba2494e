/*
 * Fills the six view fields of one comment row holder from the row's layout. unbind clears them
 * again, so a holder does not keep its views after unbinding.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OrderItemCommentAdapter$OderItemHolder$$ViewBinder<T extends OrderItemCommentAdapter.OderItemHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is missing from the row
        // layout, so every row layout must contain all six views.
        view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
        target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'");
        target.tvGoodsSize = finder.castView(view, R.id.tv_goods_size, "field 'tvGoodsSize'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.edt_comment_content, "field 'edtCommentContent'");
        target.edtCommentContent = finder.castView(view, R.id.edt_comment_content, "field 'edtCommentContent'");
        // This grid gets its layout manager, adapter and divider only later, when
        // OrderItemCommentAdapter binds the row.
        view = finder.findRequiredView(source, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
        target.rlvCommentPic = finder.castView(view, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
    }

    @Override
    public void unbind(T target) {
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsSize = null;
        target.tvGoodsPrice = null;
        target.edtCommentContent = null;
        target.rlvCommentPic = null;
    }
}
