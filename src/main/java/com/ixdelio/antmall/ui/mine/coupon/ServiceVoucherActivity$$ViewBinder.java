/*
 * Wires ServiceVoucherActivity's views to their layout ids. bind assigns the tab strip, pager,
 * title line and title text to the activity's fields, and attaches a listener to the back row that
 * calls onClick. unbind clears the four view fields. Any absent id throws with the quoted member
 * name, so the activity's layout must contain all five ids.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class ServiceVoucherActivity$$ViewBinder<T extends ServiceVoucherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_server_group, "field 'tlServerGroup'");
    target.tlServerGroup = finder.castView(view, R.id.tl_server_group, "field 'tlServerGroup'");
    view = finder.findRequiredView(source, R.id.vp_server_group, "field 'vpServerGroup'");
    target.vpServerGroup = finder.castView(view, R.id.vp_server_group, "field 'vpServerGroup'");
    view = finder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    target.vTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // Rapid repeat clicks on the back row are filtered out before onClick runs.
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
    target.tlServerGroup = null;
    target.vpServerGroup = null;
    target.vTitleLine = null;
    target.tvTitle = null;
  }
}
