/*
 * Fills a LineBackYibiViewHolder's sequence, avatar, name and coin views from the row view passed
 * as source, and unbind sets all four fields back to null.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineBackYibiAdapter$LineBackYibiViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.line.LineBackYibiAdapter.LineBackYibiViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup fails with an error naming the quoted field if the row layout lacks that id, so
    // item_back_list must contain all four.
    view = finder.findRequiredView(source, R.id.tv_sequence, "field 'tvSequence'");
    target.tvSequence = finder.castView(view, R.id.tv_sequence, "field 'tvSequence'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_ant_coin, "field 'tvAntCoin'");
    target.tvAntCoin = finder.castView(view, R.id.tv_ant_coin, "field 'tvAntCoin'");
  }

  @Override
  public void unbind(T target) {
    target.tvSequence = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvAntCoin = null;
  }
}
