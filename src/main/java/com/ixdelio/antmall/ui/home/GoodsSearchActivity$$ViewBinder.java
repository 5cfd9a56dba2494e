/*
 * Wires the search screen's views into a GoodsSearchActivity. bind looks up the search field, the
 * cancel/search text and the result list by id, casts each to its field type, and routes clicks on
 * the text to the activity's onClick. unbind clears the three fields so the activity no longer
 * holds the views.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class GoodsSearchActivity$$ViewBinder<T extends GoodsSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = (EditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // A debouncing listener, so taps arriving in quick succession are not all passed on to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'");
    target.rlvContent = (XRecyclerView) finder.castView(view, R.id.rlv_content, "field 'rlvContent'");
  }

  @Override public void unbind(T target) {
    target.etSearch = null;
    target.tvCancel = null;
    target.rlvContent = null;
  }
}
