/*
 * Connects the shopping cart screen's fields to the views in its layout and sends their taps to
 * the screen's single click handler. bind looks up each required view by id, casts it to the
 * field's type and stores it on the target. Four views, the back row among them, get a listener
 * that forwards to target.onClick, which then tells them apart by view id. unbind clears only the
 * five view fields and leaves the listeners on the views.
 */
package com.ixdelio.antmall.ui.category;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class ShoppingCartActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.category.ShoppingCartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what gets reported when the id is missing from the layout or the
    // view has the wrong type.
    view = finder.findRequiredView(source, R.id.xrl_shopping_cart, "field 'xrlShoppingCart'");
    target.xrlShoppingCart = finder.<XRecyclerView>castView(view, R.id.xrl_shopping_cart, "field 'xrlShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_ordering, "field 'tvOrdering' and method 'onClick'");
    target.tvOrdering = finder.<TextView>castView(view, R.id.tv_ordering, "field 'tvOrdering'");
    // The debouncing base class lets doClick run once for a tap and filters repeated taps that
    // arrive before that one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onClick'");
    target.cbCheckAll = finder.<CheckBox>castView(view, R.id.cb_check_all, "field 'cbCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = finder.<TextView>castView(view, R.id.tv_setting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_title, "field 'tvTitle'");
    // The back row has a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.xrlShoppingCart = null;
    target.tvOrdering = null;
    target.cbCheckAll = null;
    target.tvSetting = null;
    target.tvTitle = null;
  }
}
