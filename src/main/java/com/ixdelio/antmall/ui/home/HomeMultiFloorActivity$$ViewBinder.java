/*
 * Binds a HomeMultiFloorActivity. The title text view and the floor list are found by id and
 * stored in its fields. The back icon gets a debounced listener that calls the activity's
 * no-argument onClick. unbind nulls the two fields but leaves the listener in place.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class HomeMultiFloorActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.HomeMultiFloorActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //tvTitle
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        //xrlBrandManager
        view = finder.findRequiredView(source, R.id.xrl_floor, "field 'xrlBrandManager'");
        // The field xrlBrandManager receives the view whose id is xrl_floor.
        target.xrlBrandManager = finder.castView(view, R.id.xrl_floor, "field 'xrlBrandManager'");

        //onClick
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tapped view is not passed on, because this target's onClick takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.xrlBrandManager = null;
    }

}
