/*
 * Shows the user's online store: a header with logo, name, goods count and a picture from the
 * intent, above a paged list of orders. initData creates the presenter and calls onRefresh. The
 * presenter calls showOnlineStore, which keeps the entity and passes its order page to showDeals,
 * and then hideLoading. loadState, loadedCount and totalPages link these calls: they decide
 * whether the page replaces or extends the list and when paging stops. The enter-store button
 * opens the store detail screen, built from the entity kept here.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.OnlineStoreContract;
import com.ixdelio.antmall.presenter.merchant.OnlineStorePresenter;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.MyOnlineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;

//我的线上店
public class MyStoreOnlineActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnlineStoreContract.OnlineStoreView {

    OnlineStorePresenter storePresenter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_deal)
    XRecyclerView xrvDeal;
    StoreOrderAdapter orderAdapter;
    @Bind(R.id.iv_store_pic)
    ImageView ivStoreLogo;
    @Bind(R.id.iv_store_img)
    ImageView ivStoreImg;
    @Bind(R.id.tv_store_name)
    TextView tvName;
    @Bind(R.id.tv_store_amount)
    TextView tvAmount;
    private int loadedCount = 0, totalPages;//已加载的个数
    private final int pageSize = 10;//一页显示的个数
    private int loadState = -1;//数据加载的方式

    /**
     * Null until showOnlineStore gets a non-null entity. The enter-store click checks it before
     * use.
     */
    private MyOnlineStoreEntity storeEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_store_online);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getIntent().getStringExtra("store_title") + "线上店");

        xrvDeal.setLayoutManager(new LinearLayoutManager(this));
        xrvDeal.setLoadingMoreEnabled(false);
        xrvDeal.setPullRefreshEnabled(false);
        xrvDeal.setAdapter(orderAdapter = new StoreOrderAdapter(this));
        xrvDeal.setLoadingListener(this);

        xrvDeal.setLoadingMoreProgressStyle(7);
        xrvDeal.setRefreshProgressStyle(5);

        // The header picture comes from the intent, not from the server, so it shows before any
        // data arrives.
        ImageLoader.loadImage(this, getIntent().getStringExtra("store_img"), ivStoreImg, R.drawable.bg_default_pic);
    }

    @Override
    protected void initData() {
        presenter = storePresenter = new OnlineStorePresenter(this);
        onRefresh();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.bt_store_into})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_store_into:
                // Until the presenter has delivered the store, the button shows a toast and does
                // not navigate.
                if (storeEntity == null) {
                    ToastUtils.show(this, "未获取到线上店信息，请返回重试");
                } else {
                    Bundle bundle = new Bundle();
                    // The store's string id and item count go through StringUtils.toInt to fill
                    // the int parameters of RecommendStore.
                    bundle.putSerializable("store_entity", new RecommendStore(
                            StringUtils.toInt(storeEntity.getId()), storeEntity.getName(),
                            "", storeEntity.getLogo_url(), StringUtils.toInt(storeEntity.getItemcount()), null));
                    ActivityUtils.startActivity(this,StoreDetailActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Always requests the first page, offset 0 and size 10. Paging, off since initViews, is
        // then turned on.
        storePresenter.loadOnlineStores(0, pageSize);
        loadState = AppStorage.modeZero;
        xrvDeal.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadMore() {
        // The offset is the number of rows already shown. After 20 rows, it requests
        // loadOnlineStores(20, 10).
        storePresenter.loadOnlineStores(loadedCount, pageSize);
        loadState = AppStorage.modeOne;
    }

    /**
     * On a refresh, a non-null list replaces all rows. On load-more, a non-empty list is appended
     * at the end. A null list leaves the rows as they are, but the totals are still updated.
     */
    public void showDeals(PageEntity<MyOnlineStoreEntity.DealBean> myDeal) {
        if (loadState == AppStorage.modeZero) {
            if (myDeal.getList() != null) {
                orderAdapter.setItems(myDeal.getList());
                if (!myDeal.getList().isEmpty()) xrvDeal.setLoadingMoreEnabled(true);
            }
        } else if (myDeal.getList() != null && !myDeal.getList().isEmpty())
            orderAdapter.addItems(orderAdapter.getItemCount(), myDeal.getList());

        totalPages = myDeal.getTotal_pages();
        // The total row count after this page. It is the offset for the next onLoadMore and the
        // value hideLoading checks.
        loadedCount = orderAdapter.getItemCount();
    }

    @Override
    public void showOnlineStore(MyOnlineStoreEntity myOnlineStoreEntity) {
        if (myOnlineStoreEntity != null) {
            this.storeEntity = myOnlineStoreEntity;
            tvName.setText(myOnlineStoreEntity.getName());
            ImageLoader.loadImage(this, myOnlineStoreEntity.getLogo_url(), ivStoreLogo, R.drawable.bg_default_pic);
            // format_goods_count is filled with the item count as an int.
            tvAmount.setText(String.format(ResourceUtils.getString(this, R.string.format_goods_count), StringUtils.toInt(myOnlineStoreEntity.getItemcount())));
            if (myOnlineStoreEntity.getOrder() != null)
                showDeals(myOnlineStoreEntity.getOrder());
        }
    }

    @Override
    public void hideLoading() {
        // Stops whichever spinner matches the last request: the refresh one for modeZero, the
        // load-more one otherwise.
        if (loadState == AppStorage.modeZero) {
            xrvDeal.refreshComplete();
        } else {
            xrvDeal.loadMoreComplete();
        }
        // When loadedCount is at least totalPages, paging is marked as finished and the footer is
        // hidden.
        if (loadedCount >= totalPages) {
            xrvDeal.setNoMore(true);
            xrvDeal.getFootView().setVisibility(View.GONE);
        }

    }
}
