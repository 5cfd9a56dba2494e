/*
 * Connects a GroupPurchaseActivity to its layout. bind finds the tab strip, pager, title divider
 * and title text by id, stores them in the activity's fields, and routes clicks on the back area
 * to onClick. unbind clears those four fields.
 */
package com.ixdelio.antmall.ui.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class GroupPurchaseActivity$$ViewBinder<T extends GroupPurchaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tl_group, "field 'tlGroup'");
    target.tlGroup = (SlidingTabLayout) finder.castView(view, R.id.tl_group, "field 'tlGroup'");
    view = (View) finder.findRequiredView(source, R.id.vp_group, "field 'vpGroup'");
    target.vpGroup = (ViewPager) finder.castView(view, R.id.vp_group, "field 'vpGroup'");
    view = (View) finder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    // Stored without a cast, since the field is a plain View.
    target.vTitleLine = view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back area is looked up only for its click listener and kept in no field, so unbind has
    // nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tlGroup = null;
    target.vpGroup = null;
    target.vTitleLine = null;
    target.tvTitle = null;
  }
}
