/*
 * Assigns the state icon, title and date views of a mail row holder from its view, failing when
 * any of the three ids is missing. unbind nulls the same three fields.
 */
package com.ixdelio.antmall.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MailMessageAdapter$MailMessageViewHoder$$ViewBinder<T extends MailMessageAdapter.MailMessageViewHoder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each view is cast to the type of the holder field it fills.
        target.ivMailState = finder.castView((View) finder.findRequiredView(source, R.id.iv_mail_state, "field 'ivMailState'"), R.id.iv_mail_state, "field 'ivMailState'");
        target.tvMailTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_mail_title, "field 'tvMailTitle'"), R.id.tv_mail_title, "field 'tvMailTitle'");
        target.tvMailDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_mail_date, "field 'tvMailDate'"), R.id.tv_mail_date, "field 'tvMailDate'");
    }

    @Override
    public void unbind(T target) {
        target.ivMailState = null;
        target.tvMailTitle = null;
        target.tvMailDate = null;
    }
}
