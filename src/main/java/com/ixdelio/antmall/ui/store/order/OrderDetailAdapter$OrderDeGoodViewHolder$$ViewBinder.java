/*
 * Fills the ten view fields of an OrderDeGoodViewHolder from its row view, and clears them again
 * in unbind. bind looks up each id in source through the Finder, casts the view to the field's
 * declared type and stores it on the target. The lookups are required, so a row layout missing any
 * of these ids makes bind fail, and the quoted field description names the field in that failure.
 * unbind nulls exactly the fields bind assigned, so the two lists must be kept in step.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OrderDetailAdapter$OrderDeGoodViewHolder$$ViewBinder<T extends OrderDetailAdapter.OrderDeGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string is used only in the Finder's error text, to name the holder field that
    // needed this id.
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goods_size, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    // vUnderline is declared as a plain View, so it is stored without castView and any view type
    // with this id is accepted.
    target.vUnderline = view;
    view = finder.findRequiredView(source, R.id.tv_goods_back, "field 'tvGoodsBack'");
    target.tvGoodsBack = finder.castView(view, R.id.tv_goods_back, "field 'tvGoodsBack'");
    view = finder.findRequiredView(source, R.id.tv_goods_back_right, "field 'tvGoodsBackRight'");
    target.tvGoodsBackRight = finder.castView(view, R.id.tv_goods_back_right, "field 'tvGoodsBackRight'");
    view = finder.findRequiredView(source, R.id.tv_goods_order_code, "field 'tvGoodsOrderCode'");
    target.tvGoodsOrderCode = finder.castView(view, R.id.tv_goods_order_code, "field 'tvGoodsOrderCode'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvRefund = null;
    target.vUnderline = null;
    target.tvGoodsBack = null;
    target.tvGoodsBackRight = null;
    target.tvGoodsOrderCode = null;
  }
}
