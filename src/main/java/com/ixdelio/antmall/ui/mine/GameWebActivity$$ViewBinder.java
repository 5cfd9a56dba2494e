/*
 * Binds the web page's progress bar into pbWeb and its WebView into wvContent; unbind drops both
 * references, which the page callbacks check for null.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GameWebActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.GameWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pb_webview, "field 'pbWeb'");
    target.pbWeb = finder.castView(view, R.id.pb_webview, "field 'pbWeb'");
    view = finder.findRequiredView(source, R.id.wb_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wb_content, "field 'wvContent'");
  }

  @Override
  public void unbind(T target) {
    target.pbWeb = null;
    target.wvContent = null;
  }
}
