/*
 * Lazy-loaded list of service coupons for one status, paged by row offset. When the tab first
 * becomes visible with an empty adapter, a refresh starts; onRefresh resets offset to 0,
 * onLoadMore keeps the current offset, and both ask the presenter for pageSize rows. Results
 * arrive through showServiceCoupons, which replaces or appends rows and moves offset to the row
 * count, and hideLoading ends the matching spinner.
 */
package com.ixdelio.antmall.ui.mine.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ServiceCouponContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.ServiceCouponEntity;
import com.ixdelio.antmall.presenter.merchant.ServiceCouponPresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;

/**
 * 服务券列表（单个状态），与 ServiceCouponFragment 相同的加载方式：首次显示时刷新，按条数偏移分页。
 */
public class ServiceVoucherFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener
        , ServiceCouponContract.ServiceCouponView {
    private ServiceCouponPresenter voucherPresenter;

    private XRecyclerView xrlCollection;

    private ServiceVoucherAdapter adapter;

    /**
     * A row count, not a page number: the next request starts after the rows already shown.
     */
    private int offset = 0;
    private int pageSize = 10;
    /**
     * -1 until the first load; set to AppStorage.modeZero on refresh or modeOne on load-more, and
     * read when results arrive to choose replace or append.
     */
    private int loadType = -1;
    /**
     * total_pages from the latest response, compared with offset in hideLoading.
     */
    private int totalPages;
    //0-未使用，1-已使用，2-已过期
    private int status;

    /**
     * The status travels in the arguments bundle so it survives fragment recreation.
     */
    public static ServiceVoucherFragment newInstance(int status) {
        ServiceVoucherFragment fragment = new ServiceVoucherFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance; a fragment built another way has null arguments
        // here.
        status = getArguments().getInt("status");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateRootView(R.layout.fragment_mine_collection, inflater, container, savedInstanceState);
        // One presenter instance is kept in the base class's presenter field and in
        // voucherPresenter for typed calls.
        presenter = voucherPresenter = new ServiceCouponPresenter(this);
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
        xrlCollection = (XRecyclerView) rootView.findViewById(R.id.xrl_collection);
        xrlCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more stays off until a refresh returns a non-empty list.
        xrlCollection.setLoadingMoreEnabled(false);
        xrlCollection.setLoadingListener(this);

        adapter = new ServiceVoucherAdapter(getActivity());
        xrlCollection.setAdapter(adapter);
    }

    @Override
    protected void loadLazyData() {
        // Only an empty list triggers loading, so returning to a filled tab does not reload;
        // setRefreshing(true) shows the header and drives the refresh load.
        if (adapter != null && adapter.getItemCount() <= 0 && xrlCollection != null) {
            xrlCollection.setRefreshing(true);
        }
    }

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        offset = 0;
        voucherPresenter.loadCoupons(status, offset, pageSize);
        // Turned off again so no load-more can fire while the refreshed first page is pending.
        xrlCollection.setLoadingMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        voucherPresenter.loadCoupons(status, offset, pageSize);
    }

    @Override
    public void showServiceCoupons(PageEntity<ServiceCouponEntity> page) {
        // A refresh replaces every row, even with an empty list; a null list leaves the old rows
        // in place.
        if (loadType == AppStorage.modeZero) {
            if (page.getList() != null) {
                adapter.setItems(page.getList());
                if (!page.getList().isEmpty())
                    xrlCollection.setLoadingMoreEnabled(true);
            }
        } else {
            // Load-more appends at the end; a null or empty page changes nothing.
            if (page.getList() != null && !page.getList().isEmpty())
                adapter.addItems(adapter.getItemCount(), page.getList());
        }
        totalPages = page.getTotal_pages();
        // e.g. 10 rows after the first page and 20 after one load-more give offset 10, then 20.
        offset = adapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        if (loadType == AppStorage.modeZero)
            xrlCollection.refreshComplete();
        else
            xrlCollection.loadMoreComplete();
        // Loading stops once offset reaches totalPages, e.g. offset 10 with totalPages 10.
        if (offset >= totalPages) {
            xrlCollection.setNoMore(true);
        }
    }
}
