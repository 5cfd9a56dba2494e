/*
 * Binds the seven views of a goods row onto its holder and releases them again. Each view is found
 * by id with findRequiredView, which fails with the quoted field name when the layout lacks it,
 * and is then cast to the field's type. unbind nulls every field that bind set.
 */
package com.ixdelio.antmall.ui.store.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class FillOrderAdapter$OrderGoodViewHolder$$ViewBinder<T extends FillOrderAdapter.OrderGoodViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // vUnderline is declared as a plain View, so it is assigned straight from findRequiredView
        // without the castView step used for the typed widgets.
        target.vUnderline = (View) finder.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
        target.ivGoodsPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"), R.id.iv_goods_pic, "field 'ivGoodsPic'");
        target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
        target.tvGoodsSize = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'"), R.id.tv_goods_size, "field 'tvGoodsSize'");
        target.tvGoodsBack = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_back, "field 'tvGoodsBack'"), R.id.tv_goods_back, "field 'tvGoodsBack'");
    }

    @Override public void unbind(T target) {
        target.vUnderline = null;
        target.ivGoodsPic = null;
        target.tvGoodsName = null;
        target.tvGoodsPrice = null;
        target.tvGoodsCount = null;
        target.tvGoodsSize = null;
        target.tvGoodsBack = null;
    }
}
