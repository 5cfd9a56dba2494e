/*
 * Connects OfflinePaySuccessActivity's views to its layout. bind stores five looked-up views in
 * the target's fields and gives ll_back and btn_confirm debouncing listeners that call
 * target.onClick, which switches on the view id. unbind sets those five fields to null and leaves
 * both click listeners attached.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflinePaySuccessActivity$$ViewBinder<T extends OfflinePaySuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Both clickable ids must also appear in the target's onClick switch, which has no default
    // case, or taps on them do nothing.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_logo, "field 'ivStoreLogo'");
    target.ivStoreLogo = finder.castView(view, R.id.iv_store_logo, "field 'ivStoreLogo'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    // Each lookup passes a label naming the field that needs this id.
    view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
    target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nick_name, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivStoreLogo = null;
    target.tvPrice = null;
    target.ivAvator = null;
    target.tvNickname = null;
  }
}
