/*
 * Connects GroupPurchaseModuleFragment's xRecyclerView field to the view with id
 * xrl_group_purchase. If that view is absent, the bind fails with the given field description, and
 * unbind clears the field again.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseModuleFragment$$ViewBinder<T extends GroupPurchaseModuleFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xrl_group_purchase, "field 'xRecyclerView'");
        target.xRecyclerView = finder.castView(view, R.id.xrl_group_purchase, "field 'xRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.xRecyclerView = null;
    }
}
