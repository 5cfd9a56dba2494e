/*
 * Finds the xrl_collection recycler view in source, assigns it to the fragment's xrlCollection
 * field and clears it on unbind; a missing id throws with the field name in the message.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class ServiceCouponFragment$$ViewBinder<T extends ServiceCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrl_collection, "field 'xrlCollection'");
    target.xrlCollection = finder.castView(view, R.id.xrl_collection, "field 'xrlCollection'");
  }

  @Override
  public void unbind(T target) {
    target.xrlCollection = null;
  }
}
