/*
 * Assigns the fragment's result list view to `rlvContent` when bound and clears it when unbound.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The lookup fails, naming the field, if the layout has no `rlv_content`.
    target.rlvContent = finder.castView((View) finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'"), R.id.rlv_content, "field 'rlvContent'");
  }

  @Override
  public void unbind(T target) {
    target.rlvContent = null;
  }
}
