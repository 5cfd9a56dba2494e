/*
 * Lists the goods of one shop that match the keyword typed in the hosting HomeSearchActivity, in a
 * two-column pull-to-refresh grid. A refresh or load-more first records loadType and then asks the
 * GoodsListPresenter for a page. The presenter answers through showGoods and hideLoading, which
 * read loadType to decide whether to replace or append rows and which spinner to stop. itemOffset,
 * the current row count, is the offset the next load-more requests.
 */
package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.GoodsListContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.list.GoodsListPresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.ui.home.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺搜索
 */
public class StoreSearchFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, GoodsListContract.GoodsListView {

    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;

    private int itemOffset = 0;
    private int status;
    private int shopId;//商铺id
    private int pageSize = 10;
    private int totalPages;
    /**
     * Starts at -1, which matches neither mode until the first refresh or load-more sets it.
     */
    private int loadType = -1;

    SearchAdapter searchAdapter;
    private List<BaseEntity> items = new ArrayList<>();

    public static StoreSearchFragment newInstance(int status,int shopId) {
        StoreSearchFragment fragment = new StoreSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putInt("shop_id",shopId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获得搜索关键词
     */
    private String getKeyword(){
        String keyword = "";
        // Outside HomeSearchActivity the keyword stays empty, so loadLazyData will not start a
        // search.
        if (getActivity() instanceof HomeSearchActivity){
            keyword = ((HomeSearchActivity) getActivity()).etSearch.getText().toString().trim();
        }
        return keyword;
    }

    @Override
    public void onRefresh() {
        // Set before the request so showGoods treats the answer as a first page and replaces all
        // rows; offset 0 asks for the start of the results.
        loadType = AppStorage.modeZero;
        ((GoodsListPresenter) presenter).loadGoods(getKeyword(), status, shopId,0, pageSize);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLazyViews(View rootView) {
        rlvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Load-more stays off until a refresh returns at least one item.
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setLoadingMoreProgressStyle(7);
        rlvContent.setRefreshProgressStyle(5);
        rlvContent.setLoadingListener(this);

        searchAdapter = new SearchAdapter(getContext());
        rlvContent.setAdapter(searchAdapter);

        rlvContent.getRefreshHeader().setRefreshTexts("正在搜索...","搜索完成");
    }

    public void refresh() {
        // rlvContent may still be null before binding, so the call is skipped then. Otherwise,
        // setting the refresh state leads to onRefresh through the loading listener.
        if (rlvContent != null){
            rlvContent.setRefreshing(true);
        }
    }

    @Override
    public void showGoods(PageEntity<GoodEntity> entity) {
        // items only buffers this one page. It is emptied and filled with the new page, then
        // either installed as the whole list or appended after the current rows.
        items.clear();
        if (loadType == AppStorage.modeZero){
            if (entity.getList() != null && !entity.getList().isEmpty() ){
                items.addAll(entity.getList());
                searchAdapter.setItems(items);
                rlvContent.setLoadingMoreEnabled(true);
            }else {
                searchAdapter.setItems(items);
            }
        }else if (loadType == AppStorage.modeOne){
            if (entity.getList() != null && !entity.getList().isEmpty()){
                items.addAll(entity.getList());
                searchAdapter.addItems(searchAdapter.getItemCount(), items);
            }
        }
        this.totalPages = entity.getTotal_pages();
        // Example: a first page of 10 rows sets itemOffset to 10, so the next load-more requests
        // offset 10 with page size 10.
        itemOffset = searchAdapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        if (loadType == AppStorage.modeZero){//下拉刷新
            rlvContent.refreshComplete();
        }else {
            rlvContent.loadMoreComplete();
        }
        // No-more is shown once the row count is at least the total_pages value from the last
        // page.
        if (itemOffset >= totalPages){
            rlvContent.setNoMore(true);
        }
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        ((GoodsListPresenter) presenter).loadGoods(getKeyword(), status, shopId,itemOffset, pageSize);
    }

    @Override
    protected void loadLazyData() {
        // Only an empty list with a non-empty keyword starts an automatic search when the fragment
        // becomes visible.
        if (searchAdapter != null && searchAdapter.getItemCount() <= 0){
            if (!TextUtils.isEmpty(getKeyword())){
                rlvContent.setRefreshing(true);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments written by newInstance; a fragment built any other way has none
        // to read.
        status = getArguments().getInt("status");
        shopId = getArguments().getInt("shop_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(R.layout.fragment_search, inflater, container, savedInstanceState);
        presenter = new GoodsListPresenter(this);
        return rootView;
    }
}
