/*
 * Binds the history fragment's XRecyclerView field to the view with id xrv_line_up_his in bind,
 * failing if that view is missing, and sets the field back to null in unbind.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineHisFragment$$ViewBinder<T extends LineHisFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_line_up_his, "field 'xrvLineUp'");
    target.xrvLineUp = finder.castView(view, R.id.xrv_line_up_his, "field 'xrvLineUp'");
  }

  @Override public void unbind(T target) {
    target.xrvLineUp = null;
  }
}
