/*
 * Fills a MemberTaskAdapter row holder's button, image and name fields by looking each id up in
 * the row view and casting it to the field's type. unbind sets all three back to null.
 * ButterKnife.bind in MyHolder's constructor reaches this binder.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MemberTaskAdapter$MyHolder$$ViewBinder<T extends MemberTaskAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.btGift = finder.castView((View) finder.findRequiredView(source, R.id.bt_gift, "field 'btGift'"), R.id.bt_gift, "field 'btGift'");
    target.ivPhoto = finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'");
    target.tvGift = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'tvGift'"), R.id.tv_gift, "field 'tvGift'");
  }

  @Override
  public void unbind(T target) {
    target.btGift = null;
    target.ivPhoto = null;
    target.tvGift = null;
  }
}
