/*
 * Connects a LineYibiFragment to its layout. bind finds each required view by id, casts it into
 * the fragment's fields, and attaches checked-change listeners to the four period radio buttons
 * that call the fragment's onCheckedChanged. unbind nulls those fields again. The fragment's view
 * fields can be used only after bind has run.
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
 * Bounding T by LineYibiFragment lets this binder write the fragment's package-private view fields
 * directly.
 */
public class LineYibiFragment$$ViewBinder<T extends LineYibiFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The yesterday button is looked up once for both its field and its listener, so the message
    // names both. A missing id makes findRequiredView fail with this text.
    view = finder.findRequiredView(source, R.id.rb_back_yesterday, "field 'rbBackYesterday' and method 'onCheckedChanged'");
    target.rbBackYesterday = finder.castView(view, R.id.rb_back_yesterday, "field 'rbBackYesterday'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // Forwards every state change, checked or unchecked; the fragment ignores the unchecked
          // ones.
          target.onCheckedChanged(buttonView, isChecked);
        }
      });
    target.rvBackYibi = finder.castView(finder.findRequiredView(source, R.id.rv_back_yibi, "field 'rvBackYibi'"), R.id.rv_back_yibi, "field 'rvBackYibi'");
    // The remaining three period buttons have no field; they reach the fragment only as the
    // buttonView argument of onCheckedChanged.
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
    // Each list keeps its ids in the given order. showCoinBacks indexes rlLineups, ivHeads,
    // tvCoins and tvNames together, so slot i must use the i-th id in all four lists.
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
    // Nulls every field set in bind; the listeners set in bind are not removed here.
    target.rbBackYesterday = null;
    target.rvBackYibi = null;
    target.rlLineups = null;
    target.ivHeads = null;
    target.tvCoins = null;
    target.tvNames = null;
  }
}
