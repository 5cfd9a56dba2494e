/*
 * Looks up the tv_parity view of the price-comparison row for its holder on bind, failing if the
 * view is missing, and clears the reference on unbind.
 */
package com.ixdelio.antmall.ui.home;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class GroupPurchaseDetailAdapter$GoodDetailParityViewHolder$$ViewBinder<T extends GroupPurchaseDetailAdapter.GoodDetailParityViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.tvParity = finder.castView(finder.findRequiredView(source, R.id.tv_parity, "field 'tvParity'"),
                R.id.tv_parity, "field 'tvParity'");

    }

    @Override
    public void unbind(T target) {
        target.tvParity = null;

    }
}
