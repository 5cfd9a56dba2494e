/*
 * Binds the city row's TextView into ChoiceCityAdapter.ViewHolder.tvCity, failing if the row
 * layout lacks tv_city, and clears it on unbind.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class ChoiceCityAdapter$ViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.ChoiceCityAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
  }

  @Override
  public void unbind(T target) {
    target.tvCity = null;
  }
}
