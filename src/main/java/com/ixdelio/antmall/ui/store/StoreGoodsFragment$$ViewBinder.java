/*
 * Looks up the view with id xrv_store_goods in the source, casts it to the field's type and
 * assigns it to the fragment's xrvStoreGoods field; unbind sets that field back to null.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreGoodsFragment$$ViewBinder<T extends StoreGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xrvStoreGoods = finder.castView((View) finder.findRequiredView(source, R.id.xrv_store_goods, "field 'xrvStoreGoods'"), R.id.xrv_store_goods, "field 'xrvStoreGoods'");
  }

  @Override
  public void unbind(T target) {
    target.xrvStoreGoods = null;
  }
}
