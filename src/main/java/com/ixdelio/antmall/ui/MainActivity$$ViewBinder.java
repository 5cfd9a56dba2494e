package com.ixdelio.antmall.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

/**
 * Binds MainActivity's five tab radio buttons and sends every check change to the activity's
 * single onCheckedChanged, which tells the tabs apart by the button it receives.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with this description when the layout lacks the id, so all five
		// tab ids must exist in the inflated layout.
		view = (View) finder.findRequiredView(source, R.id.rb_home, "field 'rbHome' and method 'onCheckedChanged'");
		target.rbHome = (RadioButton) finder.castView(view, R.id.rb_home, "field 'rbHome'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckedChanged(button, isChecked);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rb_category, "field 'rbCategory' and method 'onCheckedChanged'");
		target.rbCategory = (RadioButton) finder.castView(view, R.id.rb_category, "field 'rbCategory'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckedChanged(button, isChecked);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rb_store, "field 'rbStore' and method 'onCheckedChanged'");
		target.rbStore = (RadioButton) finder.castView(view, R.id.rb_store, "field 'rbStore'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckedChanged(button, isChecked);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rb_line_up, "field 'rbLineUp' and method 'onCheckedChanged'");
		target.rbLineUp = (RadioButton) finder.castView(view, R.id.rb_line_up, "field 'rbLineUp'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckedChanged(button, isChecked);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onCheckedChanged'");
		target.rbMine = (RadioButton) finder.castView(view, R.id.rb_mine, "field 'rbMine'");
		((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton button, boolean isChecked) {
				target.onCheckedChanged(button, isChecked);
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.rbHome = null;
		target.rbCategory = null;
		target.rbStore = null;
		target.rbLineUp = null;
		target.rbMine = null;
	}
}
