/*
 * Fills the eight view fields of a coupon row holder from the row's layout, and clears them again
 * on unbind. Each field is found by its id in source, cast to the field's declared type and
 * assigned to the holder. The holder's constructor triggers this through ButterKnife.bind. A
 * missing id or a view of the wrong type throws with the quoted field name in the message, so
 * item_select_coupon must hold every one of these ids.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class ServiceCouponAdapter$SelectCouponViewHoder$$ViewBinder<T extends ServiceCouponAdapter.SelectCouponViewHoder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    view = finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'");
    target.tvCondition = finder.castView(view, R.id.tv_condition, "field 'tvCondition'");
    view = finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'");
    target.tvCouponType = finder.castView(view, R.id.tv_coupon_type, "field 'tvCouponType'");
    // The cb_seleck id feeds the cbSlect field; both spellings must match the layout and the
    // holder exactly as written.
    view = finder.findRequiredView(source, R.id.cb_seleck, "field 'cbSlect'");
    target.cbSlect = finder.castView(view, R.id.cb_seleck, "field 'cbSlect'");
  }

  @Override
  public void unbind(T target) {
    // unbind only drops the holder's references; the views and their content are left untouched.
    target.llContent = null;
    target.tvCouponRule = null;
    target.ivCouponStatus = null;
    target.tvCouponName = null;
    target.tvCouponValidity = null;
    target.tvCondition = null;
    target.tvCouponType = null;
    target.cbSlect = null;
  }
}
