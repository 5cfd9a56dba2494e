/*
 * Generated view binder for SignActivity: bind looks up each required view in the layout, casts it
 * into the matching activity field, and routes taps on the sign and back buttons into the
 * activity's onClick. unbind clears those fields afterwards, so a binding must come before any
 * access to them.
 */
package com.ixdelio.antmall.ui.mine.sign;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class SignActivity$$ViewBinder<T extends com.ixdelio.antmall.ui.mine.sign.SignActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same looked-up view is used twice, first as the btnSign field and then as a click
        // source, which is why it is held in a local.
        view = finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'onClick'");
        target.btnSign = finder.castView(view, R.id.btn_sign, "field 'btnSign'");
        // The debouncing listener drops rapid repeat taps, so a double tap on sign reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSignDays = finder.castView(finder.findRequiredView(source, R.id.tv_sign_days, "field 'tvSignDays'"), R.id.tv_sign_days, "field 'tvSignDays'");
        target.tvSignScore = finder.castView(finder.findRequiredView(source, R.id.tv_sign_score, "field 'tvSignScore'"), R.id.tv_sign_score, "field 'tvSignScore'");
        target.xrlSignGift = finder.castView(finder.findRequiredView(source, R.id.xrl_sign_gift, "field 'xrlSignGift'"), R.id.xrl_sign_gift, "field 'xrlSignGift'");
        target.wvSignContent = finder.castView(finder.findRequiredView(source, R.id.wv_sign_content, "field 'wvSignContent'"), R.id.wv_sign_content, "field 'wvSignContent'");
        // The back arrow has no field, so only its click listener is wired and unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the five fields set in bind are nulled here; listeners already attached to the
        // views are left in place.
        target.btnSign = null;
        target.tvSignDays = null;
        target.tvSignScore = null;
        target.xrlSignGift = null;
        target.wvSignContent = null;
    }
}
