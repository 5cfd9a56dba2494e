/*
 * Binds both fields of a floor holder in order: tvFloorTitle from tv_floor_title, then mrFloor
 * from mr_floor. If either id is missing from the source, the bind stops with an error naming that
 * field; unbind nulls both.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class HomeAdapter$HomeFloorViewHolder$$ViewBinder<T extends HomeAdapter.HomeFloorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_floor_title, "field 'tvFloorTitle'");
        target.tvFloorTitle = finder.castView(view, R.id.tv_floor_title, "field 'tvFloorTitle'");
        view = finder.findRequiredView(source, R.id.mr_floor, "field 'mrFloor'");
        target.mrFloor = finder.castView(view, R.id.mr_floor, "field 'mrFloor'");
    }

    @Override
    public void unbind(T target) {
        target.tvFloorTitle = null;
        target.mrFloor = null;
    }
}
