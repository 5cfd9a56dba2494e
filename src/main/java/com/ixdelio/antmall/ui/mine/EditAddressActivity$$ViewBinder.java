/*
 * Wires the address edit screen's title and its five form fields, then gives the back icon, the
 * apply button and the region row one debouncing listener each. Every listener forwards to
 * target.onClick, which tells them apart by view id. unbind clears the six view fields; the three
 * clickable views get no fields and keep their listeners.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class EditAddressActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.EditAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails the bind when the id is missing, so the activity's form fields
    // are never silently null after binding.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.et_belong_address, "field 'etBelongAddress'");
    target.etBelongAddress = finder.castView(view, R.id.et_belong_address, "field 'etBelongAddress'");
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.et_postcode, "field 'etPostcode'");
    target.etPostcode = finder.castView(view, R.id.et_postcode, "field 'etPostcode'");
    // The three listeners share one target method; the passed view's id decides between going
    // back, opening the region picker and submitting.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debouncing listener drops a tap that comes while another click is still being handled,
    // so a quick double tap on apply submits once.
    view = finder.findRequiredView(source, R.id.bt_apply, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choose_address, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.etName = null;
    target.etTel = null;
    target.etBelongAddress = null;
    target.etDetailAddress = null;
    target.etPostcode = null;
  }
}
