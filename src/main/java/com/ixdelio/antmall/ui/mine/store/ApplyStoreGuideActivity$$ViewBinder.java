/*
 * Binds the store-apply guide screen's views into the matching fields of ApplyStoreGuideActivity
 * and sends clicks from five of them to its single onClick method. bind looks up each id in
 * source, casts it into the field, and gives clickable views a debouncing listener that drops
 * rapid repeat taps. bind must run before the activity reads any of these fields, and after unbind
 * they are null again.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ApplyStoreGuideActivity$$ViewBinder<T extends ApplyStoreGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for any id missing from the inflated layout, so each id here must
    // exist in the layout the activity sets.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // iv_setting is both stored in a field and used as a click target, so the view found here gets
    // both treatments.
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    // Every listener forwards to the same target.onClick, which tells the sources apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_offline, "field 'rlOffline' and method 'onClick'");
    target.rlOffline = finder.castView(view, R.id.rl_offline, "field 'rlOffline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_online, "field 'rlOnline' and method 'onClick'");
    target.rlOnline = finder.castView(view, R.id.rl_online, "field 'rlOnline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_offline, "field 'tvOffline'");
    target.tvOffline = finder.castView(view, R.id.tv_offline, "field 'tvOffline'");
    view = finder.findRequiredView(source, R.id.tv_online, "field 'tvOnline'");
    target.tvOnline = finder.castView(view, R.id.tv_online, "field 'tvOnline'");
    view = finder.findRequiredView(source, R.id.iv_store_offline, "field 'ivOffline'");
    target.ivOffline = finder.castView(view, R.id.iv_store_offline, "field 'ivOffline'");
    view = finder.findRequiredView(source, R.id.iv_store_online, "field 'ivOnline'");
    target.ivOnline = finder.castView(view, R.id.iv_store_online, "field 'ivOnline'");
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.iv_logo_alpha, "field 'ivLogoAlpha'");
    target.ivLogoAlpha = finder.castView(view, R.id.iv_logo_alpha, "field 'ivLogoAlpha'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onClick'");
    target.btConfirm = finder.castView(view, R.id.bt_confirm, "field 'btConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_back is only a click target with no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind clears the eleven bound fields but leaves the click listeners attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivSetting = null;
    target.rlOffline = null;
    target.rlOnline = null;
    target.tvOffline = null;
    target.tvOnline = null;
    target.ivOffline = null;
    target.ivOnline = null;
    target.ivLogo = null;
    target.ivLogoAlpha = null;
    target.btConfirm = null;
  }
}
