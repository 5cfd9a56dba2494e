/*
 * Binds the offline-store activity's views. bind finds six required views by id and casts each
 * into the matching field of the target. It then gives the back view a debouncing click listener
 * that forwards to target.onClick. unbind clears the same six fields. A layout that lacks any of
 * these ids makes binding fail.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.view.View;

import com.ixdelio.antmall.R;

public class MyStoreOfflineActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.store.MyStoreOfflineActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.xrv_deal, "field 'xrvDeal'");
        target.xrvDeal = finder.castView(view, R.id.xrv_deal, "field 'xrvDeal'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_qrcode, "field 'tvQRCode'");
        target.tvQRCode = finder.castView(view, R.id.tv_qrcode, "field 'tvQRCode'");
        view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQRCode'");
        target.ivQRCode = finder.castView(view, R.id.iv_qrcode, "field 'ivQRCode'");
        view = finder.findRequiredView(source, R.id.ll_store_info, "field 'llStoreInfo'");
        target.llStoreInfo = finder.castView(view, R.id.ll_store_info, "field 'llStoreInfo'");
        // The back view is looked up only to attach its listener, so it has no field and unbind
        // leaves it alone.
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
    }

    @Override
    public void unbind(T target) {
        // Only the field references are dropped. The click listener stays on the back view.
        target.tvTitle = null;
        target.xrvDeal = null;
        target.tvName = null;
        target.tvQRCode = null;
        target.ivQRCode = null;
        target.llStoreInfo = null;
    }
}
