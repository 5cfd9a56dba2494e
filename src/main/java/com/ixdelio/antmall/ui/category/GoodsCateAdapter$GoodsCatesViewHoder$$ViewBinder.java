/*
 * Binds the divider and name views of a top-level category item to the GoodsCatesViewHoder fields
 * by id, failing with the field description when either is missing, and unbind sets both back to
 * null.
 */
package com.ixdelio.antmall.ui.category;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsCateAdapter$GoodsCatesViewHoder$$ViewBinder<T extends GoodsCateAdapter.GoodsCatesViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.vDivider = view;
    view = finder.findRequiredView(source, R.id.tv_goods_cate_name, "field 'tvGoodsCateName'");
    target.tvGoodsCateName = finder.castView(view, R.id.tv_goods_cate_name, "field 'tvGoodsCateName'");
  }

  @Override
  public void unbind(T target) {
    target.vDivider = null;
    target.tvGoodsCateName = null;
  }
}
