/*
 * Shows coin-back entries for a chosen period. Four radio buttons pick 1, 7, 30 or -1 days, the
 * choice goes to AntCoinBackPresenter.loadCoinBackDetail, and results arrive through
 * showCoinBacks. The first three entries fill three fixed lineup slots with avatar, formatted
 * getAntbei amount and nickname. Any further entries go to a RecyclerView adapter built with the
 * argument 1. initData starts the first load by checking the yesterday button.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnCheckedChanged;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ResourceUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.data.entity.AntCoinBackEntity;
import com.ixdelio.antmall.presenter.order.AntCoinBackPresenter;
import com.ixdelio.antmall.queue.CoinBackContract;
import com.ixdelio.antmall.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LineYibeiFragment extends BaseFragment implements CoinBackContract.CoinBackView {
    @Bind(R.id.rb_back_yesterday)
    RadioButton rbBackYesterday;
    @Bind(R.id.rv_back_yibi)
    RecyclerView rvBackYibi;
    @Bind({R.id.rl_lineup_1, R.id.rl_lineup_2, R.id.rl_lineup_3})
    List<RelativeLayout> rlLineups;
    @Bind({R.id.civ_head1, R.id.civ_head2, R.id.civ_head3})
    List<ImageView> ivHeads;
    @Bind({R.id.tv_back_coin1, R.id.tv_back_coin2, R.id.tv_back_coin3})
    List<TextView> tvCoins;
    @Bind({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
    List<TextView> tvNames;

    private AntCoinBackPresenter coinBackPresenter;
    private LineBackYibiAdapter adapter;
    /**
     * The button checked most recently, kept so the next selection can uncheck it; null until the
     * first selection.
     */
    private CompoundButton checkedButton;

    @Override
    protected void initViews() {
        rvBackYibi.setHasFixedSize(true);
        rvBackYibi.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LineBackYibiAdapter(getContext(), 1);
        rvBackYibi.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter goes into both the base class field and coinBackPresenter before the next
        // line, because checking the button, if it was unchecked, calls onCheckedChanged at once
        // and that uses coinBackPresenter.
        this.presenter = coinBackPresenter = new AntCoinBackPresenter(this);
        rbBackYesterday.setChecked(true);
    }

    @OnCheckedChanged({R.id.rb_back_yesterday, R.id.rb_back_seven, R.id.rb_back_thirty, R.id.rb_back_all})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the previous button re-enters this method with isChecked false, and that call
        // skips this block, so it loads nothing. Setting an already checked button to checked
        // reports no change and does not reload.
        if (isChecked) {//阻止重复加载，每次只加载一个就行
            if (null != checkedButton) {
                checkedButton.setChecked(false);
            }
            checkedButton = buttonView;

            // Example: selecting the thirty-day button unchecks the old one, stores itself and
            // requests 30 days. rb_back_all passes -1, and any other id loads nothing.
            switch (buttonView.getId()) {
                case R.id.rb_back_yesterday:
                    loadBackDays(1);
                    break;
                case R.id.rb_back_seven:
                    loadBackDays(7);
                    break;
                case R.id.rb_back_thirty:
                    loadBackDays(30);
                    break;
                case R.id.rb_back_all:
                    loadBackDays(-1);
                    break;
            }
        }
    }

    private void loadBackDays(int day) {
        coinBackPresenter.loadCoinBackDetail(day);
    }

    @Override
    public void showCoinBacks(List<AntCoinBackEntity> distributors) {
        // A null list is handled as an empty one, which hides all three slots and empties the
        // adapter.
        if (null == distributors) {
            distributors = new ArrayList<>();
        }
        // Slots fill by index. With 2 entries, slots 0 and 1 show entries 0 and 1, and slot 2
        // becomes INVISIBLE, which still keeps its space in the layout.
        for (int i = 0; i < rlLineups.size(); i++) {
            if (distributors.size() > i) {
                AntCoinBackEntity distributor = distributors.get(i);
                rlLineups.get(i).setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithBorder(getContext(), distributor.getHead_url(), ivHeads.get(i), 2, ResourceUtils.getColor(getContext(), R.color.white), R.drawable.bg_default_circle_pic);
                tvCoins.get(i).setText(String.format(ResourceUtils.getString(getContext(), R.string.format_back_bei), PriceFormatter.format(distributor.getAntbei())));
                tvNames.get(i).setText(distributor.getNickname());
            } else {
                rlLineups.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // The adapter gets only the entries after the slots. With 5 entries it gets entries 3 and
        // 4, and with exactly 3 it gets an empty sublist. With fewer than 3 the else branch runs,
        // because subList(3, 2) would throw.
        if (distributors.size() >= rlLineups.size()) {
            adapter.setItems(distributors.subList(rlLineups.size(), distributors.size()));
        } else {
            adapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the fragment's context instead of the supplied inflater. attachToRoot is
        // false because the fragment manager adds the returned view to the container.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_back_yibi, container, false);
        return view;
    }

    public static final String TAG = LineYibeiFragment.class.getName();
}
