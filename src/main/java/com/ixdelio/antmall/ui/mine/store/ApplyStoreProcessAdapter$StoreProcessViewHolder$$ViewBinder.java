/*
 * Binds the four views of one progress step row into StoreProcessViewHolder: the circle, the
 * connecting line, the description and the status label. bind must run before the adapter reads
 * these fields, and unbind nulls all four.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class ApplyStoreProcessAdapter$StoreProcessViewHolder$$ViewBinder<T extends ApplyStoreProcessAdapter.StoreProcessViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_circle, "field 'ivCircle'");
    target.ivCircle = finder.castView(view, R.id.iv_circle, "field 'ivCircle'");
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // vLine is a plain View field, so the found view is stored without a cast.
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override public void unbind(T target) {
    target.ivCircle = null;
    target.vLine = null;
    target.tvDescription = null;
    target.tvStatus = null;
  }
}
