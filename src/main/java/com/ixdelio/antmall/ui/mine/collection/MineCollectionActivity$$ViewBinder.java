/*
 * Wires the collection screen's views: the tab strip, the pager, the title divider, the title and
 * the setting text are assigned to fields. Taps on the setting text and on the back area go to the
 * activity's onClick through a debouncing listener, which drops a click that comes too soon after
 * another. unbind clears the five fields.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixdelio.antmall.R;

public class MineCollectionActivity$$ViewBinder<T extends MineCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tl_group, "field 'tlGroup'");
        target.tlGroup = finder.castView(view, R.id.tl_group, "field 'tlGroup'");
        view = finder.findRequiredView(source, R.id.vp_group, "field 'vpGroup'");
        target.vpGroup = finder.castView(view, R.id.vp_group, "field 'vpGroup'");
        view = finder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
        // The field is a plain View, so the found view is assigned without a cast.
        target.vTitleLine = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        // This view gets both a field and a click handler, hence the combined description.
        view = finder.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = finder.castView(view, R.id.tv_setting, "field 'tvSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back area only needs a click handler, so it has no field to clear on unbind.
        view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tlGroup = null;
        target.vpGroup = null;
        target.vTitleLine = null;
        target.tvTitle = null;
        target.tvSetting = null;
    }
}
