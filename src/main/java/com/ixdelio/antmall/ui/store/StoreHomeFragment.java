/*
 * Shows a shop's home-page floors in a vertical pull-to-refresh list, loaded page by page from a
 * FloorPresenter. newInstance puts the shop id into the arguments, and onCreate reads it back.
 * initViews sets up the list with a StoreHomeAdapter, then initData creates the presenter and
 * starts a refresh. onRefresh and onLoadMore request floors from offset and record the kind of
 * load in loadState. showFloors uses loadState to replace or append floors, and hideLoading uses
 * it to stop the matching spinner.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.FloorContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.store.FloorPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

/**
 * 店铺首页界面
 */
public class StoreHomeFragment extends BaseFragment implements XRecyclerView.LoadingListener,FloorContract.View {

    @Bind(R.id.xrv_store_home)
    XRecyclerView xrvStoreHome;

    private FloorPresenter presenter;

    private int shopId;
    private StoreHomeAdapter floorAdapter;//楼层适配器

    /**
     * Reset to 0 on refresh and set to the adapter's item count after each response, so with 10
     * floors shown the next load asks from 10.
     */
    private int offset = 0;//偏移量
    private final int pageSize = 10;//每页数量
    /**
     * Holds -1 until the first load, then AppStorage.modeZero for a refresh or modeOne for a
     * load-more.
     */
    private int loadState = -1; //初始化状态
    private int totalPages = 0;//总页数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_home, container, false);
    }

    /**
     * onCreate reads "shop_id" from getArguments(), so the fragment must be built through this
     * factory.
     */
    public static StoreHomeFragment newInstance(int shopIndex) {
        StoreHomeFragment fragment = new StoreHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", shopIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId= getArguments().getInt("shop_id");
    }

    @Override
    protected void initViews() {
        //楼层商品
        xrvStoreHome.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvStoreHome.setAdapter(floorAdapter = new StoreHomeAdapter(getContext()));
        // Load-more is enabled only once a refresh brings back a non-empty list.
        xrvStoreHome.setLoadingMoreEnabled(false);
        xrvStoreHome.setLoadingListener(this);
        xrvStoreHome.setLoadingMoreProgressStyle(7);
        xrvStoreHome.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // The base class field and this typed field point to one FloorPresenter; this class calls
        // loadFloors through the typed one.
        super.presenter = this.presenter = new FloorPresenter(this);
        //加载数据
        xrvStoreHome.setRefreshing(true);
    }

    /**
     * 加载店铺下拉
     */
    @Override
    public void onRefresh() {
        offset = 0;
        // The leading 2 is passed unchanged on both refresh and load-more; only offset changes
        // between requests.
        presenter.loadFloors(2,offset,pageSize,shopId);
        loadState = AppStorage.modeZero;
    }

    /**
     * 加载店铺上拉
     */
    @Override
    public void onLoadMore() {
        presenter.loadFloors(2,offset,pageSize,shopId);
        loadState = AppStorage.modeOne;
    }


    @Override
    public void showFloors(PageEntity<FloorEntity> data)  {
        if (loadState == AppStorage.modeZero) {
            if (data.getList() != null && !data.getList().isEmpty()) {
                // A non-empty result replaces the floors; a null or empty list keeps the current
                // ones and leaves load-more off.
                floorAdapter.setItems(data.getList());
                xrvStoreHome.setLoadingMoreEnabled(true);
            }
        } else {
            if (data.getList() != null && !data.getList().isEmpty()) {
                // Load-more appends the new floors after the last one shown.
                floorAdapter.addItems(floorAdapter.getItemCount(), data.getList());
            }
        }
        totalPages = data.getTotal_pages();
        // Offset follows the floor count so the next onLoadMore continues from there; after one
        // full page of 10 it is 10.
        offset = floorAdapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadState == AppStorage.modeZero) {
            //刷新界面
            xrvStoreHome.refreshComplete();
        } else {
            //加载更多
            xrvStoreHome.loadMoreComplete();
        }
        //加载完毕
        if (offset >= totalPages) {
            // Offset counts floors and totalPages comes from the response. Once the count is not
            // below that value, the list is marked as having nothing more to load.
            xrvStoreHome.setNoMore(true);
        }
    }
}
