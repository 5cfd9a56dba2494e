/*
 * Assigns HomeFloorOneViewHolder's imgFloor field from the img_floor view of its source and nulls
 * it on unbind. The two-image holder's binder does the same with the same id.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class HomeFloorAdapter$HomeFloorOneViewHolder$$ViewBinder<T extends HomeFloorAdapter.HomeFloorOneViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.img_floor, "field 'imgFloor'");
        target.imgFloor = finder.castView(view, R.id.img_floor, "field 'imgFloor'");
    }

    @Override
    public void unbind(T target) {
        target.imgFloor = null;
    }
}
