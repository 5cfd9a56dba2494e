/*
 * Binds eleven views of a LineDetailActivity by looking each id up in the source and casting it to
 * the field's type. These are the title, avatar, name, registration and last-back times, the coin
 * and bei totals, the good count, and the back coin, back bei and act bei fields. unbind sets the
 * same eleven fields to null.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineDetailActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.line.LineDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView reports an error that names the quoted field when an id is missing, so the
    // activity's content view must hold every id below.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView converts the view to the field's declared type, TextView here and ImageView for
    // ivHead, and fails with the field name if the view is of another type.
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_register_time, "field 'tvRegisterTime'");
    target.tvRegisterTime = finder.castView(view, R.id.tv_register_time, "field 'tvRegisterTime'");
    view = finder.findRequiredView(source, R.id.tv_last_back_time, "field 'tvLastTime'");
    target.tvLastTime = finder.castView(view, R.id.tv_last_back_time, "field 'tvLastTime'");
    view = finder.findRequiredView(source, R.id.tv_back_coin_total, "field 'tvTotalCoin'");
    target.tvTotalCoin = finder.castView(view, R.id.tv_back_coin_total, "field 'tvTotalCoin'");
    view = finder.findRequiredView(source, R.id.tv_back_bei_total, "field 'tvTotalBei'");
    target.tvTotalBei = finder.castView(view, R.id.tv_back_bei_total, "field 'tvTotalBei'");
    view = finder.findRequiredView(source, R.id.tv_good_count, "field 'tvGoodCount'");
    target.tvGoodCount = finder.castView(view, R.id.tv_good_count, "field 'tvGoodCount'");
    view = finder.findRequiredView(source, R.id.tv_back_coin, "field 'tvBackCoin'");
    target.tvBackCoin = finder.castView(view, R.id.tv_back_coin, "field 'tvBackCoin'");
    view = finder.findRequiredView(source, R.id.tv_back_bei, "field 'tvBackBei'");
    target.tvBackBei = finder.castView(view, R.id.tv_back_bei, "field 'tvBackBei'");
    view = finder.findRequiredView(source, R.id.tv_act_bei, "field 'tvActBei'");
    target.tvActBei = finder.castView(view, R.id.tv_act_bei, "field 'tvActBei'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field after unbinding stops the activity from holding its views once they are
    // released.
    target.tvTitle = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvRegisterTime = null;
    target.tvLastTime = null;
    target.tvTotalCoin = null;
    target.tvTotalBei = null;
    target.tvGoodCount = null;
    target.tvBackCoin = null;
    target.tvBackBei = null;
    target.tvActBei = null;
  }
}
