/*
 * Looks up the fragment's XRecyclerView by its required id when the fragment binds its views, and
 * clears the field on unbind, so the list field is non-null only between the two calls.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class MineGroupOrderFragment$$ViewBinder<T extends MineGroupOrderFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.xrlOrderType = finder.castView((View) finder.findRequiredView(source, R.id.xrl_order_type, "field 'xrlOrderType'"), R.id.xrl_order_type, "field 'xrlOrderType'");
	}
	
	@Override
	public void unbind(T target) {
		target.xrlOrderType = null;
	}
}
