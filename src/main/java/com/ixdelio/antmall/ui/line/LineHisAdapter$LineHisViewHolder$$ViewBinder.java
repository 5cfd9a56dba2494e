/*
 * Binds a LineHisViewHolder's back date, picture, name, price, back amount, gain and status views
 * from the row view passed as source, looking each up by id and casting it to the field's type.
 * unbind returns all seven fields to null.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineHisAdapter$LineHisViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.line.LineHisAdapter.LineHisViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If any id is absent from the row layout, findRequiredView fails with the quoted field name,
    // so item_line_his must hold all seven.
    view = finder.findRequiredView(source, R.id.tv_back_date, "field 'tvBackDate'");
    target.tvBackDate = finder.castView(view, R.id.tv_back_date, "field 'tvBackDate'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_much, "field 'tvMuch'");
    target.tvMuch = finder.castView(view, R.id.tv_much, "field 'tvMuch'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_gain, "field 'tvGain'");
    target.tvGain = finder.castView(view, R.id.tv_gain, "field 'tvGain'");
    // tvStatus is the view whose text and color the adapter switches according to the entry's
    // status.
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
  }

  @Override
  public void unbind(T target) {
    target.tvBackDate = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvMuch = null;
    target.tvBack = null;
    target.tvGain = null;
    target.tvStatus = null;
  }
}
