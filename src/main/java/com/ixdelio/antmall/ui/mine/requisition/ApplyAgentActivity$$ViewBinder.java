/*
 * Connects the views and click handling of ApplyAgentActivity to an inflated layout. bind looks up
 * each required view by resource id in the source, casts it into the matching target field, and
 * gives four of the ids a debouncing listener that forwards clicks to target.onClick. unbind sets
 * the fields back to null. bind needs the layout to exist first, and unbind lets the target stop
 * holding the views.
 */
package com.ixdelio.antmall.ui.mine.requisition;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class ApplyAgentActivity$$ViewBinder<T extends ApplyAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted text names the field or
    // method in its message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_choice_area, "field 'etChoiceArea' and method 'onClick'");
    target.etChoiceArea = finder.castView(view, R.id.et_choice_area, "field 'etChoiceArea'");
    // The debouncing listener drops clicks that come too soon after one it has already passed on.
    // All four ids reach the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_real_name, "field 'etRealName'");
    target.etRealName = finder.castView(view, R.id.et_real_name, "field 'etRealName'");
    view = finder.findRequiredView(source, R.id.et_mobile_number, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile_number, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_team_count, "field 'etTeamCount'");
    target.etTeamCount = finder.castView(view, R.id.et_team_count, "field 'etTeamCount'");
    view = finder.findRequiredView(source, R.id.rv_pic, "field 'rvPic'");
    target.rvPic = finder.castView(view, R.id.rv_pic, "field 'rvPic'");
    // ll_back and bt_confirm are wired only to onClick and are stored in no field.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views.
    target.tvTitle = null;
    target.etChoiceArea = null;
    target.etRealName = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etTeamCount = null;
    target.rvPic = null;
  }
}
