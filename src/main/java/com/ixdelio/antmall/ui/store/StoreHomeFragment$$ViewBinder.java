package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

/**
 * Looks up the view with id xrv_store_home in the source, casts it to the field's type and assigns
 * it to the fragment's xrvStoreHome field; unbind sets that field back to null.
 */
public class StoreHomeFragment$$ViewBinder<T extends StoreHomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xrvStoreHome = finder.castView((View) finder.findRequiredView(source, R.id.xrv_store_home, "field 'xrvStoreHome'"), R.id.xrv_store_home, "field 'xrvStoreHome'");
  }

  @Override
  public void unbind(T target) {
    target.xrvStoreHome = null;
  }
}
