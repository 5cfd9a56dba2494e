/*
 * Shows a paged list of nearby offline stores for one category. initViews reads the location,
 * chosen city and category from the intent, and initData creates the presenter and calls
 * setRefreshing(true), which leads to onRefresh and the first request. The presenter answers
 * through showStores and hideLoading. offset, loadMode and totalPages are shared between the
 * request methods and those callbacks. Tapping the location label opens city selection, and
 * onActivityResult relabels the screen and refreshes with the new city.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.StoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.list.StoreCategoryPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.List;

/**
 * 线下附近的商家
 */
public class OfflineStoreCateActivity extends BaseActivity implements XRecyclerView.LoadingListener, StoreContract.StoreView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_offline_store)
    XRecyclerView xrvStore;
    @Bind(R.id.tv_store_location)
    TextView tvLocation;

    private StoreCategoryPresenter storeCategoryPresenter;
    private OfflineStoreCateAdapter adapter;

    /**
     * Number of stores already in the adapter, used as the start of the next page; onRefresh
     * resets it to 0 and showStores sets it to the adapter count, so after two pages of 10 it is
     * 20.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * -1 until the first request; modeZero marks a refresh and modeOne a load-more, and
     * hideLoading and showStores branch on it.
     */
    private int loadMode = -1;
    /**
     * Taken from each returned page; hideLoading compares offset against it to decide whether to
     * show the no-more footer.
     */
    private int totalPages = 0;

    /**
     * Read from the intent and dereferenced for coordinates in every request, so it must be
     * present before any load starts.
     */
    private AMapLocation location; //高德地图定位信息
    private String choiceCity;
    private StoreCategoryEntity storeCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store);
    }

    @Override
    protected void initViews() {
        xrvStore.setLayoutManager(new LinearLayoutManager(this));
        xrvStore.setAdapter(adapter = new OfflineStoreCateAdapter(this));
        // Load-more stays off until a refresh returns a non-empty page, so it cannot fire on an
        // empty list.
        xrvStore.setLoadingMoreEnabled(false);
        xrvStore.setLoadingListener(this);
        xrvStore.setLoadingMoreProgressStyle(7);
        xrvStore.setRefreshProgressStyle(5);

        location = getIntent().getParcelableExtra("amp_location");
        choiceCity = getIntent().getStringExtra("choice_city");
        // The category is used without a null check for the title here and for its scid in every
        // request, so the caller must always pass it.
        storeCategory = (StoreCategoryEntity) getIntent().getSerializableExtra("store_cate");
        tvTitle.setText("附近" + storeCategory.getName());
        // An empty or missing chosen city falls back to the located city for the label; the
        // request still receives choiceCity as it is.
        if (TextUtils.isEmpty(choiceCity)) {
            tvLocation.setText(location.getCity());
        } else {
            tvLocation.setText(choiceCity);
        }

    }

    @Override
    protected void initData() {
        // The same instance goes into the base class's presenter field and this typed field, which
        // has the store-loading method.
        presenter = storeCategoryPresenter = new StoreCategoryPresenter(this);
        xrvStore.setRefreshing(true);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh() {
        // Load-more is switched off during a refresh so the two cannot overlap, and offset goes
        // back to 0 so the first page is fetched again.
        loadMode = AppStorage.modeZero;
        xrvStore.setLoadingMoreEnabled(false);
        offset = 0;
        storeCategoryPresenter.loadOfflineStores(offset, pageSize, location.getLongitude(), location.getLatitude(), choiceCity, storeCategory.getScid(), null);
    }

    @Override
    public void onLoadMore() {
        loadMode = AppStorage.modeOne;
        // Reuses the offset left by the last showStores call, so the request continues after the
        // stores already shown.
        storeCategoryPresenter.loadOfflineStores(offset, pageSize, location.getLongitude(), location.getLatitude(), choiceCity, storeCategory.getScid(), null);
    }


    @OnClick({R.id.ll_back, R.id.et_search, R.id.tv_store_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.et_search:
                // The search screen gets the current city and the category id so it searches
                // within the same scope.
                Bundle bundle = new Bundle();
                bundle.putString("choice_city", choiceCity);
                bundle.putInt("cid", storeCategory.getScid());
                ActivityUtils.startActivity(this, StoreSearchActivity.class, bundle);
                break;
            case R.id.tv_store_location:
                Bundle bundle2 = new Bundle();
                if (location != null)
                    bundle2.putString("location_city", location.getCity());
                // Request code 312 is matched in onActivityResult; the located city, when known,
                // goes along to the city picker.
                ActivityUtils.startActivityForResult(this, ChoiceCityActivity.class, 312, bundle2);
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Stops whichever indicator the current load mode started.
        if (loadMode == AppStorage.modeZero) {
            xrvStore.refreshComplete();
        } else {
            xrvStore.loadMoreComplete();
        }
        // Example: with 20 items loaded and totalPages 3, 20 >= 3, so the footer switches to no
        // more.
        if (offset >= totalPages) {
            xrvStore.setNoMore(true);
        }
    }

    @Override
    public void showStores(PageEntity<OfflineStoreEntity> store) {
        if (store == null) return;
        if (loadMode == AppStorage.modeZero) {
            // A refresh replaces the list even when empty, clearing old results; load-more only
            // appends a non-empty page.
            if (store.getList() != null && !store.getList().isEmpty()) {
                xrvStore.setLoadingMoreEnabled(true);
            }
            adapter.setItems(store.getList());
        } else {
            if (store.getList() != null && !store.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(), store.getList());
            }
        }
        // Both values are stored even when a load-more page is empty, so offset stays equal to the
        // adapter count.
        totalPages = store.getTotal_pages();
        offset = adapter.getItemCount();
    }

    @Override
    public void showStoreCategories(List<StoreCategoryEntity> categories) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the city picker changes the city; a cancelled pick keeps
        // the current one.
        if (requestCode == 312 && resultCode == RESULT_OK) {
            choiceCity = data.getStringExtra("choice_city");
            // An empty returned city shows the located city when there is one; otherwise the empty
            // value itself is shown.
            if (TextUtils.isEmpty(choiceCity) && location != null) {
                tvLocation.setText(location.getCity());
            } else {
                tvLocation.setText(choiceCity);
            }
            // Starts a fresh refresh, so the list is reloaded from offset 0 for the new city.
            xrvStore.setRefreshing(true);
        }
    }
}
