/*
 * Binds the online-store activity's views. bind finds six required views by id and casts each into
 * a target field. It then gives the back view and the enter-store button each their own debouncing
 * listener that forwards to target.onClick, which tells them apart by id. unbind clears the six
 * fields. A layout without any of these ids makes binding fail.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import com.ixdelio.antmall.R;

public class MyStoreOnlineActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.store.MyStoreOnlineActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.xrv_deal, "field 'xrvDeal'");
        target.xrvDeal = finder.castView(view, R.id.xrv_deal, "field 'xrvDeal'");
        // The id iv_store_pic is bound to the field ivStoreLogo. iv_store_img is bound to
        // ivStoreImg just below.
        view = finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStoreLogo'");
        target.ivStoreLogo = finder.castView(view, R.id.iv_store_pic, "field 'ivStoreLogo'");
        view = finder.findRequiredView(source, R.id.iv_store_img, "field 'ivStoreImg'");
        target.ivStoreImg = finder.castView(view, R.id.iv_store_img, "field 'ivStoreImg'");
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_store_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'");
        target.tvAmount = finder.castView(view, R.id.tv_store_amount, "field 'tvAmount'");
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
        // Both listeners call the same onClick. The view passed in is what lets it choose between
        // going back and opening the store.
        view = finder.findRequiredView(source, R.id.bt_store_into, "method 'onClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View view
                    ) {
                        target.onClick(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. Both click listeners stay attached.
        target.tvTitle = null;
        target.xrvDeal = null;
        target.ivStoreLogo = null;
        target.ivStoreImg = null;
        target.tvName = null;
        target.tvAmount = null;
    }
}
