/*
 * Binds the banner row's views for MineAdapter.MineBannerViewHolder with ButterKnife. bind looks
 * up the banner, the games image and the two shortcut layouts by id and stores them in the
 * holder's fields. unbind clears those fields again.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixdelio.antmall.R;

public class MineAdapter$MineBannerViewHolder$$ViewBinder<T extends MineAdapter.MineBannerViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the field if the id is not in the
        // inflated layout, and castView casts the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.cb_mine, "field 'cbMine'");
        target.cbMine = finder.castView(view, R.id.cb_mine, "field 'cbMine'");

        view = finder.findRequiredView(source, R.id.iv_games, "field 'ivGames'");
        target.ivGames = finder.castView(view, R.id.iv_games, "field 'ivGames'");

        view = finder.findRequiredView(source, R.id.ll_create, "field 'llCreate'");
        target.llCreate = finder.castView(view, R.id.ll_create, "field 'llCreate'");

        view = finder.findRequiredView(source, R.id.ll_agent, "field 'llAgent'");
        target.llAgent = finder.castView(view, R.id.ll_agent, "field 'llAgent'");

    }

    @Override
    public void unbind(T target) {
        // Clearing the fields stops the holder from keeping references to views after it is
        // unbound.
        target.cbMine = null;
        target.ivGames = null;
        target.llCreate = null;
        target.llAgent = null;
    }

}
