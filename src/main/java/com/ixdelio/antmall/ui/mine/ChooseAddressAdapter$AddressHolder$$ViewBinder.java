/*
 * Binds the address row's single text view into the holder's tvContent; unbind drops that
 * reference.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class ChooseAddressAdapter$AddressHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.ChooseAddressAdapter.AddressHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
