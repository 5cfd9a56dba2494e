/*
 * Binds one group purchase list row. bind looks up the picture, name, price, target, participant
 * and join-button views by id in the row, and stores each in the holder cast to its type. unbind
 * sets all six fields back to null.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseAdapter$GroupPurchaseHolder$$ViewBinder<T extends GroupPurchaseAdapter.GroupPurchaseHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout lacks the id, and the description string names the
    // field in that failure.
    view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_goal, "field 'tvGoal'");
    target.tvGoal = (TextView) finder.castView(view, R.id.tv_goal, "field 'tvGoal'");
    view = (View) finder.findRequiredView(source, R.id.tv_join_people, "field 'tvJoinPeople'");
    target.tvJoinPeople = (TextView) finder.castView(view, R.id.tv_join_people, "field 'tvJoinPeople'");
    view = (View) finder.findRequiredView(source, R.id.bt_join, "field 'btJoin'");
    target.btJoin = (Button) finder.castView(view, R.id.bt_join, "field 'btJoin'");
  }

  /**
   * Only clears the holder's references; no listeners are set here, so none are removed.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvGoal = null;
    target.tvJoinPeople = null;
    target.btJoin = null;
  }
}
