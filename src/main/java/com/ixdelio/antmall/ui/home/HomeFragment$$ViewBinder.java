/*
 * Connects a HomeFragment to its layout. bind looks up three required views by id, casts them and
 * stores them in the fragment's fields. It then gives three more views click listeners that all
 * forward to the fragment's single onClick(View). unbind clears only the three field references,
 * and the click listeners stay on their views.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class HomeFragment$$ViewBinder<T extends com.ixdelio.antmall.ui.home.HomeFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //xrvHome
        view = finder.findRequiredView(source, R.id.xrv_home, "field 'xrvHome'");
        target.xrvHome = finder.castView(view, R.id.xrv_home, "field 'xrvHome'");
        //rlTop
        view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
        target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
        // tvHomeMsg
        view = finder.findRequiredView(source, R.id.tv_mail_msg, "field 'tvHomeMsg'");
        // The field tvHomeMsg receives the view whose id is tv_mail_msg, and the description names
        // the field for error messages.
        target.tvHomeMsg = finder.castView(view, R.id.tv_mail_msg, "field 'tvHomeMsg'");

        //onClick
        view = finder.findRequiredView(source, R.id.et_search, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.fl_msg, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_home_scan, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.xrvHome = null;
        target.rlTop = null;
        target.tvHomeMsg = null;
    }

}
