/*
 * Binds a BrandManagerViewHolder by finding the required image view iv_goods_pic in the row and
 * storing it in ivGoodsPic. unbind clears that field.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class HomeMultiFloorAdapter$BrandManagerViewHolder$$ViewBinder
        <T extends com.ixdelio.antmall.ui.home.HomeMultiFloorAdapter.BrandManagerViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //ivGoodsPic
        view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
        target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    }

    @Override
    public void unbind(T target) {
        target.ivGoodsPic = null;
    }

}
