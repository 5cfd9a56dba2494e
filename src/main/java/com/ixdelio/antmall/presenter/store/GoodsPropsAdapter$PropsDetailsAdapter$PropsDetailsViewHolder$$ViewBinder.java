/*
 * Generated ButterKnife binder that fills PropsDetailsViewHolder's tvProp from R.id.tv_prop in the
 * value layout and clears it again on unbind.
 */
package com.ixdelio.antmall.presenter.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsPropsAdapter$PropsDetailsAdapter$PropsDetailsViewHolder$$ViewBinder<T extends GoodsPropsAdapter.PropsDetailsAdapter.PropsDetailsViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {  
        // The id is required; the quoted field name appears in the failure if it is missing.
        target.tvProp = finder.castView(finder.findRequiredView(source, R.id.tv_prop, "field 'tvProp'"), R.id.tv_prop, "field 'tvProp'");
  }

  @Override
  public void unbind(T target) {
    target.tvProp = null;
  }
}
