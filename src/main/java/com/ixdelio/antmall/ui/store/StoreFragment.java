package com.ixdelio.antmall.ui.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.StoreListContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.store.StoreListPresenter;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.ui.home.HomeSearchActivity;
import com.ixdelio.antmall.ui.user.MailMessageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *商铺列表主界面
 */

public class StoreFragment extends BaseFragment implements XRecyclerView.LoadingListener, StoreListContract.View {

    /**
     * The full class name, usable as a unique key for this fragment.
     */
    public static final String CLASS_NAME = StoreFragment.class.getName();

    @Bind(R.id.tv_mail_msg)
    TextView tvHomeMsg;
    @Bind(R.id.xrv_store)
    XRecyclerView xrvStore;

    private StoreListPresenter listPresenter;
    private StoreAdapter storeAdapter;

    /**
     * Next list offset, taken from the adapter's item count after each load.
     */
    private int loadedCount = 0;
    /**
     * Set to AppStorage.modeZero for refresh and AppStorage.modeOne for load-more; -1 before the
     * first load.
     */
    private int loadMode = -1;
    private int pageSize = 10;
    private int totalPages = 0;
    private List<BaseEntity> storeItems = new ArrayList<BaseEntity>();

    public StoreFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store, container, false);
    }

    /**
     * 初始化页面
     */
    @Override
    protected void initViews() {

        // Registered here and unregistered in onDestroy; the two must stay paired to avoid double
        // registration or leaks.
        EventBus.getDefault().register(this);

        xrvStore.setLayoutManager(new LinearLayoutManager(getContext()));
        xrvStore.setAdapter(storeAdapter = new StoreAdapter(getActivity()));

        // Load-more stays off until a refresh returns at least one store.
        xrvStore.setLoadingMoreEnabled(false);
        xrvStore.setLoadingListener(this);
        xrvStore.setLoadingMoreProgressStyle(7);
        xrvStore.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        presenter = listPresenter = new StoreListPresenter(this);
        // Starting the refresh indicator triggers onRefresh, which runs the first load at offset
        // 0.
        xrvStore.setRefreshing(true);
    }

    @OnClick({R.id.et_search, R.id.ll_store_notify, R.id.iv_scan_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_store_notify: //进入消息列表
                ActivityUtils.startActivity(getContext(), MailMessageActivity.class);
                break;
            case R.id.et_search: //进入搜索界面
                Bundle bundleGoods = new Bundle();
                bundleGoods.putBoolean("search_online", true);
                ActivityUtils.startActivity(getContext(), HomeSearchActivity.class, bundleGoods);
                break;
            case R.id.iv_scan_code:
                // 打开商品扫码界面
                ((MainActivity) getActivity()).openScanner();
                break;
        }
    }

    /**
     * 消息事件
     * @param bus 消息bus对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageNumber(MessageNumberEntity bus) {
        // A count of 0 or less hides the badge.
        if (bus.getUnread_num() > 0) {
            tvHomeMsg.setVisibility(View.VISIBLE);
            // Counts of 100 or more are shown as "99.", so the badge text stays short.
            String num = bus.getUnread_num() >= 100 ? "99." : "" + bus.getUnread_num();
            tvHomeMsg.setText(num);
        } else {
            tvHomeMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 获取未读站内信的数量
        ((MainActivity) getActivity()).refreshUnreadCount();
    }

    /**
     * 下拉刷新店铺列表
     */
    @Override
    public void onRefresh() {
        // Clears the list and resets the offset to 0 before the request, so a refresh replaces the
        // data instead of adding to it.
        storeItems.clear();
        loadMode = AppStorage.modeZero;
        xrvStore.setLoadingMoreEnabled(false);
        loadedCount = 0;
        listPresenter.loadStores(loadedCount, pageSize);
    }

    /**
     * 加载更多店铺列表
     */
    @Override
    public void onLoadMore() {
        loadMode = AppStorage.modeOne;
        listPresenter.loadStores(loadedCount, pageSize);
    }

    @Override
    public void showStores(PageEntity<RecommendStore> page) {
        // A null page list adds nothing, but the page total and offset are still updated below.
        if (page.getList() != null) {
            storeItems.addAll(page.getList());
        }
        // On refresh the adapter is always reset, even with an empty page, so an empty result
        // clears old rows.
        if (loadMode == AppStorage.modeZero) {
            if (page.getList() != null && !page.getList().isEmpty()) {
                xrvStore.setLoadingMoreEnabled(true);
            }
            storeAdapter.setItems(storeItems);
        } else {
            // On load-more, an empty page leaves the adapter unchanged.
            if (page.getList() != null && !page.getList().isEmpty()) {
                storeAdapter.setItems(storeItems);
            }
        }

        totalPages = page.getTotal_pages();
        // The next offset equals the rows now shown; for example, two pages of 10 give an offset
        // of 20.
        loadedCount = storeAdapter.getItemCount();
    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator loadMode started.
        if (loadMode == AppStorage.modeZero) {
            xrvStore.refreshComplete();
        } else {
            xrvStore.loadMoreComplete();
        }
        if (loadedCount >= totalPages) {
            xrvStore.setNoMore(true);
        }
    }
}
