/*
 * Shows coin-back entries for a period chosen with four radio buttons (1, 7, 30 or -1 days),
 * requested through AntCoinBackPresenter.loadCoinBack. The results arrive in showCoinBacks. The
 * first three entries fill fixed lineup slots with avatar, formatted getAntbi amount and nickname,
 * and the rest go to a RecyclerView adapter built with the argument 0. initData starts the first
 * load by checking the yesterday button.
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

public class LineYibiFragment extends BaseFragment implements CoinBackContract.CoinBackView {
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
     * Last checked period button, so a new selection can uncheck it; null before any selection.
     */
    private CompoundButton checkedButton;

    @Override
    protected void initViews() {
        rvBackYibi.setHasFixedSize(true);
        rvBackYibi.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LineBackYibiAdapter(getContext(),0);
        rvBackYibi.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // The presenter is stored before the button is checked, because that check, if it changes
        // the state, calls onCheckedChanged right away and reaches coinBackPresenter.
        this.presenter = coinBackPresenter = new AntCoinBackPresenter(this);
        rbBackYesterday.setChecked(true);
    }

    private void loadBackDays(int day) {
        coinBackPresenter.loadCoinBack(day);
    }

    @OnCheckedChanged({R.id.rb_back_yesterday, R.id.rb_back_seven, R.id.rb_back_thirty, R.id.rb_back_all})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The uncheck below calls back into this method with isChecked false, and that call skips
        // this block. A button already checked reports no change, so it does not trigger a second
        // load.
        if (isChecked) {//阻止重复加载，每次只加载一个就行
            if (null != checkedButton) {
                checkedButton.setChecked(false);
            }
            checkedButton = buttonView;

            // Example: checking rb_back_seven unchecks the stored button, remembers itself and
            // loads 7 days; rb_back_all sends -1. Unknown ids load nothing.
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

    @Override
    public void showCoinBacks(List<AntCoinBackEntity> distributors) {
        // Null counts as no entries, so all slots are hidden and the adapter is emptied.
        if (null == distributors) {
            distributors = new ArrayList<>();
        }
        // With 1 entry, slot 0 shows it and slots 1 and 2 turn INVISIBLE, which keeps their space
        // in the layout.
        for (int i = 0; i < rlLineups.size(); i++) {
            if (distributors.size() > i) {
                AntCoinBackEntity distributor = distributors.get(i);
                rlLineups.get(i).setVisibility(View.VISIBLE);
                ImageLoader.loadImageWithBorder(getContext(), distributor.getHead_url(), ivHeads.get(i), 2, ResourceUtils.getColor(getContext(), R.color.white), R.drawable.bg_default_circle_pic);
                tvCoins.get(i).setText(String.format(ResourceUtils.getString(getContext(), R.string.format_back_coin), PriceFormatter.format(distributor.getAntbi())));
                tvNames.get(i).setText(distributor.getNickname());
            } else {
                rlLineups.get(i).setVisibility(View.INVISIBLE);
            }
        }
        // With 4 entries the adapter receives entry 3 only, and with 3 entries it receives an
        // empty sublist. Fewer than 3 use the else branch, since subList(3, n) with n below 3
        // would throw.
        if (distributors.size() >= rlLineups.size()) {
            adapter.setItems(distributors.subList(rlLineups.size(), distributors.size()));
        } else {
            adapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's context instead of the given inflater. attachToRoot is false because
        // the fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_back_yibi, container, false);
        return view;
    }

    public static final String TAG = LineYibiFragment.class.getName();
}
