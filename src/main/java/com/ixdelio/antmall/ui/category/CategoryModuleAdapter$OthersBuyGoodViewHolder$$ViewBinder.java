/*
 * Binds the six views of a category goods grid item to the OthersBuyGoodViewHolder fields by id,
 * failing with the given field description when a view is missing from the item layout, and unbind
 * sets all six back to null. The holder's constructor calls ButterKnife.bind, which reaches this
 * binder.
 */
package com.ixdelio.antmall.ui.category;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class CategoryModuleAdapter$OthersBuyGoodViewHolder$$ViewBinder<T extends CategoryModuleAdapter.OthersBuyGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // None of these views gets a click listener of its own; the adapter sets one on the whole item
    // view instead.
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'");
    target.tvGoodsRemark = finder.castView(view, R.id.tv_goods_remark, "field 'tvGoodsRemark'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_much, "field 'tvGoodsMuch'");
    target.tvGoodsMuch = finder.castView(view, R.id.tv_goods_much, "field 'tvGoodsMuch'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_discount_tip, "field 'tvDiscountTip'");
    target.tvDiscountTip = finder.castView(view, R.id.tv_discount_tip, "field 'tvDiscountTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsRemark = null;
    target.tvGoodsPrice = null;
    target.tvGoodsMuch = null;
    target.tvDiscount = null;
    target.tvDiscountTip = null;
  }
}
