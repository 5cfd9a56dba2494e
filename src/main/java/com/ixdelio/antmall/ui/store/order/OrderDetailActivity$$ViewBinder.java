/*
 * Binds the order detail screen's title and list views onto the activity and sends clicks on the
 * back area to its onClick. The back view is looked up only to attach the listener and is not
 * stored, and unbind nulls just the two stored fields.
 */
package com.ixdelio.antmall.ui.store.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.xrlOrderDetail = finder.castView((View) finder.findRequiredView(source, R.id.xrl_order_detail, "field 'xrlOrderDetail'"), R.id.xrl_order_detail, "field 'xrlOrderDetail'");
        View view;
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // DebouncingOnClickListener is ButterKnife's guard against rapid repeat taps; each
        // accepted click goes to target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.xrlOrderDetail = null;
    }
}
