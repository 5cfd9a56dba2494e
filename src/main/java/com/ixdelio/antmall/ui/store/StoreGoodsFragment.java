/*
 * Shows one shop's goods in a two-column pull-to-refresh grid and loads them page by page from a
 * GoodsPresenter. newInstance puts the shop id and goods type into the arguments, and onCreate
 * reads them back. initViews builds the list and its adapter, then initData creates the presenter
 * and starts a refresh. onRefresh and onLoadMore request the page that starts at offset and record
 * the kind of load in loadState. The presenter answers through showGoods, which replaces or
 * appends items and moves offset to the item count, and through hideLoading, which stops the
 * matching spinner.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.GoodsContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.store.GoodsPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.category.CategoryModuleAdapter;
import com.ixdelio.antmall.widget.LoadingDialog;

/**
 * 店铺商品界面
 */
public class StoreGoodsFragment extends BaseFragment implements XRecyclerView.LoadingListener, GoodsContract.View {

    @Bind(R.id.xrv_store_goods)
    XRecyclerView xrvStoreGoods;

    private GoodsPresenter presenter;

    private int shopId;
    /**
     * A value of 0 makes loadGoods call loadGoodsPage; any other value makes it call
     * loadShopGoods.
     */
    private int goodsType;

    private CategoryModuleAdapter goodsAdapter;//商品Adapter

    /**
     * Start position of the next request. It is reset to 0 on refresh and set to the adapter's
     * item count after each response, so with 10 goods shown the next load asks from 10.
     */
    private int offset = 0;//偏移量
    private final int pageSize = 10;//每页数量
    /**
     * Holds -1 until the first load. After that it holds AppStorage.modeZero for a refresh or
     * modeOne for a load-more, and showGoods and hideLoading branch on it.
     */
    private int loadState = -1; //初始化状态
    private int totalPages = 0;//总页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_goods, container, false);
    }

    /**
     * onCreate reads "shop_id" and "type" from getArguments(), so the fragment must be created
     * through this factory for those values to exist.
     */
    public static StoreGoodsFragment newInstance(int shopIndex, int type) {
        StoreGoodsFragment fragment = new StoreGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopIndex);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId= getArguments().getInt("shop_id");
        goodsType = getArguments().getInt("type");
    }

    @Override
    protected void initViews() {
        // The adapter is kept in goodsAdapter so that showGoods can fill it and read its item
        // count.
        xrvStoreGoods.setLayoutManager(new GridLayoutManager(getContext(), 2));
        xrvStoreGoods.setAdapter(goodsAdapter = new CategoryModuleAdapter(getContext()));
        // Load-more stays off until a refresh returns a non-empty first page; showGoods then turns
        // it on.
        xrvStoreGoods.setLoadingMoreEnabled(false);
        xrvStoreGoods.setLoadingListener(this);
        xrvStoreGoods.setLoadingMoreProgressStyle(7);
        xrvStoreGoods.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // The same presenter is kept in the base class's presenter field and in the typed field
        // for the calls here.
        super.presenter = this.presenter = new GoodsPresenter(this);
        //加载数据
        xrvStoreGoods.setRefreshing(true);
    }

    /**
     * 加载店铺下拉
     */
    @Override
    public void onRefresh() {
        // Offset is cleared before the request, so a refresh always asks from the first item.
        offset = 0;
        loadGoods();
        loadState = AppStorage.modeZero;
    }

    /**
     * 加载店铺上拉
     */
    @Override
    public void onLoadMore() {
        loadGoods();
        loadState = AppStorage.modeOne;
    }

    private void loadGoods() {
        if (goodsType == 0){
            // Both presenter calls take the same shop id, offset and page size of 10; only the
            // method differs by goodsType.
            presenter.loadGoodsPage(shopId,offset,pageSize);
        }else {
            presenter.loadShopGoods(shopId,offset,pageSize);
        }
    }


    @Override
    public void showGoods(PageEntity<GoodEntity> data) {
        if (loadState == AppStorage.modeZero) {
            if (data.getList() != null && !data.getList().isEmpty()) {
                // A refresh replaces the items. A null or empty list leaves the current items and
                // the load-more setting unchanged.
                goodsAdapter.setItems(data.getList());
                xrvStoreGoods.setLoadingMoreEnabled(true);
            }
        } else {
            if (data.getList() != null && !data.getList().isEmpty()) {
                // Load-more appends the page after the items already shown.
                goodsAdapter.addItems(goodsAdapter.getItemCount(), data.getList());
            }
        }
        totalPages = data.getTotal_pages();
        // Offset follows the item count whether or not the page had items; after two full pages of
        // 10 it is 20.
        offset = goodsAdapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadState == AppStorage.modeZero) {
            //刷新界面
            xrvStoreGoods.refreshComplete();
        } else {
            //加载更多
            xrvStoreGoods.loadMoreComplete();
        }
        //加载完毕
        if (offset >= totalPages) {
            // Offset counts items and totalPages comes from the response. Once the count is not
            // below that value, the list is marked as having nothing more to load.
            xrvStoreGoods.setNoMore(true);
        }
    }
}
