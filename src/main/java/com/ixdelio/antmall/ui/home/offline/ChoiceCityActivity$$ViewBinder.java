/*
 * Connects ChoiceCityActivity to its layout by looking up each view by id and storing the typed
 * view in the activity's fields. Clicks on the current-city text, the back area and the
 * my-position entry all go to the activity's single onClick, which tells them apart by view id.
 * unbind clears the stored fields again.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ChoiceCityActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.ChoiceCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each of these ids
    // must exist in activity_choice_city.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_city, "field 'rvCity'");
    target.rvCity = finder.castView(view, R.id.rv_city, "field 'rvCity'");
    view = finder.findRequiredView(source, R.id.tv_current_city, "field 'tvCurrentCity' and method 'onClick'");
    target.tvCurrentCity = finder.castView(view, R.id.tv_current_city, "field 'tvCurrentCity'");
    // The debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_position, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three view fields are cleared; ll_back and tv_my_position were bound for clicks
    // alone and keep no field.
    target.tvTitle = null;
    target.rvCity = null;
    target.tvCurrentCity = null;
  }
}
