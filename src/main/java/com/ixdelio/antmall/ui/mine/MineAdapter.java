/*
 * Drives the "mine" page list, which has three kinds of row chosen by the class of each entity.
 * getItemViewType maps UserInfoEntity, PageEntity and ListMineItemEntity to a type code.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder branches on the holder
 * class to fill it. The header shows the user's name, avatar and balances. The banner row and the
 * function grid handle taps by starting activities through ActivityUtils with the adapter's
 * context. The function row puts the entity's item list into a nested three-column grid driven by
 * MineModuleAdapter.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.widget.BaseRecyclerAdapter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.ListMineItemEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.ui.mine.member.MemberCenterActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyAgentGuideActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyMakerGuideActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntBeiBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.WalletMainActivity;
import com.ixdelio.antmall.widget.CustomDividerDecoration;

/**
 * 我的页面 adapter
 */

public class MineAdapter extends BaseRecyclerAdapter<BaseEntity> {

    /**
     * These type codes are shared by getItemViewType and onCreateViewHolder. Any code other than 0
     * or 1 inflates the function row.
     */
    private static int userInfoViewType = 0,bannerViewType = 1,functionViewType = 2;
    private long timeoutMillis = 5 * 1000;

    public MineAdapter(Context context) {
        super(context);
    }

