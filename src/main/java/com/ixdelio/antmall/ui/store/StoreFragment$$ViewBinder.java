/*
 * Attaches a StoreFragment to its views with ButterKnife. bind casts tv_mail_msg and xrv_store
 * into tvHomeMsg and xrvStore. It gives et_search, ll_store_notify and iv_scan_code debounced
 * click listeners that all call the fragment's single onClick, which must tell them apart by view
 * id. unbind clears only the two fields and leaves the listeners in place.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreFragment$$ViewBinder<T extends com.ixdelio.antmall.ui.store.StoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvHomeMsg = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_mail_msg, "field 'tvHomeMsg'"), com.ixdelio.antmall.R.id.tv_mail_msg, "field 'tvHomeMsg'");
    target.xrvStore = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.xrv_store, "field 'xrvStore'"), com.ixdelio.antmall.R.id.xrv_store, "field 'xrvStore'");
    View view;
    // Each of these three ids must exist in source or findRequiredView throws, even though no
    // field keeps a reference to them.
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.et_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.ll_store_notify, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.iv_scan_code, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.tvHomeMsg = null;
    target.xrvStore = null;
  }
}
