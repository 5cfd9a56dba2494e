/*
 * Binds the store-category screen's views to the activity. bind looks up each required view by id
 * in the source, casts it into the matching target field, and attaches debouncing click listeners
 * that all forward to the target's single onClick, which tells the views apart by id. unbind
 * clears only the three field references, so bind must run before those fields are read.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflineStoreCateActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineStoreCateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.xrv_offline_store, "field 'xrvStore'");
    target.xrvStore = finder.castView(view, R.id.xrv_offline_store, "field 'xrvStore'");
    // The location label is both a field and a click source, so this one lookup feeds both the
    // cast below and the listener.
    view = finder.findRequiredView(source, R.id.tv_store_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = finder.castView(view, R.id.tv_store_location, "field 'tvLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back and search views get listeners but no fields, which is why unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.xrvStore = null;
    target.tvLocation = null;
  }
}
