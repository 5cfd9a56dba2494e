/*
 * Binds eleven views of the EditOrderGoodDialog layout into the dialog's fields and clears them
 * again in unbind. No click handlers are installed here, because the dialog attaches its own
 * listeners in initView after ButterKnife.bind returns. findRequiredView throws if any id is
 * absent, so the layout must contain all eleven.
 */
package com.ixdelio.antmall.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class EditOrderGoodDialog$$ViewBinder<T extends EditOrderGoodDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.ivGoodsPic = finder.castView((View) finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'"), R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.tvGoodsPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.ivCancel = finder.castView((View) finder.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel'"), R.id.iv_cancel, "field 'ivCancel'");
    target.tvMinus = finder.castView((View) finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus'"), R.id.tv_minus, "field 'tvMinus'");
    target.tvCalculate = finder.castView((View) finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'"), R.id.tv_calculate, "field 'tvCalculate'");
    target.tvPlus = finder.castView((View) finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'"), R.id.tv_plus, "field 'tvPlus'");
    target.tvConfirm = finder.castView((View) finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
    target.tvGoodsStock = finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_stock, "field 'tvGoodsStock'"), R.id.tv_goods_stock, "field 'tvGoodsStock'");
    // This field is declared as MRecyleView, so the view with this id must be that class for the
    // cast to succeed.
    target.rlvDialogProps = finder.castView((View) finder.findRequiredView(source, R.id.rlv_dialog_props, "field 'rlvDialogProps'"), R.id.rlv_dialog_props, "field 'rlvDialogProps'");
    target.tvEditPros = finder.castView((View) finder.findRequiredView(source, R.id.tv_edit_pros, "field 'tvEditPros'"), R.id.tv_edit_pros, "field 'tvEditPros'");
    target.tvDiscount = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'"), R.id.tv_discount, "field 'tvDiscount'");
  }

  /**
   * Every field set in bind is nulled here, so any later access from the dialog sees null.
   */
  @Override public void unbind(T target) {
    target.ivGoodsPic = null;
    target.tvGoodsPrice = null;
    target.ivCancel = null;
    target.tvMinus = null;
    target.tvCalculate = null;
    target.tvPlus = null;
    target.tvConfirm = null;
    target.tvGoodsStock = null;
    target.rlvDialogProps = null;
    target.tvEditPros = null;
    target.tvDiscount = null;
  }
}
