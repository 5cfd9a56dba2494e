/*
 * Binds the fill-order screen's views to fields on the activity and sends clicks on the pay button
 * and the back area to the activity's onClick. unbind clears the four view fields.
 * findRequiredView fails with the quoted description when an id is missing from the layout.
 */
package com.ixdelio.antmall.ui.home.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

//TODO　这个类是Butterknife自动生成啊！！！
public class GroupFillOrderActivity$$ViewBinder<T extends GroupFillOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.xrlFillOrder = finder.castView((View) finder.findRequiredView(source, R.id.xrl_fill_order, "field 'xrlFillOrder'"),
                R.id.xrl_fill_order, "field 'xrlFillOrder'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
                "field 'tvTitle'");
        View view;
        // The pay button is looked up once, and that one view serves both as the tvPayment field
        // and as the target of its click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_payment, "field 'tvPayment' and method 'onClick'");
        target.tvPayment = finder.castView(view, R.id.tv_payment, "field 'tvPayment'");
        // Both listeners are debouncing, so a burst of rapid taps reaches onClick once rather than
        // once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvPayMoney = finder.castView((View) finder.findRequiredView(source, R.id.tv_payment_money, "field 'tvPayMoney'"),
                R.id.tv_payment_money, "field 'tvPayMoney'");

        // The back area has no field. Only its click is wired, and onClick tells it apart from the
        // pay button by view id.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners set in bind stay
        // attached to their views.
        target.xrlFillOrder = null;
        target.tvTitle = null;
        target.tvPayment = null;
        target.tvPayMoney = null;
    }
}
