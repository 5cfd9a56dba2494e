/*
 * Binds the user header row's views for MineAdapter.UserInfoViewHolder with ButterKnife. bind
 * fills the holder's nine fields: name, avatar, member badge, three balance texts and three
 * tappable balance layouts. unbind nulls the same nine fields. Some field names differ from their
 * ids, such as tvInvestment for tv_investment_balance, so the quoted description gives the field
 * name that appears in an error if a view is missing.
 */
package com.ixdelio.antmall.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class MineAdapter$UserInfoViewHolder$$ViewBinder<T extends MineAdapter.UserInfoViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so item_mine_head must contain every id below or binding fails
        // at this point.
        view = finder.findRequiredView(source, R.id.tv_mine_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_mine_name, "field 'tvName'");

        view = finder.findRequiredView(source, R.id.iv_avator, "field 'ivAvator'");
        target.ivAvator = finder.castView(view, R.id.iv_avator, "field 'ivAvator'");

        view = finder.findRequiredView(source, R.id.iv_member, "field 'ivMember'");
        target.ivMember = finder.castView(view, R.id.iv_member, "field 'ivMember'");

        view = finder.findRequiredView(source, R.id.tv_antbi_balance, "field 'tvAntbiBalance'");
        target.tvAntbiBalance = finder.castView(view, R.id.tv_antbi_balance, "field 'tvAntbiBalance'");

        view = finder.findRequiredView(source, R.id.tv_investment_balance, "field 'tvInvestment'");
        target.tvInvestment = finder.castView(view, R.id.tv_investment_balance, "field 'tvInvestment'");

        view = finder.findRequiredView(source, R.id.tv_antbei_balance, "field 'tvAntbei'");
        target.tvAntbei = finder.castView(view, R.id.tv_antbei_balance, "field 'tvAntbei'");

        view = finder.findRequiredView(source, R.id.ll_wallet, "field 'llWallet'");
        target.llWallet = finder.castView(view, R.id.ll_wallet, "field 'llWallet'");

        view = finder.findRequiredView(source, R.id.ll_ant_coin, "field 'llAntCoin'");
        target.llAntCoin = finder.castView(view, R.id.ll_ant_coin, "field 'llAntCoin'");

        view = finder.findRequiredView(source, R.id.ll_ant_bei, "field 'llAntBei'");
        target.llAntBei = finder.castView(view, R.id.ll_ant_bei, "field 'llAntBei'");

    }

    @Override
    public void unbind(T target) {
        // unbind clears the same fields that bind set, so the two lists must be kept in step when
        // a view is added or removed.
        target.tvName = null;
        target.ivAvator = null;
        target.ivMember = null;
        target.tvAntbiBalance = null;
        target.tvInvestment = null;
        target.tvAntbei = null;
        target.llWallet = null;
        target.llAntCoin = null;
        target.llAntBei = null;
    }

}
