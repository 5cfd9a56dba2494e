/*
 * Connects a LineYibeiFragment to its inflated layout. bind looks up each required view by
 * resource id through the finder, casts it into the fragment's fields, and routes the four period
 * radio buttons to the fragment's onCheckedChanged. unbind clears the same fields again. The
 * fragment's view fields stay null until bind has run.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

/**
 * T lets the same binder fill the package-private fields of LineYibeiFragment or any subclass of
 * it.
 */
public class LineYibeiFragment$$ViewBinder<T extends LineYibeiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the listener, so the description names both.
    // findRequiredView fails with this text in its message if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rb_back_yesterday, "field 'rbBackYesterday' and method 'onCheckedChanged'");
    target.rbBackYesterday = finder.castView(view, R.id.rb_back_yesterday, "field 'rbBackYesterday'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Each listener passes the button and its new state through unchanged; the fragment
          // decides what to do with unchecked events.
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    target.rvBackYibi = finder.castView(finder.findRequiredView(source, R.id.rv_back_yibi, "field 'rvBackYibi'"), R.id.rv_back_yibi, "field 'rvBackYibi'");
    // The seven-day, thirty-day and all buttons get listeners but no field, so the fragment sees
    // them only as the buttonView argument.
    view = finder.findRequiredView(source, R.id.rb_back_seven, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_back_thirty, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_back_all, "method 'onCheckedChanged'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    // listOf keeps the id order, so index 0 is the first lineup slot. showCoinBacks reads
    // rlLineups, ivHeads, tvCoins and tvNames by the same index, so each list must list its three
    // ids in matching order.
    target.rlLineups = ButterKnife.Finder.listOf(
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_lineup_1, "field 'rlLineups'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_lineup_2, "field 'rlLineups'"),
        (RelativeLayout) finder.findRequiredView(source, R.id.rl_lineup_3, "field 'rlLineups'"));
    target.ivHeads = ButterKnife.Finder.listOf(
        (ImageView) finder.findRequiredView(source, R.id.civ_head1, "field 'ivHeads'"),
        (ImageView) finder.findRequiredView(source, R.id.civ_head2, "field 'ivHeads'"),
        (ImageView) finder.findRequiredView(source, R.id.civ_head3, "field 'ivHeads'"));
    target.tvCoins = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_back_coin1, "field 'tvCoins'"),
        (TextView) finder.findRequiredView(source, R.id.tv_back_coin2, "field 'tvCoins'"),
        (TextView) finder.findRequiredView(source, R.id.tv_back_coin3, "field 'tvCoins'"));
    target.tvNames = ButterKnife.Finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_name1, "field 'tvNames'"),
        (TextView) finder.findRequiredView(source, R.id.tv_name2, "field 'tvNames'"),
        (TextView) finder.findRequiredView(source, R.id.tv_name3, "field 'tvNames'"));
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned; the listeners attached in bind stay on the views.
    target.rbBackYesterday = null;
    target.rvBackYibi = null;
    target.rlLineups = null;
    target.ivHeads = null;
    target.tvCoins = null;
    target.tvNames = null;
  }
}
