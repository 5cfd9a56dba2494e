/*
 * Binds BillListActivity's title TextView and XRecyclerView by id into the target's fields, and
 * sends debounced clicks on the back view to its onClick. unbind clears the two fields but leaves
 * the listener on the view.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class BillListActivity$$ViewBinder<T extends BillListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.xrv_bill, "field 'xrvBill'");
    // castView converts the found view to the field's type, so the view with this id must be an
    // XRecyclerView.
    target.xrvBill = finder.castView(view, R.id.xrv_bill, "field 'xrvBill'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.xrvBill = null;
  }
}
