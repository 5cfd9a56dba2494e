/*
 * Connects the seven views of a recommended-store row (top bar, logo, preview image, enter button,
 * name, goods count and an inner list) to the holder's fields. `bind` finds each required view by
 * id and casts it to the field's type, which includes a `RecyclerView` and a `Button`. `unbind`
 * sets the same seven fields back to null.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class SearchAdapter$StoreListViewHolder$$ViewBinder<T extends SearchAdapter.StoreListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup here is required, so each id must exist in the inflated row layout or binding
    // fails for that field.
    target.rlTop = finder.castView((View) finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'"), R.id.rl_top, "field 'rlTop'");
    target.ivStorePic = finder.castView((View) finder.findRequiredView(source, R.id.iv_store_pic, "field 'ivStorePic'"), R.id.iv_store_pic, "field 'ivStorePic'");
    target.ivStoreImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_store_img, "field 'ivStoreImg'"), R.id.iv_store_img, "field 'ivStoreImg'");
    target.btIntoStore = finder.castView((View) finder.findRequiredView(source, R.id.bt_store_into, "field 'btIntoStore'"), R.id.bt_store_into, "field 'btIntoStore'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvName'"), R.id.tv_store_name, "field 'tvName'");
    target.tvAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_store_amount, "field 'tvAmount'"), R.id.tv_store_amount, "field 'tvAmount'");
    // The inner list is bound even though the adapter does not set it; the layout still has to
    // provide this id.
    target.rvStoreImg = finder.castView((View) finder.findRequiredView(source, R.id.rv_store_img, "field 'rvStoreImg'"), R.id.rv_store_img, "field 'rvStoreImg'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors `bind` field for field.
    target.rlTop = null;
    target.ivStorePic = null;
    target.ivStoreImg = null;
    target.btIntoStore = null;
    target.tvName = null;
    target.tvAmount = null;
    target.rvStoreImg = null;
  }
}
