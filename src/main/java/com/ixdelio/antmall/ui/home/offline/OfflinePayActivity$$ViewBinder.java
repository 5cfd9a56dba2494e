/*
 * Wires OfflinePayActivity's views to its layout. bind looks up each required view by id, casts it
 * into the matching field on the target, and gives ll_back, btn_confirm and ll_coupon debouncing
 * click listeners. All three listeners call target.onClick, which tells the views apart by their
 * id. unbind later clears the view fields.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflinePayActivity$$ViewBinder<T extends OfflinePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a label naming the field or method that needs this id, so a missing
    // required view can be reported against that member.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // ll_back, btn_confirm and ll_coupon share one handler, so any new clickable id bound here
    // must also get a case in OfflinePayActivity.onClick, or taps on it do nothing.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before passing
    // the click on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_store_logo, "field 'ivStoreLogo'");
    target.ivStoreLogo = finder.castView(view, R.id.iv_store_logo, "field 'ivStoreLogo'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    target.tvTransferAmount = finder.castView(view, R.id.tv_transfer_amount, "field 'tvTransferAmount'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lineup_back, "field 'tvLineupBack'");
    target.tvLineupBack = finder.castView(view, R.id.tv_lineup_back, "field 'tvLineupBack'");
  }

  /**
   * Only the eight field references are set to null; the three click listeners attached in bind
   * stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvTransferAmount = null;
    target.etMoney = null;
    target.tvCouponPrice = null;
    target.tvCouponCount = null;
    target.tvLineupBack = null;
  }
}
