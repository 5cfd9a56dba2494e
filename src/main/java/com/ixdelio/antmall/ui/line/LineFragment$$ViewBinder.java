/*
 * Fills a LineFragment's tab strip and view pager fields from the source view, failing with the
 * field name if either id is missing, and unbind clears both fields.
 */
package com.ixdelio.antmall.ui.line;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class LineFragment$$ViewBinder<T extends com.ixdelio.antmall.ui.line.LineFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_line, "field 'tlLine'");
    target.tlLine = finder.castView(view, R.id.tl_line, "field 'tlLine'");
    // The pager is bound alongside the tab strip because LineFragment hands it to the strip with
    // setViewPager.
    view = finder.findRequiredView(source, R.id.vp_line, "field 'vpLine'");
    target.vpLine = finder.castView(view, R.id.vp_line, "field 'vpLine'");
  }

  @Override
  public void unbind(T target) {
    target.tlLine = null;
    target.vpLine = null;
  }
}
