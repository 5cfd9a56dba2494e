/*
 * Lists bill entries of one type page by page, with pull-to-refresh and load-more, and opens
 * BillDetailsActivity for a tapped entry. The activity serves as both the XRecyclerView's loading
 * listener and the presenter's view. onRefresh and onLoadMore record the load kind and ask the
 * presenter for data; showDetailedItems then replaces or appends adapter items, and hideLoading
 * closes the matching spinner and decides whether more can load.
 */
package com.ixdelio.antmall.ui.mine.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.DetailedItemContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.DetailedItem;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.merchant.DetailedItemPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class BillListActivity extends BaseActivity implements XRecyclerView.LoadingListener, DetailedItemContract.DetailedItemView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.xrv_bill)
    XRecyclerView xrvBill;

    /**
     * Taken from each response and compared with pageIndex in hideLoading.
     */
    private int totalPages;

    /**
     * Reset to 0 on refresh. After each response it is set to the adapter's item count, which the
     * next load-more sends to the presenter as its index argument.
     */
    private int pageIndex = 0;
    private int pageSize = 15;
    /**
     * Stays -1 until the first refresh. After that it holds AppStorage.modeZero for a refresh or
     * modeOne for a load-more, which tells the callbacks what kind of load they are answering.
     */
    private int loadType = -1;
    private int billType;

    private AntDetailedAdapter adapter;
    private DetailedItemPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list);
    }

    @Override
    protected void initViews() {
        xrvBill.setLayoutManager(new LinearLayoutManager(this));
        // Load-more stays off until a refresh returns a non-empty page.
        xrvBill.setLoadingMoreEnabled(false);
        xrvBill.setLoadingMoreProgressStyle(7);
        xrvBill.setRefreshProgressStyle(5);

        xrvBill.setAdapter(adapter = new AntDetailedAdapter(this));
        xrvBill.setLoadingListener(this);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // BillDetailsActivity reads these two keys back and casts the serializable extra
                // to DetailedItem.
                bundle.putInt("bill_type", billType);
                bundle.putSerializable("bill_entity", adapter.getItem(position));
                ActivityUtils.startActivity(BillListActivity.this, BillDetailsActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initData() {
        billType = getIntent().getIntExtra("bill_type", 0);
        adapter.setType(billType);

        switch (billType) {
            case 0://蚁币明细
                tvTitle.setText("蚁币明细");
                break;
            case 1://钱包明细
                tvTitle.setText("钱包明细");
                break;
            case 2://蚁贝明细
                tvTitle.setText("蚁贝明细");
                break;
        }
        // The presenter must exist before setRefreshing, because setRefreshing calls onRefresh on
        // the listener set in initViews and so starts the first request with the billType read
        // above. The presenter is also stored in BaseActivity's presenter field.
        super.presenter = this.presenter = new DetailedItemPresenter(this);
        xrvBill.setRefreshing(true);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        pageIndex = 0;
        presenter.loadDetailedItems(billType, pageIndex, pageSize);
        // Load-more is disabled during every refresh and is re-enabled in showDetailedItems only
        // when the fresh page has items.
        xrvBill.setLoadingMoreEnabled(false);
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        presenter.loadDetailedItems(billType, pageIndex, pageSize);
    }

    @Override
    public void showDetailedItems(PageEntity<DetailedItem> entity) {
        if (loadType == AppStorage.modeZero) {
            // On refresh, a null list leaves the old items in place, while any non-null list, even
            // an empty one, is handed to setItems; appends skip both null and empty lists.
            if (entity.getList() != null) {
                adapter.setItems(entity.getList());
                if (!entity.getList().isEmpty()) {
                    xrvBill.setLoadingMoreEnabled(true);
                }
            }
        } else {
            if (entity.getList() != null&&!entity.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(),entity.getList());
            }
        }
        totalPages = entity.getTotal_pages();
        pageIndex = adapter.getItemCount();

    }

    @Override
    public void hideLoading() {
        if (loadType == AppStorage.modeZero) {
            xrvBill.refreshComplete();
        } else {
            xrvBill.loadMoreComplete();
        }
        // After the spinner is closed, once the item count stored in pageIndex reaches totalPages,
        // setNoMore stops further load-more.
        if (pageIndex >= totalPages) {
            xrvBill.setNoMore(true);
        }
    }
}