    /**
     * Any entity that is not one of the three known classes falls back to the user info type, and
     * onBindViewHolder then casts it to UserInfoEntity, so the list is expected to hold only these
     * three classes.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof UserInfoEntity){
            return userInfoViewType;
        }else if (getItem(position)instanceof PageEntity){
            return bannerViewType;
        }else if (getItem(position)instanceof ListMineItemEntity){
            return functionViewType;
        }
        return userInfoViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == userInfoViewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_head, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new UserInfoViewHolder(view);
            return viewHolder;
        }else if (viewType == bannerViewType){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_banner, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new MineBannerViewHolder(view);
            return viewHolder;
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_function, viewGroup, false);
            RecyclerView.ViewHolder viewHolder = new MineFunctionViewHolder(view);
            return viewHolder;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof UserInfoViewHolder){
            // The header's click handlers capture this entity, so each tap acts on the data from
            // the most recent bind.
            final UserInfoEntity userInfo = (UserInfoEntity) getItem(position);
            final UserInfoViewHolder userHolder = (UserInfoViewHolder) holder;
            // A non-empty nickname is treated as logged in. Otherwise the member badge is hidden
            // and the balances are cleared, so a previous user's balances do not stay on screen.
            if (!TextUtils.isEmpty(userInfo.getNickname())){
                userHolder.ivMember.setVisibility(View.VISIBLE);
                userHolder.tvName.setText(userInfo.getNickname());
                userHolder.tvAntbiBalance.setText(PriceFormatter.format(userInfo.getAntbi_balance()));
                userHolder.tvInvestment.setText(PriceFormatter.format(userInfo.getInvestment_balance()));
                userHolder.tvAntbei.setText(PriceFormatter.format(userInfo.getAntbei_balance()));
                userHolder.ivMember.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.startActivity(context, MemberCenterActivity.class);
                    }
                });
            }else {
                userHolder.ivMember.setVisibility(View.GONE);
                userHolder.tvName.setText("未登录");
                userHolder.tvAntbiBalance.setText("0.00");
                userHolder.tvInvestment.setText("0.00");
                userHolder.tvAntbei.setText("0.00");
            }
            // The avatar listener is set in both the logged-in and logged-out cases, so
            // PersonInfoActivity also opens for an empty UserInfoEntity.
            userHolder.ivAvator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("user_info",userInfo);
                    // The cast needs the adapter to be built with an Activity context, as
                    // MineFragment does with getActivity(). The avatar and name views are paired
                    // with the transition names from resources, so the next screen can animate
                    // them as shared elements.
                    ActivityUtils.startActivityWithTransition((Activity) context, PersonInfoActivity.class,bundle,
                            new Pair<View, String>(userHolder.itemView.findViewById(R.id.iv_avator),
                                    ResourceUtils.getString(context, R.string.transition_avatar)),
                            new Pair<View, String>(userHolder.itemView.findViewById(R.id.tv_mine_name),
                                    ResourceUtils.getString(context, R.string.transition_nickname)));
                }
            });
            // Without a head URL the default avatar resource is set directly. Otherwise the image
            // is loaded with a white border, and the same default resource is passed to the
            // loader.
            if (!TextUtils.isEmpty(userInfo.getHead_url())) {
                ImageLoader.loadImageWithBorder(context, userInfo.getHead_url(), userHolder.ivAvator,3, ResourceUtils.getColor(context, R.color.white), R.mipmap.ic_avator);
            } else {
                userHolder.ivAvator.setImageResource(R.mipmap.ic_avator);
            }
            userHolder.llWallet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(context, WalletMainActivity.class);
                }
            });
            userHolder.llAntCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(context, AntCoinBalanceActivity.class);
                }
            });
            userHolder.llAntBei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(context, AntBeiBalanceActivity.class);
                }
            });
        }else if (holder instanceof MineBannerViewHolder){
            MineBannerViewHolder bannerHolder = (MineBannerViewHolder) holder;
            // The access token is read from UserManager at tap time, not at bind time, so the game
            // page gets the token of whoever is logged in when it opens.
            bannerHolder.ivGames.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", String.format("https://game-host.example/games/web-mobile/index.html?access_token=%s", UserManager.get().getAccess_token()));
                    ActivityUtils.startActivity(context, GameWebActivity.class, bundle);
                }
            });
            bannerHolder.llCreate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(context, ApplyMakerGuideActivity.class);
                }
            });
            bannerHolder.llAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.startActivity(context, ApplyAgentGuideActivity.class);
                }
            });
        }else {
            final MineFunctionViewHolder functionHolder = (MineFunctionViewHolder) holder;
            final ListMineItemEntity entity = (ListMineItemEntity) getItem(position);
            // A fresh MineModuleAdapter and a fresh GridLayoutManager are attached on every bind,
            // replacing those from any earlier bind of a recycled holder.
            MineModuleAdapter adapter = new MineModuleAdapter(context);
            // Three columns, so a list of 7 items is laid out as rows of 3, 3 and 1.
            GridLayoutManager manager = new GridLayoutManager(context, 3);
            functionHolder.rvMineContent.setLayoutManager(manager);
            functionHolder.rvMineContent.setAdapter(adapter);
            // addItemDecoration adds to the existing decorations, so the divider is added only on
            // the first bind of the holder.
            if (functionHolder.rvMineContent.getItemDecorationCount() == 0)
                functionHolder.rvMineContent.addItemDecoration(new CustomDividerDecoration(context,ResourceUtils.getDrawable(context, R.drawable.divider_item_mine_module)));//添加分割线
            // The items come from the ListMineItemEntity, which MineFragment builds from
            // MineItemCache.
            adapter.setItems(entity.getMineItemEntityList());
        }
    }

    static class UserInfoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_mine_name)
        TextView tvName;
        @Bind(R.id.iv_avator)
        ImageView ivAvator;
        @Bind(R.id.iv_member)
        ImageView ivMember;
        @Bind(R.id.tv_antbi_balance)
        TextView tvAntbiBalance;
        @Bind(R.id.tv_investment_balance)
        TextView tvInvestment;
        @Bind(R.id.tv_antbei_balance)
        TextView tvAntbei;
        @Bind(R.id.ll_wallet)
        LinearLayout llWallet;
        @Bind(R.id.ll_ant_coin)
        LinearLayout llAntCoin;
        @Bind(R.id.ll_ant_bei)
        LinearLayout llAntBei;

        public UserInfoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the banner and the three shortcut views, which are filled by ButterKnife when the
     * holder is created.
     */
    static class MineBannerViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.cb_mine)
        ConvenientBanner cbMine;
        @Bind(R.id.iv_games)
        ImageView ivGames;
        @Bind(R.id.ll_create)
        LinearLayout llCreate;
        @Bind(R.id.ll_agent)
        LinearLayout llAgent;
        public MineBannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the nested RecyclerView in which the function grid is rebuilt on each bind.
     */
    static class MineFunctionViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.rv_mine_content)
        RecyclerView rvMineContent;
        public MineFunctionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
