/*
 * Fills the three view fields of LineUpCurrentHolder (order text, price text and price container)
 * from the header row by id in bind, and sets them back to null in unbind.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineScheduleAdapter$LineUpCurrentHolder$$ViewBinder<T extends LineScheduleAdapter.LineUpCurrentHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * ll_back_price is cast to the field's LinearLayout type, so the layout must declare it as one
   * or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_back_order_info, "field 'tvOrderInfo'");
    target.tvOrderInfo = finder.castView(view, R.id.tv_back_order_info, "field 'tvOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_back_price, "field 'myBackPrice'");
    target.myBackPrice = finder.castView(view, R.id.tv_back_price, "field 'myBackPrice'");
    view = finder.findRequiredView(source, R.id.ll_back_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_back_price, "field 'llPrice'");
  }

  @Override public void unbind(T target) {
    target.tvOrderInfo = null;
    target.myBackPrice = null;
    target.llPrice = null;
  }
}
