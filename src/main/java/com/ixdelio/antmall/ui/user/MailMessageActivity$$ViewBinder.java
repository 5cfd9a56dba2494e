/*
 * Binds the title view and message list of the mail list screen and wires its back button. Taps on
 * iv_back go through a DebouncingOnClickListener that calls the activity's onClick. unbind nulls
 * only the two fields and leaves that click listener on the view.
 */
package com.ixdelio.antmall.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;

public class MailMessageActivity$$ViewBinder<T extends MailMessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // castView returns the type of the field it fills, so this yields an XRecyclerView.
        target.xrlMailMessage = finder.castView((View) finder.findRequiredView(source, R.id.xrl_mail_message, "field 'xrlMailMessage'"), R.id.xrl_mail_message, "field 'xrlMailMessage'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.xrlMailMessage = null;
    }
}
