/*
 * Binds the picture and name views of a category list item to the GoodsCateViewHoder fields by id,
 * failing with the field description when either is missing, and unbind sets both back to null.
 */
package com.ixdelio.antmall.ui.category;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodCateListAdapter$GoodsCateViewHoder$$ViewBinder<T extends GoodCateListAdapter.GoodsCateViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
  }

  @Override
  public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
  }
}
