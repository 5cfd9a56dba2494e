/*
 * Connects a StoreDetailActivity to its views through ButterKnife. bind looks up each required
 * view by id, casts it to the type of the matching field and assigns it, then wires the listeners.
 * The cd_collect view is stored in cdCollect and also gets a check-change listener that forwards
 * to onCheckChanged. ic_shop_card, ll_back and et_search only get click listeners, and all three
 * call the single onClick, which tells them apart by view id. unbind clears the eight view fields.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class StoreDetailActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.store.StoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from source, and the message names the
        // quoted field. castView then casts the view to the field's type, so a view of another
        // class fails here.
        target.toolbar = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.toolbar, "field 'toolbar'"), com.ixdelio.antmall.R.id.toolbar, "field 'toolbar'");
    target.tlStore = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tl_store, "field 'tlStore'"), com.ixdelio.antmall.R.id.tl_store, "field 'tlStore'");
    target.vpStore = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.vp_store, "field 'vpStore'"), com.ixdelio.antmall.R.id.vp_store, "field 'vpStore'");
    target.collapseToolbar = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.collapse_toolbar, "field 'collapseToolbar'"), com.ixdelio.antmall.R.id.collapse_toolbar, "field 'collapseToolbar'");
    target.ivStorePic = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.iv_store_pic, "field 'ivStorePic'"), com.ixdelio.antmall.R.id.iv_store_pic, "field 'ivStorePic'");
    target.tvStoreName = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_store_name, "field 'tvStoreName'"), com.ixdelio.antmall.R.id.tv_store_name, "field 'tvStoreName'");
    target.tvGoodsAmount = finder.castView(finder.findRequiredView(source, com.ixdelio.antmall.R.id.tv_goods_amount, "field 'tvGoodsAmount'"), com.ixdelio.antmall.R.id.tv_goods_amount, "field 'tvGoodsAmount'");
    View view;
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.cd_collect, "field 'cdCollect' and method 'onCheckChanged'");
    target.cdCollect = finder.castView(view, com.ixdelio.antmall.R.id.cd_collect, "field 'cdCollect'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton button,
          boolean isChecked
        ) {
          target.onCheckChanged(button, isChecked);
        }
      });
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.ic_shop_card, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, com.ixdelio.antmall.R.id.et_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners stay on the views and still reference target.
    target.toolbar = null;
    target.tlStore = null;
    target.vpStore = null;
    target.collapseToolbar = null;
    target.ivStorePic = null;
    target.tvStoreName = null;
    target.tvGoodsAmount = null;
    target.cdCollect = null;
  }
}
