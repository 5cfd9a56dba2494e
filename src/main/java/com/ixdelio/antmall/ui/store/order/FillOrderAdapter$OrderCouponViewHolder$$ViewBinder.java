/*
 * Binds the coupon row's two text views by id onto the holder, failing through findRequiredView
 * with the quoted field name if either is absent, and unbind sets both fields back to null.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class FillOrderAdapter$OrderCouponViewHolder$$ViewBinder<T extends FillOrderAdapter.OrderCouponViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvCoupon = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.tvCouponCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'"), R.id.tv_coupon_count, "field 'tvCouponCount'");
    }

    @Override public void unbind(T target) {
        target.tvCoupon = null;
        target.tvCouponCount = null;
    }
}
