/*
 * Fills an OrderGoodViewHolder with the six views of a goods row, found by resource id in the
 * source and cast to each field's type, and nulls those fields again in unbind. The holder's
 * constructor calls ButterKnife.bind, which uses this class, so the views exist before the adapter
 * sets image, name, price, count and size.
 */
package com.ixdelio.antmall.ui.home.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupFillOrderAdapter$OrderGoodViewHolder$$ViewBinder<T extends GroupFillOrderAdapter.OrderGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every id here is required; if the goods layout lacks any of them, bind throws and names the
    // field.
    view = finder.findRequiredView(source, R.id.v_underline, "field 'vUnderline'");
    // vUnderline is declared as a plain View, so the found view is stored without a castView step.
    target.vUnderline = view;
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    target.ivGoodsPic = finder.castView(view, R.id.iv_goods_pic, "field 'ivGoodsPic'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_count, "field 'tvGoodsCount'");
    target.tvGoodsCount = finder.castView(view, R.id.tv_goods_count, "field 'tvGoodsCount'");
    view = finder.findRequiredView(source, R.id.tv_goods_size, "field 'tvGoodsSize'");
    target.tvGoodsSize = finder.castView(view, R.id.tv_goods_size, "field 'tvGoodsSize'");
  }

  @Override
  public void unbind(T target) {
    // Unbind clears the same six fields that bind set, in the same order.
    target.vUnderline = null;
    target.ivGoodsPic = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsCount = null;
    target.tvGoodsSize = null;
  }
}
