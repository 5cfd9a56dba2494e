/*
 * Binds HomeWebActivity's header, progress bar, web view, title and share views to its fields by
 * resource id, and sends clicks on the share, back and close views to the activity's single
 * onClick. bind needs the activity's layout in place, because every lookup is required. unbind
 * later clears the five fields.
 */
package com.ixdelio.antmall.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class HomeWebActivity$$ViewBinder<T extends HomeWebActivity> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The quoted description only names the field in the error ButterKnife raises when the id
        // is absent.
        target.rlHeader = finder.castView((View) finder.findRequiredView(source, R.id.rl_header, "field 'rlHeader'"), R.id.rl_header, "field 'rlHeader'");
        target.pbWeb = finder.castView((View) finder.findRequiredView(source, R.id.pb_webview, "field 'pbWeb'"), R.id.pb_webview, "field 'pbWeb'");
        target.wvContent = finder.castView((View) finder.findRequiredView(source, R.id.wb_content, "field 'wvContent'"), R.id.wb_content, "field 'wvContent'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One lookup serves both the tvShare field and its click listener.
        View view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = finder.castView(view, R.id.iv_share, "field 'tvShare'");
        // The debouncing listener ignores taps that follow another too quickly, so a double tap
        // triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);
            }
        });
        // Back and close have no field, so only their listeners are set, reusing the local view.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.rlHeader = null;
        target.pbWeb = null;
        target.wvContent = null;
        target.tvTitle = null;
        target.tvShare = null;
    }
}
