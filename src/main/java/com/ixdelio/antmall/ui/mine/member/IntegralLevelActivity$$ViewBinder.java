/*
 * Connects an IntegralLevelActivity to its inflated layout. bind looks up the title and content
 * views by id and stores them in the target's fields, then routes clicks on the back area to the
 * target's onClick. unbind clears only the two view fields, and the click listener stays on the
 * view.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixdelio.antmall.R;

public class IntegralLevelActivity$$ViewBinder<T extends IntegralLevelActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView rejects a source without this id, so the layout must contain tv_title.
        // castView then checks that the view matches the field's declared type.
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        View view;
        // The back area is looked up only to attach a listener and is never stored on the target.
        view = (View) finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitle = null;
        target.tvContent = null;
    }
}
