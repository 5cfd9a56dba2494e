/*
 * Wires the address-picker activity's views and its back-row click. bind looks up each required
 * view by resource id in the source and casts it into the matching target field. It then wraps the
 * back row's click in a debouncing listener that forwards to target.onClick. unbind clears the
 * seven view fields but leaves the click listener on the view.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ChooseAddressActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.ChooseAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the whole bind when an id is missing from the layout, so a field is
    // never left silently null after a successful bind.
    view = finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'");
    target.rlvContent = finder.castView(view, R.id.rlv_content, "field 'rlvContent'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    view = finder.findRequiredView(source, R.id.tv_privence, "field 'tvPrivence'");
    target.tvPrivence = finder.castView(view, R.id.tv_privence, "field 'tvPrivence'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    // The back row gets no field; the anonymous listener is the only thing holding it and the
    // target, and it forwards the tapped view so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be released with the activity; each field must be
    // bound again before it is used.
    target.rlvContent = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.tvPrivence = null;
    target.tvState = null;
    target.tvArea = null;
  }
}
