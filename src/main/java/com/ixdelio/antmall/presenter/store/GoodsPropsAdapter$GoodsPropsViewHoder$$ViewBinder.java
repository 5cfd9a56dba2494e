/*
 * Generated ButterKnife binder for GoodsPropsViewHoder. bind looks up the property-name TextView
 * and the nested values list by id in the row layout and stores them in the holder's fields.
 * unbind sets both fields back to null.
 */
package com.ixdelio.antmall.presenter.store;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GoodsPropsAdapter$GoodsPropsViewHoder$$ViewBinder<T extends GoodsPropsAdapter.GoodsPropsViewHoder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {  
        // findRequiredView fails with the quoted field description if the layout lacks the id.
        target.tvPropsName = finder.castView(finder.findRequiredView(source, R.id.tv_props_name, "field 'tvPropsName'"), R.id.tv_props_name, "field 'tvPropsName'");
    target.rlvPropsDetails = finder.castView(finder.findRequiredView(source, R.id.rlv_props_details, "field 'rlvPropsDetails'"), R.id.rlv_props_details, "field 'rlvPropsDetails'");
  }

  @Override
  public void unbind(T target) {
    target.tvPropsName = null;
    target.rlvPropsDetails = null;
  }
}
