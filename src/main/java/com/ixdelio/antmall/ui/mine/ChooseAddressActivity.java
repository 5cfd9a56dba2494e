/*
 * Walks the user through a province, then city, then district pick in a single list and returns
 * the choice to the caller. Each row tap records that row's id, updates the header labels and asks
 * AddressPresenter2 to load the next level's rows under that id. Results arrive through
 * showChooseAddresses, which ends the refresh spinner and replaces the adapter's rows.
 * Pull-to-refresh reloads the current level for the last selected id. The third tap puts the
 * joined names and the three ids into the result with RESULT_OK and finishes. currentLevel,
 * selectedId and addressBuilder are shared by the refresh listener and the tap listener.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ChooseAddressContract;
import com.ixdelio.antmall.data.entity.mine.ChooseAddressEntity;
import com.ixdelio.antmall.presenter.merchant.AddressPresenter2;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.DividerItemDecoration;

import java.util.List;

/**
 * @Description: 选择收货地址 Activity
 */
public class ChooseAddressActivity extends BaseActivity implements ChooseAddressContract.ChooseAddressView {

    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.tv_privence)
    TextView tvPrivence;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.tv_area)
    TextView tvArea;

    private ChooseAddressAdapter adapter;
    private AddressPresenter2 addressPresenter;

    //选中的省、市、区 id，返回给上一页面
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * Level numbers passed to loadAddresses; only the tap listener moves currentLevel forward,
     * from 1 to 2 to 3, and nothing moves it back.
     */
    private final int levelProvince = 1;
    private final int levelCity = 2;
    private final int levelArea = 3;

    private int currentLevel = levelProvince;
    /**
     * Created on the province tap; the city and district taps append to it, and they can only run
     * after that tap because currentLevel reaches 2 nowhere else.
     */
    private StringBuilder addressBuilder = null;

    /**
     * Called with each loaded level; it replaces the whole row list rather than adding to it, so
     * the previous level's rows disappear.
     */
    @Override public void showChooseAddresses(List<ChooseAddressEntity> chooseAddresses) {
        rlvContent.refreshComplete();
        adapter.setItems(chooseAddresses);
    }

    /**
     * Parent id sent with the first, province-level load; after each tap it holds the tapped row's
     * id, which is both the next parent and the id stored for that level.
     */
    private String selectedId = "1";

    @Override protected void initViews() {
        tvTitle.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.choose_address));
        rlvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Only pull-to-refresh is used, so onLoadMore stays empty.
        rlvContent.setNoMore(false);
        rlvContent.setLoadingMoreEnabled(false);

        adapter = new ChooseAddressAdapter(this);
        rlvContent.setAdapter(adapter);

        rlvContent.addItemDecoration(new DividerItemDecoration(getApplicationContext(), 1, ResourceUtils.getDrawable(this, R.drawable.divider_item_mine_module)));

        // Stored both in the base class's presenter field and in a typed field, so the listeners
        // can call loadAddresses without casting.
        presenter = addressPresenter = new AddressPresenter2(this);

        // 设置下拉刷新和上拉加载更多的监听
        rlvContent.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                addressPresenter.loadAddresses(currentLevel, selectedId);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Started after the listener is set, so the refresh start reaches onRefresh and issues the
        // first province load for selectedId.
        rlvContent.setRefreshing(true);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ChooseAddressEntity chooseAddressEntity = adapter.getItem(position);

                String name = chooseAddressEntity.getName();
                selectedId = chooseAddressEntity.getId();

                // Example: tapping a province with id "11" sets provinceId to "11", makes
                // currentLevel 2 and loads the cities under "11"; tapping city "1101" then loads
                // level 3 under "1101".
                if (currentLevel == levelProvince) {//当前是省
                    addressBuilder = new StringBuilder();
                    tvPrivence.setText(name);
                    tvPrivence.setTextColor(Color.parseColor("#333333"));

                    tvState.setVisibility(View.VISIBLE);
                    tvState.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.choose_please));
                    tvState.setTextColor(Color.parseColor("#7f7f7f"));

                    // With the trailing hyphens the finished text reads "Province-City-District",
                    // and the district name is appended without one.
                    addressBuilder.append(name + "-");
                    provinceId = selectedId;
                    currentLevel = levelCity;
                    // These step loads skip setRefreshing, so no spinner is shown;
                    // showChooseAddresses still calls refreshComplete when the rows arrive.
                    addressPresenter.loadAddresses(currentLevel, selectedId);
                } else if (currentLevel == levelCity) {//当前是城市

                    tvState.setText(name);
                    tvState.setTextColor(Color.parseColor("#333333"));

                    tvArea.setVisibility(View.VISIBLE);
                    tvArea.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.choose_please));
                    tvArea.setTextColor(Color.parseColor("#7f7f7f"));

                    cityId = selectedId;
                    addressBuilder.append(name + "-");
                    currentLevel = levelArea;
                    addressPresenter.loadAddresses(currentLevel, selectedId);
                } else {
                    tvArea.setText(name);
                    areaId = selectedId;
                    addressBuilder.append(name);
                    Intent intent = new Intent();
                    intent.putExtra("full_address", addressBuilder.toString());
                    intent.putExtra("privence_id", provinceId);
                    intent.putExtra("city_id", cityId);
                    intent.putExtra("area_id", areaId);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * Also ends the pull-to-refresh spinner, so a load that ends without rows still stops it.
     */
    @Override
    public void hideLoading() {
        rlvContent.refreshComplete();
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                ChooseAddressActivity.this.finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
    }

}
