/*
 * Binds the comment screen's tab strip, pager, title text and title divider into CommentActivity's
 * fields, each one a required view. Taps on ll_back are routed to onClick through a debouncing
 * listener. unbind nulls the four fields.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_comment, "field 'tlComment'");
    target.tlComment = finder.castView(view, R.id.tl_comment, "field 'tlComment'");
    view = finder.findRequiredView(source, R.id.vp_comment, "field 'vpComment'");
    target.vpComment = finder.castView(view, R.id.vp_comment, "field 'vpComment'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
    // The divider is kept as a plain View, so no cast is needed.
    target.vTitleLine = view;
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // ButterKnife's debouncing listener ignores taps that follow one another in quick succession,
    // so rapid repeated taps on back reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tlComment = null;
    target.vpComment = null;
    target.tvTitle = null;
    target.vTitleLine = null;
  }
}
