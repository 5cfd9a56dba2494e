/*
 * Lists the user's coupons for one status in a pull-to-refresh recycler view, requesting pages
 * through CouponListPresenter and showing them with ServiceCouponAdapter. The status comes from
 * the arguments set by newInstance. onRefresh and onLoadMore record the load type in a shared
 * field and request a page starting at offset. showCoupons and hideLoading read that field to
 * replace or append the items and to finish the matching indicator.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.CouponContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.presenter.store.CouponListPresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

public class ServiceCouponFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener
        , CouponContract.CouponView {
    CouponListPresenter presenter;

    @Bind(R.id.xrl_collection)
    XRecyclerView xrlCollection;

    private ServiceCouponAdapter adapter;

    /**
     * offset is the index of the next item to fetch; after each page arrives it equals the
     * adapter's item count.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * Holds -1 until the first load, then AppStorage.modeZero for a refresh or modeOne for load
     * more.
     */
    private int loadType = -1;
    private int totalPages;
    //0-未使用，1-已使用，2-已过期
    private int status;

    public static final ServiceCouponFragment newInstance(int status) {
        ServiceCouponFragment fragment = new ServiceCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs creation through newInstance, which is what sets these arguments.
        status = getArguments().getInt("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(R.layout.fragment_mine_collection, inflater, container, savedInstanceState);
        // The presenter reports results back to this fragment through CouponContract.CouponView.
        presenter = new CouponListPresenter(this);
        return rootView;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLazyViews(View rootView) {
        xrlCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Loading more stays off until a refresh returns a non-empty page.
        xrlCollection.setLoadingMoreEnabled(false);
        xrlCollection.setLoadingMoreProgressStyle(7);
        xrlCollection.setRefreshProgressStyle(5);
        xrlCollection.setLoadingListener(this);

        adapter = new ServiceCouponAdapter(getActivity()).withStatus(status);
        xrlCollection.setAdapter(adapter);
    }

    @Override
    protected void loadLazyData() {
        // Only an empty list asks for a refresh, so returning to a tab that already shows coupons
        // does not reload it.
        if (adapter != null && adapter.getItemCount() <= 0 && xrlCollection != null) {
            xrlCollection.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        // a refresh replaces the list, so it starts from the first item
        offset = 0;
        presenter.loadCoupons(status, offset, pageSize);
        // Load more is switched off while the refresh is pending; showCoupons turns it back on for
        // a non-empty page.
        xrlCollection.setLoadingMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        presenter.loadCoupons(status, offset, pageSize);
    }

    @Override
    public void showCoupons(PageEntity<CouponEntity> page) {
        if (loadType == AppStorage.modeZero){
            if (page.getList() != null) {
                // A refresh replaces the list; a null list leaves the old items in place.
                adapter.setItems(page.getList());
                if (!page.getList().isEmpty())
                    xrlCollection.setLoadingMoreEnabled(true);
            }
        }else {
            if (page.getList() != null && !page.getList().isEmpty())
                adapter.addItems(adapter.getItemCount(), page.getList());
        }

        totalPages = page.getTotal_pages();
        offset = adapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadType == AppStorage.modeZero)
            xrlCollection.refreshComplete();
        else
            xrlCollection.loadMoreComplete();

        // offset holds the item count from the latest showCoupons, so with 10 items and a
        // total_pages of 3 this marks the list as having no more.
        if (offset >= totalPages) {
            xrlCollection.setNoMore(true);
        }
    }


}
