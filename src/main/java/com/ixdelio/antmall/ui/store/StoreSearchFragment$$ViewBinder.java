/*
 * Binds the search fragment's rlv_content list view into rlvContent, failing with the field
 * description if the layout lacks it, and clears the field again on unbind.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class StoreSearchFragment$$ViewBinder<T extends StoreSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'");
    target.rlvContent = finder.castView(view, R.id.rlv_content, "field 'rlvContent'");
  }

  @Override public void unbind(T target) {
    target.rlvContent = null;
  }
}
