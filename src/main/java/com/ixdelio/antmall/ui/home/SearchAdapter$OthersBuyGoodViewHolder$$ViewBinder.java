/*
 * Wires the six views of a goods row holder (the picture, title, price, coin amount, discount and
 * discount tip) to its fields by id. `bind` looks up and casts each view. It has to run before the
 * adapter sets text or visibility on them. `unbind` nulls the same fields again.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SearchAdapter$OthersBuyGoodViewHolder$$ViewBinder<T extends SearchAdapter.OthersBuyGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing id makes `findRequiredView` fail and name the field. Because of this, a layout
    // without these ids cannot be used with this holder.
    target.ivGoodsPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"), R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.tvGoodsRemark = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_remark, "field 'tvGoodsRemark'"), R.id.tv_goods_remark, "field 'tvGoodsRemark'");
    target.tvGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsMuch = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_much, "field 'tvGoodsMuch'"), R.id.tv_goods_much, "field 'tvGoodsMuch'");
    target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscountTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount_tip, "field 'tvDiscountTip'"), R.id.tv_discount_tip, "field 'tvDiscountTip'");
  }

  @Override
  public void unbind(T target) {
    // Releases every view reference set in `bind`, so that a detached row can be collected.
    target.ivGoodsPic = null;
    target.tvGoodsRemark = null;
    target.tvGoodsPrice = null;
    target.tvGoodsMuch = null;
    target.tvDiscount = null;
    target.tvDiscountTip = null;
  }
}
