/*
 * Shows one category of search results, chosen by the `status` argument, in a paged
 * pull-to-refresh list. A refresh clears the accumulated entities and asks the presenter for the
 * first page. Load more asks for the next page from the offset `loadedCount`. The presenter
 * answers through one of the `show` methods, which append the page and call `handlePage`, and then
 * through `hideLoading`. `loadMode` is shared across these calls; it records whether a refresh or
 * a load more is in flight, so the right completion is signalled.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.SearchContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.list.StorePresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, SearchContract.SearchView {
    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;

    /**
     * The category code is passed straight to the presenter. A value of 3 also switches the list
     * to a two-column grid.
     */
    private int status;
    /**
     * The offset for the next load more. After each page it is reset to the adapter's item count;
     * for example, after two pages of 10 the next request starts at 20.
     */
    private int loadedCount = 0;// 已加载条目数量
    private int totalPages;
    private int pageSize = 10;
    /**
     * Starts at -1, meaning no request has been made yet. It becomes `modeZero` on refresh and
     * `modeOne` on load more.
     */
    private int loadMode = -1;

    /**
     * Holds the accumulator for every page since the last refresh. The full list is handed to the
     * adapter on each update.
     */
    private List<BaseEntity> entities = new ArrayList<>();


    SearchAdapter adapter;

    public static SearchFragment newInstance(int status) {
        SearchFragment fragment = new SearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by `newInstance`. A fragment built another way has no
        // arguments, and this line throws.
        status = getArguments().getInt("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(R.layout.fragment_search, inflater, container, savedInstanceState);
        // The presenter is created before any load can start, because loads only come from
        // listener callbacks set up later in `initLazyViews`.
        presenter = new StorePresenter(this);
        return rootView;
    }


    /**
     * On refresh the adapter is always given the list, even when it is empty, so old results
     * disappear. Load more is enabled only once a non-empty page arrives. On load more the adapter
     * is updated only when the page actually added items.
     */
    private void handlePage(PageEntity entity) {
        if (loadMode == AppStorage.modeZero) {
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                rlvContent.setLoadingMoreEnabled(true);
            }
            adapter.setItems(entities);
        } else if (loadMode == AppStorage.modeOne && entity.getList() != null && !entity.getList().isEmpty()) {
            adapter.setItems(entities);
        }
        totalPages = entity.getTotal_pages();
        loadedCount = adapter.getItemCount();
    }

    private String getKeyword() {
        // Reads the search box of the hosting activity. Under any other activity the keyword is
        // empty.
        return getActivity() instanceof HomeSearchActivity ? ((HomeSearchActivity) getActivity()).etSearch.getText().toString().trim() : "";
    }

    @Override
    public void onRefresh() {
        // Clears the accumulator first, so that the first page replaces earlier results instead of
        // being appended to them.
        entities.clear();
        loadMode = AppStorage.modeZero;
        ((StorePresenter) presenter).loadStores(getKeyword(), status, 0, pageSize);
    }

    @Override
    protected void initLazyViews(View rootView) {
        if(status==3){
            rlvContent.setLayoutManager(new GridLayoutManager(getContext(),2));
        }else{
            rlvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        }

        // Load more stays off until a refresh returns at least one item (see `handlePage`).
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setLoadingMoreProgressStyle(7);
        rlvContent.setRefreshProgressStyle(5);
        rlvContent.setLoadingListener(this);

        // The adapter is created here, so it is null until the lazy views are set up. Both
        // `loadLazyData` and `handlePage` depend on this having run.
        rlvContent.setAdapter(adapter = new SearchAdapter(getContext()));
        rlvContent.getRefreshHeader().setRefreshTexts("正在搜索...", "搜索完成");
    }

    @Override
    protected void loadLazyData() {
        // An automatic search happens only when the list is still empty and a keyword has been
        // typed. This keeps an existing result list from being reloaded each time the fragment
        // becomes visible.
        if (adapter != null && adapter.getItemCount() <= 0 && !TextUtils.isEmpty(getKeyword()) && rlvContent != null) {
            rlvContent.setRefreshing(true);
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {

    }

    public void refreshList() {
        if (rlvContent != null) {
            rlvContent.setRefreshing(true);
        }
    }

    @Override
    public void showGoods(PageEntity<GoodEntity> data) {
        // Each `show` method appends the new page to the shared accumulator before `handlePage`
        // pushes the whole list to the adapter.
        entities.addAll(data.getList());
        handlePage(data);
    }

    @Override
    public void showRecommendStores(PageEntity<RecommendStore> data) {
        entities.addAll(data.getList());
        handlePage(data);
    }

    @Override
    public void showOfflineStores(PageEntity<OfflineStoreEntity> data) {
        entities.addAll(data.getList());
        handlePage(data);
    }


    @Override
    public void onLoadMore() {
        // Marks this request as a load more, so that `hideLoading` ends the footer rather than the
        // header and `handlePage` updates only on non-empty pages.
        loadMode = AppStorage.modeOne;
        ((StorePresenter) presenter).loadStores(getKeyword(), status, loadedCount, pageSize);
    }

    @Override
    public void hideLoading() {
        // The completion call depends on which request was started last, as recorded in
        // `loadMode`.
        if (loadMode == AppStorage.modeZero) {
            rlvContent.refreshComplete();
        } else {
            rlvContent.loadMoreComplete();
        }

        if (loadedCount >= totalPages) {
            rlvContent.setNoMore(true);
        }
    }
}
