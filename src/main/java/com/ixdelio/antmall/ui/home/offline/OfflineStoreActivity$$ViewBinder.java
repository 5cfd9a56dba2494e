/*
 * Connects the store-list screen's layout to its activity. It looks up the title, store list and
 * location label by id and casts each into the activity's field. Clicks on the location label, the
 * back area and the search box go through debouncing listeners to the activity's single onClick,
 * which switches on the view id. unbind nulls only the three fields.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class OfflineStoreActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.home.offline.OfflineStoreActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.xrvStore = finder.castView(finder.findRequiredView(source, R.id.xrv_offline_store, "field 'xrvStore'"), R.id.xrv_offline_store, "field 'xrvStore'");
        View view;
        // One lookup serves both the tvLocation field and its click listener; if the view is
        // missing, findRequiredView throws with both uses named in the message.
        view = finder.findRequiredView(source, R.id.tv_store_location, "field 'tvLocation' and method 'onClick'");
        target.tvLocation = finder.castView(view, R.id.tv_store_location, "field 'tvLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back area and the search box get listeners but no field, so unbind has nothing to
        // clear for them.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.xrvStore = null;
        target.tvLocation = null;
    }
}
