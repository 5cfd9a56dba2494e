/*
 * Assigns the eight widget fields of a coupon row holder from its view, and clears them again.
 * bind looks up each id through the finder as a required view and casts it to the field's type. It
 * passes a description of the field for the error raised when the id is absent. unbind nulls the
 * same eight fields, so the holder no longer references its views.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SelectCouponAdapter$SelectCouponViewHoder$$ViewBinder<T extends SelectCouponAdapter.SelectCouponViewHoder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.tvCouponRule = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_rule, "field 'tvCouponRule'"), R.id.tv_coupon_rule, "field 'tvCouponRule'");
        target.ivCouponStatus = finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_status, "field 'ivCouponStatus'"), R.id.iv_coupon_status, "field 'ivCouponStatus'");
        target.tvCouponName = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_name, "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponValidity = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_validity, "field 'tvCouponValidity'"), R.id.tv_coupon_validity, "field 'tvCouponValidity'");
        target.tvCouponType = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_type, "field 'tvCouponType'"), R.id.tv_coupon_type, "field 'tvCouponType'");
        target.tvCondition = finder.castView((View) finder.findRequiredView(source, R.id.tv_condition, "field 'tvCondition'"), R.id.tv_condition, "field 'tvCondition'");
        // The checkbox id and the field name are spelled differently. Both must match the layout
        // and the holder field exactly as written here.
        target.cbSlect = finder.castView((View) finder.findRequiredView(source, R.id.cb_seleck, "field 'cbSlect'"), R.id.cb_seleck, "field 'cbSlect'");
    }

    @Override
    public void unbind(T target) {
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
