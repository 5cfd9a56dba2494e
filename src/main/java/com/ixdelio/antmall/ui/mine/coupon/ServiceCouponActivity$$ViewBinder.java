/*
 * Wires ServiceCouponActivity's views to their layout ids. bind looks up the tab strip, pager,
 * title line and title text, and attaches a click handler to the back row that calls the
 * activity's onClick. unbind clears the four view fields. findRequiredView throws, naming the
 * quoted member, when an id is absent, so the activity's layout must contain all five ids.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class ServiceCouponActivity$$ViewBinder<T extends ServiceCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_group, "field 'tlGroup'");
    target.tlGroup = finder.castView(view, R.id.tl_group, "field 'tlGroup'");
    view = finder.findRequiredView(source, R.id.vp_group, "field 'vpGroup'");
    target.vpGroup = finder.castView(view, R.id.vp_group, "field 'vpGroup'");
    view = finder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    target.vTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // ButterKnife's debouncing listener filters out rapid repeat clicks before the activity's
    // onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tlGroup = null;
    target.vpGroup = null;
    target.vTitleLine = null;
    target.tvTitle = null;
  }
}
