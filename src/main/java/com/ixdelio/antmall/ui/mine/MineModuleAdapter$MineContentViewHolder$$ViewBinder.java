/*
 * Binds the icon and title views of MineModuleAdapter.MineContentViewHolder with ButterKnife, and
 * clears them again in unbind.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineModuleAdapter$MineContentViewHolder$$ViewBinder<T extends MineModuleAdapter.MineContentViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Both lookups are required, so item_mine_content must contain iv_mine_pic and
        // tv_mine_title.
        view = finder.findRequiredView(source, R.id.iv_mine_pic, "field 'ivMinePic'");
        target.ivMinePic = finder.castView(view, R.id.iv_mine_pic, "field 'ivMinePic'");

        view = finder.findRequiredView(source, R.id.tv_mine_title, "field 'tvMineTitle'");
        target.tvMineTitle = finder.castView(view, R.id.tv_mine_title, "field 'tvMineTitle'");

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields releases the holder's references to the item views.
        target.ivMinePic = null;
        target.tvMineTitle = null;
    }

}
