/*
 * Connects FindDealPasswordActivity to its layout. bind stores the title, mobile, code-entry and
 * get-code views in the target's fields and makes taps on get-code, back and confirm call
 * target.onClick. unbind nulls the four fields but leaves the click listeners in place.
 */
package com.ixdelio.antmall.ui.mine.password;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class FindDealPasswordActivity$$ViewBinder<T extends FindDealPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.etMobile = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    target.etCode = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'");
    // The get-code view is looked up once and serves both as the tvSendSecurityCode field and as a
    // click source. The description therefore names both bindings for the missing-view error.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvSendSecurityCode' and method 'onClick'");
    target.tvSendSecurityCode = finder.castView(view, R.id.tv_get_code, "field 'tvSendSecurityCode'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) { 
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvSendSecurityCode = null;
  }
}
