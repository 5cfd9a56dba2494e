/*
 * Binds the single nested RecyclerView of MineAdapter.MineFunctionViewHolder with ButterKnife when
 * bind is called, and clears it again in unbind.
 */
package com.ixdelio.antmall.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineAdapter$MineFunctionViewHolder$$ViewBinder<T extends MineAdapter.MineFunctionViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_mine_content, "field 'rvMineContent'");
        target.rvMineContent = finder.castView(view, R.id.rv_mine_content, "field 'rvMineContent'");

    }

    @Override
    public void unbind(T target) {
        target.rvMineContent = null;
    }

}
