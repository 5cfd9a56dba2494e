/*
 * Connects OfflineCouponActivity to its layout: the coupon list, title and setting views are
 * looked up by id and stored in the activity's fields, and a tap on the back icon is forwarded to
 * the activity's onClick. Each lookup fails with the quoted description if its id is missing, and
 * unbind nulls the three stored fields again.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class OfflineCouponActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrl_select_coupon, "field 'xrlSelectCoupon'");
    target.xrlSelectCoupon = finder.castView(view, R.id.xrl_select_coupon, "field 'xrlSelectCoupon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting'");
    target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
    // The back icon keeps no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xrlSelectCoupon = null;
    target.tvTitle = null;
    target.tvSetting = null;
  }
}
