/*
 * Connects each field of a cart row holder to the matching view in the row layout. bind looks up
 * every required view by id and casts it to the field's type, and unbind sets all fourteen fields
 * back to null. No listeners are attached here; the adapter sets them on each bind instead.
 */
package com.ixdelio.antmall.ui.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class ShoppingCartAdapter$ShoppingCartViewHolder$$ViewBinder<T extends com.ixdelio.antmall.ui.category.ShoppingCartAdapter.ShoppingCartViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView takes a description of the field so that a missing id is reported by the
    // field's name, and castView does the same for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.<CheckBox>castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.<ImageView>castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.<TextView>castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.<TextView>castView(view, R.id.tv_goods_size, "field 'tvGoodsSize'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.<TextView>castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.<TextView>castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_edit, "field 'tvGoodsEdit'");
    target.tvGoodsEdit = finder.<TextView>castView(view, R.id.tv_goods_edit, "field 'tvGoodsEdit'");
    view = finder.findRequiredView(source, R.id.tv_plus, "field 'tvPlus'");
    target.tvPlus = finder.<TextView>castView(view, R.id.tv_plus, "field 'tvPlus'");
    view = finder.findRequiredView(source, R.id.tv_calculate, "field 'tvCalculate'");
    target.tvCalculate = finder.<TextView>castView(view, R.id.tv_calculate, "field 'tvCalculate'");
    view = finder.findRequiredView(source, R.id.tv_minus, "field 'tvMinus'");
    target.tvMinus = finder.<TextView>castView(view, R.id.tv_minus, "field 'tvMinus'");
    view = finder.findRequiredView(source, R.id.ll_calculate, "field 'llCalculate'");
    target.llCalculate = finder.<LinearLayout>castView(view, R.id.ll_calculate, "field 'llCalculate'");
    // The underline is stored as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    target.vUnderline = view;
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = finder.<TextView>castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_goods_back, "field 'tvGoodsBack'");
    target.tvGoodsBack = finder.<TextView>castView(view, R.id.tv_goods_back, "field 'tvGoodsBack'");
  }

  /**
   * Clears the same fourteen fields that bind filled, in the same order, so a field added to bind
   * also needs a line here.
   */
  @Override
  public void unbind(T target) {
    target.cbCheck = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsSize = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvGoodsEdit = null;
    target.tvPlus = null;
    target.tvCalculate = null;
    target.tvMinus = null;
    target.llCalculate = null;
    target.vUnderline = null;
    target.tvRefund = null;
    target.tvGoodsBack = null;
  }
}
