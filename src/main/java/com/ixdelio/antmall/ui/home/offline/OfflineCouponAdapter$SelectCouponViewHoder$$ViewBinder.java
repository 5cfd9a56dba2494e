/*
 * Binds the eight views of a coupon row into SelectCouponViewHoder's fields: the content layout,
 * rule, status image, name, validity, type and condition texts, and the check box. Each lookup
 * uses findRequiredView, so item_select_coupon must contain every one of these ids, and the quoted
 * field name appears in the error when one is missing. unbind sets all eight fields back to null
 * so the holder stops referencing the row's views.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class OfflineCouponAdapter$SelectCouponViewHoder$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineCouponAdapter.SelectCouponViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_coupon_rule, "field 'tvCouponRule'");
    target.tvCouponRule = finder.castView(view, R.id.tv_coupon_rule, "field 'tvCouponRule'");
    view = finder.findRequiredView(source, R.id.iv_coupon_status, "field 'ivCouponStatus'");
    target.ivCouponStatus = finder.castView(view, R.id.iv_coupon_status, "field 'ivCouponStatus'");
    view = finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'");
    target.tvCouponName = finder.castView(view, R.id.tv_coupon_name, "field 'tvCouponName'");
    view = finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    target.tvCouponValidity = finder.castView(view, R.id.tv_coupon_validity, "field 'tvCouponValidity'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.cb_seleck, "field 'cbSlect'");
    target.cbSlect = finder.castView(view, R.id.cb_seleck, "field 'cbSlect'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, in the same order.
    target.llContent = null;
    target.tvCouponRule = null;
    target.ivCouponStatus = null;
    target.tvCouponName = null;
    target.tvCouponValidity = null;
    target.tvCouponType = null;
    target.tvCondition = null;
    target.cbSlect = null;
  }
}
