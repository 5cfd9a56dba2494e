/*
 * Fills the six view fields of a goods-line row holder from its item view, and clears them again.
 * bind looks up each id with findRequiredView, which fails when the layout has no such view.
 * castView then checks the view against the field's type. unbind sets the same six fields to null
 * so the holder stops referencing the views.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineOrderAdapter$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.order.MineOrderAdapter.GoodsAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// The quoted string that goes with each id names the target field; ButterKnife puts it in
		// the error it raises when the view is missing or has the wrong type.
		target.ivGoodsPic = (android.widget.ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"), R.id.iv_goods_pic, "field 'ivGoodsPic'");
		target.tvGoodsName = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
		target.tvGoodsSize = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'"), R.id.tv_goods_size, "field 'tvGoodsSize'");
		target.tvGoodsPrice = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
		target.tvGoodsPriceBei = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_price_bei, "field 'tvGoodsPriceBei'"), R.id.tv_goods_price_bei, "field 'tvGoodsPriceBei'");
		target.tvGoodsCount = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
	}

	@Override
	public void unbind(T target) {
		target.ivGoodsPic = null;
		target.tvGoodsName = null;
		target.tvGoodsSize = null;
		target.tvGoodsPrice = null;
		target.tvGoodsPriceBei = null;
		target.tvGoodsCount = null;
	}

}
