/*
 * Binds the fragment's single XRecyclerView field to rlv_content in the given source, and unbind
 * nulls it so the fragment drops the view reference.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MemberTaskFragment$$ViewBinder<T extends MemberTaskFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.rlvContent = finder.castView((View) finder.findRequiredView(source, R.id.rlv_content, "field 'rlvContent'"), R.id.rlv_content, "field 'rlvContent'");
    }

    @Override
    public void unbind(T target) {
        target.rlvContent = null;
    }
}
