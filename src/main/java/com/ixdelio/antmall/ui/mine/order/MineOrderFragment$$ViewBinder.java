/*
 * Connects the fragment's order list field to its layout. bind finds the required view by id,
 * casts it to XRecyclerView and stores it, and unbind clears the field again.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class MineOrderFragment$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.order.MineOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrl_order_type, "field 'xrlOrderType'");
    target.xrlOrderType = (XRecyclerView) finder.castView(view, R.id.xrl_order_type, "field 'xrlOrderType'");
  }

  @Override public void unbind(T target) {
    target.xrlOrderType = null;
  }
}
