/*
 * Binds the fragment's rlvContentCategory field to the rlv_shop_category view in source, failing
 * with the field name if that view is missing or of the wrong type, and clears the field in
 * unbind.
 */
package com.ixdelio.antmall.ui.store;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class StoreCategoryFragment$$ViewBinder<T extends StoreCategoryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_shop_category, "field 'rlvContentCategory'");
        target.rlvContentCategory = finder.castView(view, R.id.rlv_shop_category, "field 'rlvContentCategory'");
    }

    @Override
    public void unbind(T target) {
        target.rlvContentCategory = null;
    }
}
