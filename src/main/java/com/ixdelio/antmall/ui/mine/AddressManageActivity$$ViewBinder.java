/*
 * Connects AddressManageActivity to its layout. bind stores the list, back button, title and the
 * "add" text view in the activity's fields. It also sends clicks on the back button and the add
 * view to the activity's onClick. unbind clears those four fields.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'");
		target.rlvContent = finder.castView(view, R.id.rlv_content, "field 'rlvContent'");
		// iv_back is both stored in a field and given a click listener, so the same view is cast
		// and then wired.
		view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		// tv_setting works the same way: the activity sets its text and visibility and also
		// handles clicks on it.
		view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
		target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.rlvContent = null;
		target.ivBack = null;
		target.tvTitle = null;
		target.tvSetting = null;
	}
}
