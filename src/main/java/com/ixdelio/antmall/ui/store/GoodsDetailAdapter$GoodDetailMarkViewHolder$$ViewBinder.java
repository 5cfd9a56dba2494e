/*
 * Looks up the tv_detail text view of the detail-label row and stores it in
 * GoodDetailMarkViewHolder's tvDetail field; unbind sets that field back to null.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsDetailAdapter$GoodDetailMarkViewHolder$$ViewBinder<T extends GoodsDetailAdapter.GoodDetailMarkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvDetail = finder.castView(finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
  }

  @Override public void unbind(T target) {
    target.tvDetail = null;
  }
}
