/*
 * Wires a MemberCenterActivity to its layout. bind fills six view fields by id and casts each to
 * the field's declared type. It then attaches click listeners to the back area and the level-intro
 * text, and both forward to the same onClick, which tells them apart by view id. unbind nulls
 * those six fields so the activity no longer holds the views, while the listeners stay on the
 * views.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivBack = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvCredits = finder.castView((View) finder.findRequiredView(source, R.id.tv_credits, "field 'tvCredits'"), R.id.tv_credits, "field 'tvCredits'");
        target.pbLevel = finder.castView((View) finder.findRequiredView(source, R.id.pb_level, "field 'pbLevel'"), R.id.pb_level, "field 'pbLevel'");
        target.rvGift = finder.castView((View) finder.findRequiredView(source, R.id.rv_gift, "field 'rvGift'"), R.id.rv_gift, "field 'rvGift'");
        target.ivLevelBg = finder.castView((View) finder.findRequiredView(source, R.id.iv_level_bg, "field 'ivLevelBg'"), R.id.iv_level_bg, "field 'ivLevelBg'");
        target.tvLevel = finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'"), R.id.tv_level, "field 'tvLevel'");
        View view;
        // The local variable is reused for each clickable id, and neither ll_back nor
        // tv_rent_intro is kept on the target.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one
        // tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // This second listener shares onClick with the back area, so every clickable id handled
        // there must be listed in onClick's switch.
        view = (View) finder.findRequiredView(source, R.id.tv_rent_intro, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivBack = null;
        target.tvCredits = null;
        target.pbLevel = null;
        target.rvGift = null;
        target.ivLevelBg = null;
        target.tvLevel = null;
    }
}
