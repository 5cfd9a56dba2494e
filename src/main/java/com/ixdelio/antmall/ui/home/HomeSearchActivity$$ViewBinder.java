/*
 * Binds a HomeSearchActivity. Four required views are found by id and stored in its fields: the
 * search field, the cancel/search button, the tab strip and the pager. The button also gets a
 * debounced listener that calls the activity's onClick(). unbind nulls all four fields.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class HomeSearchActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.HomeSearchActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //etSearch
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        //tvCancel and onClick
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        //tlSearch
        view = finder.findRequiredView(source, R.id.tl_search, "field 'tlSearch'");
        target.tlSearch = finder.castView(view, R.id.tl_search, "field 'tlSearch'");
        //vpSearch
        view = finder.findRequiredView(source, R.id.vp_search, "field 'vpSearch'");
        target.vpSearch = finder.castView(view, R.id.vp_search, "field 'vpSearch'");
    }

    @Override
    public void unbind(T target) {
        target.etSearch = null;
        target.tvCancel = null;
        target.tlSearch = null;
        target.vpSearch = null;
    }

}
