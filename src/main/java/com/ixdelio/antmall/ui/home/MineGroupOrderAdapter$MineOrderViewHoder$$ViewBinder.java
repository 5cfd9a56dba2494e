/*
 * Wires each view field of a MineGroupOrderAdapter order row holder to its child view in the
 * inflated item layout, and clears those fields again. bind runs when the holder calls
 * ButterKnife.bind in its constructor, and unbind is the reverse step. Both methods touch the same
 * ten fields, so adding a bound field to the holder needs a matching line in each.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineGroupOrderAdapter$MineOrderViewHoder$$ViewBinder<T extends MineGroupOrderAdapter.MineOrderViewHoder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// Each field is looked up by id in source, which is the row's root view. findRequiredView
		// fails with the quoted field name when the id is absent, and castView converts the view
		// to the field's declared type.
		target.tvOrderNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderState = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
		target.tvCheckLogistic = finder.castView((View) finder.findRequiredView(source, R.id.tv_check_logistic, "field 'tvCheckLogistic'"), R.id.tv_check_logistic, "field 'tvCheckLogistic'");
		target.tvRecieving = finder.castView((View) finder.findRequiredView(source, R.id.tv_recieving, "field 'tvRecieving'"), R.id.tv_recieving, "field 'tvRecieving'");
		target.rlCheck = finder.castView((View) finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'"), R.id.rl_check, "field 'rlCheck'");
		target.ivGoodsPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"), R.id.iv_goods_pic, "field 'ivGoodsPic'");
		target.ivDelete = finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'"), R.id.iv_delete, "field 'ivDelete'");
		target.tvGoodsName = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
		target.tvGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
		target.tvGoodsCount = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'"), R.id.tv_goods_count, "field 'tvGoodsCount'");
	}
	
	@Override
	public void unbind(T target) {
		// Nulling the fields drops the holder's references to the row's views; any code reading
		// them after unbind sees null.
		target.tvOrderNumber = null;
		target.tvOrderState = null;
		target.tvCheckLogistic = null;
		target.tvRecieving = null;
		target.rlCheck = null;
		target.ivGoodsPic = null;
		target.ivDelete = null;
		target.tvGoodsName = null;
		target.tvGoodsPrice = null;
		target.tvGoodsCount = null;
	}
}
