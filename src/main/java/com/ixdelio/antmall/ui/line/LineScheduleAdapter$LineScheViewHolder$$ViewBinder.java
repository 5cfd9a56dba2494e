/*
 * Fills each of the seven view fields of LineScheViewHolder from its row view by resource id in
 * bind, and sets all of them back to null in unbind so the holder keeps no views.
 */
package com.ixdelio.antmall.ui.line;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class LineScheduleAdapter$LineScheViewHolder$$ViewBinder<T extends LineScheduleAdapter.LineScheViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Each field takes two steps: findRequiredView looks the id up in source, and castView converts
   * it to the field's type. The quoted text names the field in the error that is raised when the
   * lookup or the cast fails.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_line_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_line_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_line_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_line_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_line_style, "field 'myLineStyle'");
    target.myLineStyle = finder.castView(view, R.id.tv_line_style, "field 'myLineStyle'");
    view = finder.findRequiredView(source, R.id.tv_line_much, "field 'tvMuch'");
    target.tvMuch = finder.castView(view, R.id.tv_line_much, "field 'tvMuch'");
    view = finder.findRequiredView(source, R.id.tv_line_back, "field 'tvBack'");
    target.tvBack = finder.castView(view, R.id.tv_line_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_line_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_line_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.bt_line_cancle, "field 'myLineCancle'");
    target.myLineCancle = finder.castView(view, R.id.bt_line_cancle, "field 'myLineCancle'");
  }

  /**
   * Clears the same seven fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.ivPic = null;
    target.tvName = null;
    target.myLineStyle = null;
    target.tvMuch = null;
    target.tvBack = null;
    target.tvLocation = null;
    target.myLineCancle = null;
  }
}
