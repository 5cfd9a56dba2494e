/*
 * Binds FillOrderActivity's four view fields to their layout views by resource id and sends taps
 * on the payment button and the back area to the activity's onClick. unbind clears the fields
 * again.
 */
package com.ixdelio.antmall.ui.store.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class FillOrderActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.store.order.FillOrderActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrl_fill_order, "field 'xrlFillOrder'");
        target.xrlFillOrder = finder.castView(view, R.id.xrl_fill_order, "field 'xrlFillOrder'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onClick'");
        target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a quick double tap on the payment button reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_payment_money, "field 'tvPayMoney'");
        target.tvPayMoney = finder.castView(view, R.id.tv_payment_money, "field 'tvPayMoney'");
        // The back area is bound for its click only and has no field, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.onClick(v);
            }
        });
    }

    @Override public void unbind(T target) {
        target.xrlFillOrder = null;
        target.tvTitle = null;
        target.tvPayment = null;
        target.tvPayMoney = null;
    }
}
