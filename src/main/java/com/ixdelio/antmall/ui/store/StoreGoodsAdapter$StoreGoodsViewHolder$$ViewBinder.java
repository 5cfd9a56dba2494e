/*
 * Fills the five view fields of a StoreGoodsViewHolder from one list row. bind finds each required
 * id in source and casts it to the field's type, throwing if a view is missing or of another
 * class. unbind sets the same five fields back to null. No listeners are set here, because row
 * clicks are handled by the adapter.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

public class StoreGoodsAdapter$StoreGoodsViewHolder$$ViewBinder<T extends StoreGoodsAdapter.StoreGoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Here source is the row view that the holder's constructor passes to ButterKnife.bind.
        target.ivGoodsPic = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.iv_goods_pic, "field 'ivGoodsPic'"), com.ixdelio.antmall.R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.tvGoodsName = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_goods_name, "field 'tvGoodsName'"), com.ixdelio.antmall.R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsMuch = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_goods_much, "field 'tvGoodsMuch'"), com.ixdelio.antmall.R.id.tv_goods_much, "field 'tvGoodsMuch'");
    target.tvDiscount = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_discount, "field 'tvDiscount'"), com.ixdelio.antmall.R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscountTip = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_discount_tip, "field 'tvDiscountTip'"), com.ixdelio.antmall.R.id.tv_discount_tip, "field 'tvDiscountTip'");
  }

  @Override
  public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsMuch = null;
    target.tvDiscount = null;
    target.tvDiscountTip = null;
  }
}
