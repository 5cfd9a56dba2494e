/*
 * Binds the title and detail text views of the message detail screen and routes taps on ll_back
 * through a DebouncingOnClickListener to the activity's onClick. unbind nulls only the two fields,
 * and the back listener stays on its view.
 */
package com.ixdelio.antmall.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class MailMessageDetailActivity$$ViewBinder<T extends MailMessageDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvMailDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_mail_detail, "field 'tvMailDetail'"), R.id.tv_mail_detail, "field 'tvMailDetail'");
        View view;
        // The description string names a method rather than a field and is used in the error
        // raised when ll_back is absent.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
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
        target.tvMailDetail = null;
    }
}
