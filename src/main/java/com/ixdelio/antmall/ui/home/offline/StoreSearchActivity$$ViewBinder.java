/*
 * Looks up the search field, the cancel/search label and the result list of a StoreSearchActivity
 * by layout id and stores them in its fields, failing through the finder if any view is missing.
 * The label also gets a debouncing click listener that calls the activity's onClick, and unbind
 * clears all three fields again.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class StoreSearchActivity$$ViewBinder<T extends StoreSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etSearch = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    View view;
    // One lookup serves both the field and the click listener, so both refer to the same view.
    view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    target.rlvContent = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'"), R.id.rlv_content, "field 'rlvContent'");
  }

  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.tvCancel = null;
    target.rlvContent = null;
  }
}
