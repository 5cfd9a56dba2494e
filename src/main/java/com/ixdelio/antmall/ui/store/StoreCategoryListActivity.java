/*
 * Lists the stores of one category, read from the category_entity intent extra, in a
 * pull-to-refresh XRecyclerView, fetching them page by page through RecommendStorePresenter.
 * onRefresh and onLoadMore set loadMode and request from pageOffset. The presenter answers through
 * showRecommendStores, which replaces or appends the rows, and through hideLoading, which ends the
 * matching spinner. pageOffset, totalPages and loadMode are shared state among these callbacks.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.RecommendStoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.store.RecommendStorePresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.GoodsSearchActivity;

/**
 * 分类对应的列表
 */

public class StoreCategoryListActivity extends BaseActivity implements XRecyclerView.LoadingListener, RecommendStoreContract.View {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_store)
    XRecyclerView xrvStore;
    //当前的分类
    private StoreCategoryEntity category;
    private StoreListAdapter storeAdapter;

    /**
     * Counts rows already held, not pages: reset to 0 on refresh and set to the adapter's item
     * count after each result.
     */
    private int pageOffset = 0;
    private int pageSize = 10;
    //记录上一次加载等操作
    private int loadMode = -1;
    /**
     * Taken from each result's total_pages and compared with pageOffset in hideLoading to stop
     * further loading.
     */
    private int totalPages;

    private RecommendStorePresenter storePresenter;

    @Override
    protected void initViews() {
        // Requires the category_entity extra; category gives the title here and the scid for every
        // request.
        category = (StoreCategoryEntity) getIntent().getSerializableExtra("category_entity");
        tvTitle.setText(category.getName());
        xrvStore.setHasFixedSize(true);
        xrvStore.setLayoutManager(new LinearLayoutManager(this));
        storeAdapter = new StoreListAdapter(this);
        xrvStore.setAdapter(storeAdapter);
        xrvStore.setLoadingListener(this);
        // Load-more stays off until a refresh returns a non-empty list.
        xrvStore.setLoadingMoreEnabled(false);
        xrvStore.setLoadingMoreProgressStyle(7);
        xrvStore.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        storePresenter = new RecommendStorePresenter(this);
        presenter = storePresenter;
        // The presenter is created before this call so that storePresenter is set when a refresh
        // runs.
        xrvStore.setRefreshing(true);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.et_search})
    public void onClick(View view) {
        // ll_back closes this screen and et_search opens GoodsSearchActivity; other ids do
        // nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_search:
                ActivityUtils.startActivity(this, GoodsSearchActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // loadMode records which request is in flight, so hideLoading and showRecommendStores know
        // whether to replace the list or append to it.
        loadMode = AppStorage.modeZero;
        // A refresh always requests from offset 0.
        pageOffset = 0;
        storePresenter.loadRecommendStores(category.getScid(), pageOffset, pageSize);
    }

    @Override
    public void onLoadMore() {
        loadMode = AppStorage.modeOne;
        // Requests from pageOffset, the number of rows already shown, so the next results continue
        // after them.
        storePresenter.loadRecommendStores(category.getScid(), pageOffset, pageSize);
    }

    @Override
    public void hideLoading() {
        // Any mode other than modeZero, including the starting value -1, ends the load-more
        // spinner.
        if (loadMode == AppStorage.modeZero) {
            xrvStore.refreshComplete();
        } else {
            xrvStore.loadMoreComplete();
        }
        if (pageOffset >= totalPages) {
            xrvStore.setNoMore(true);
        }
    }

    @Override
    public void showRecommendStores(PageEntity<RecommendStore> pageEntity) {
        if (loadMode == AppStorage.modeZero) {
            // A null or empty refresh result keeps the old rows and leaves load-more as it was.
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                storeAdapter.setItems(pageEntity.getList());
                xrvStore.setLoadingMoreEnabled(true);
            }
        } else if (loadMode == AppStorage.modeOne) {
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                // Appends at the current end, so existing rows keep their positions.
                storeAdapter.addItems(storeAdapter.getItemCount(), pageEntity.getList());
            }
        }
        // Updated even when the result list is empty; after a first page of 10 rows pageOffset
        // becomes 10, and the next load-more requests from 10.
        totalPages = pageEntity.getTotal_pages();
        pageOffset = storeAdapter.getItemCount();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_category);
    }
}
