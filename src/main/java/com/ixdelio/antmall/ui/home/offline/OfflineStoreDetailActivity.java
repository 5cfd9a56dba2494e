/*
 * Shows one store's details followed by a paged list of nearby stores. A refresh runs a chain of
 * presenter calls: loadStoreDetail answers in showStoreDetail, which calls loadBanners;
 * showBanners calls loadStoreImages, and showStoreImages calls loadOfflineStores. items holds the
 * detail entity at index 0 and the stores after it, and the whole list goes to the adapter.
 * Load-more repeats only the last step, using the user location from UserInfoManager.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.OfflineStoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreDetailEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreImageEntity;
import com.ixdelio.antmall.presenter.list.OfflineStorePresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家详情
 */
public class OfflineStoreDetailActivity extends BaseActivity implements OfflineStoreContract.View, XRecyclerView.LoadingListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_store_info)
    XRecyclerView xrvStore;

    private OfflineStorePresenter storePresenter;
    private OfflineStoreDetailAdapter adapter;


    private OfflineStoreEntity store;

    /**
     * Where the next store page starts; onRefresh sets it to 0, which showOfflineStores reads as
     * the first page.
     */
    private int offset = 0;
    private int pageSize = 10;
    private int loadMode = -1;
    /**
     * Running total of stores added since the last first page; offset is kept equal to it.
     */
    private int loadedCount = 0;
    private int totalPages = 0;
    /**
     * Header entity first, then stores; the header callbacks cast items.get(0), so index 0 must
     * always be the detail entity.
     */
    private List<BaseEntity> items = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store_detail);
    }

    @Override
    protected void initViews() {
        // Set from the entity the category list passes on a row click; its id is used in every
        // detail request.
        store = (OfflineStoreEntity) getIntent().getSerializableExtra("offline_store_entity");
        tvTitle.setText("商家详情");
        xrvStore.setLayoutManager(new LinearLayoutManager(this));
        xrvStore.setAdapter(adapter = new OfflineStoreDetailAdapter(this));
        xrvStore.setLoadingListener(this);
        xrvStore.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initData() {
        presenter = storePresenter = new OfflineStorePresenter(this);
        xrvStore.setRefreshing(true);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void onRefresh() {
        offset = 0;
        loadMode = AppStorage.modeZero;
        xrvStore.setLoadingMoreEnabled(false);
        // A refresh starts the chain at the detail step, so banners, images and stores are all
        // reloaded in that order.
        storePresenter.loadStoreDetail(store.getId());
    }

    @Override
    public void onLoadMore() {
        loadMode = AppStorage.modeOne;
        // Load-more skips the header steps and only appends the next store page from the current
        // offset.
        storePresenter.loadOfflineStores(offset, pageSize, UserInfoManager.get().getLocation().getLongitude(), UserInfoManager.get().getLocation().getLatitude(), null, null, null);
    }
    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadMode == AppStorage.modeZero) {
            xrvStore.refreshComplete();
        } else {
            xrvStore.loadMoreComplete();
        }
        // Shows the no-more footer once the loaded count reaches the reported total.
        if (loadedCount >= totalPages) {
            xrvStore.setNoMore(true);
        }
    }

    @Override
    public void showStoreDetail(OfflineStoreDetailEntity detail) {
        // Clearing here makes a refresh rebuild the list from the header down instead of appending
        // to old results.
        items.clear();
        // A null detail still gets a blank header entity, so showBanners and showStoreImages can always
        // cast items.get(0).
        OfflineStoreDetailEntity detailEntity = detail == null ? new OfflineStoreDetailEntity() : detail;
        items.add(detailEntity);
        // The next step is started only after the header entity is in place, since showBanners
        // writes into it.
        storePresenter.loadBanners("" + store.getId());
    }

    @Override
    public void showBanners(PageEntity<BannerEntity> banner) {
        ((OfflineStoreDetailEntity) items.get(0)).setImgs(banner == null ? null : banner.getList());
        // Images are requested only after the banners are set, keeping the chain in order.
        storePresenter.loadStoreImages(store.getId() + "", 0, 2000);
    }

    @Override
    public void showStoreImages(PageEntity<StoreImageEntity> images) {
        ((OfflineStoreDetailEntity) items.get(0)).setStoreImgs(images == null ? null : images.getList());
        // Stores are loaded last, so they are appended after the finished header.
        storePresenter.loadOfflineStores(offset, pageSize, UserInfoManager.get().getLocation().getLongitude(), UserInfoManager.get().getLocation().getLatitude(), null, null, null);
    }

    @Override
    public void showOfflineStores(PageEntity<OfflineStoreEntity> store) {
        if (store != null && store.getList() != null && !store.getList().isEmpty()) {
            List<OfflineStoreEntity> temp = new ArrayList<>();
            temp.addAll(store.getList());
            items.addAll(temp);
            adapter.setItems(items);
            // offset 0 means this is the first page after a refresh, so the count restarts and
            // load-more is enabled.
            if (offset == 0) {
                loadedCount = 0;
                xrvStore.setLoadingMoreEnabled(true);
            }
            // Example: a first page of 10 gives 10, and a second page of 10 gives 20, which
            // becomes the next request's offset.
            offset = loadedCount = store.getList().size() + loadedCount;
            totalPages = store.getTotal_pages();
        } else {
            // An empty or null page still pushes items, so the header shows even when there are no
            // nearby stores.
            adapter.setItems(items);
        }
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

}
