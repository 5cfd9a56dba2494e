/*
 * Shows a fixed list of floor items supplied by the caller, which puts the items under "infos" and
 * the heading under "title" in the Intent. Pull-to-refresh and load-more are switched off, so the
 * list only shows what initData hands the adapter. initViews creates the adapter that initData
 * fills, so initViews must run first.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.FloorItmEntity;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 功能描述:  首页多楼层商品列表
 */

public class HomeMultiFloorActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrl_floor)
    XRecyclerView xrlBrandManager;
    private HomeMultiFloorAdapter adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_multi_floor);

    }

    @Override
    protected void initViews() {
        adapter = new HomeMultiFloorAdapter(this);
        xrlBrandManager.setLayoutManager(new LinearLayoutManager(this));
        xrlBrandManager.setNoMore(false);
        xrlBrandManager.setPullRefreshEnabled(false);//关闭下拉刷新
        xrlBrandManager.setLoadingMoreEnabled(false);//关闭上拉加载
        xrlBrandManager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The cast assumes the caller stored an ArrayList of FloorItmEntity under "infos". If the
        // extra is absent, null reaches setItems.
        ArrayList<FloorItmEntity> infos = (ArrayList<FloorItmEntity>) getIntent().getSerializableExtra("infos");
        adapter.setItems(infos);

        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }


}
