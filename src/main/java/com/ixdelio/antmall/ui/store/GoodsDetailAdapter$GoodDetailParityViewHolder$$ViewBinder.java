/*
 * Looks up the tv_parity text view of the parity row and stores it in GoodDetailParityViewHolder's
 * tvParity field; unbind sets that field back to null.
 */
package com.ixdelio.antmall.ui.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsDetailAdapter$GoodDetailParityViewHolder$$ViewBinder<T extends GoodsDetailAdapter.GoodDetailParityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvParity = finder.castView(finder.findRequiredView(source, R.id.tv_parity, "field 'tvParity'"), R.id.tv_parity, "field 'tvParity'");
  }

  @Override public void unbind(T target) {
    target.tvParity = null;
  }
}
