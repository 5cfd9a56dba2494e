/*
 * Fills the comment row holder's fields from its item view. For each of the six ids, bind looks up
 * the required view and casts it to the field's type: goods picture, name, size and price, the
 * comment editor and the picture list. ButterKnife's findRequiredView fails when a view is
 * missing, so the item layout must contain all six ids. unbind sets every field back to null, so
 * the holder no longer keeps the views.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OderItemAdapter$OderItemHolder$$ViewBinder<T extends OderItemAdapter.OderItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id names the field in the failure message when the
   * lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = (ImageView) finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'");
    target.tvGoodsSize = (TextView) finder.castView(view, R.id.tv_goods_size, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.edt_comment_content, "field 'edtCommentContent'");
    target.edtCommentContent = (EditText) finder.castView(view, R.id.edt_comment_content, "field 'edtCommentContent'");
    view = finder.findRequiredView(source, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
    target.rlvCommentPic = (RecyclerView) finder.castView(view, R.id.rlv_comment_pic, "field 'rlvCommentPic'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.tvGoodsPrice = null;
    target.edtCommentContent = null;
    target.rlvCommentPic = null;
  }
}
