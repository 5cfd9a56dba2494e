/*
 * Fills the seven view fields of an order row holder from its item view, and clears them again.
 * The fields include the nested goods RecyclerView and a RelativeLayout as well as the text views.
 * Each id must exist in the layout, because findRequiredView fails otherwise. castView checks the
 * view against the field's declared type before it is assigned.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineOrderAdapter$MineOrderViewHoder$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.order.MineOrderAdapter.MineOrderViewHoder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvOrderNumber = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'"), R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderState = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'"), R.id.tv_order_state, "field 'tvOrderState'");
		target.rlvGoods = (android.support.v7.widget.RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rlv_goods, "field 'rlvGoods'"), R.id.rlv_goods, "field 'rlvGoods'");
		target.tvCheckLogistic = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_check_logistic, "field 'tvCheckLogistic'"), R.id.tv_check_logistic, "field 'tvCheckLogistic'");
		target.tvRecieving = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_recieving, "field 'tvRecieving'"), R.id.tv_recieving, "field 'tvRecieving'");
		target.rlCheck = (android.widget.RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'"), R.id.rl_check, "field 'rlCheck'");
		target.tvDelete = (android.widget.TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
	}

	@Override
	public void unbind(T target) {
		// unbind nulls every field that bind set, so after unbind the holder keeps no reference to
		// the inflated views.
		target.tvOrderNumber = null;
		target.tvOrderState = null;
		target.rlvGoods = null;
		target.tvCheckLogistic = null;
		target.tvRecieving = null;
		target.rlCheck = null;
		target.tvDelete = null;
	}

}
