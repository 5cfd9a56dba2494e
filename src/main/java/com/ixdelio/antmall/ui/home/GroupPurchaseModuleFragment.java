/*
 * Shows one module type's group-purchase entries in a pull-to-refresh list, loaded page by page
 * through GroupListPresenter. A refresh or load-more callback records its mode in loadMode and
 * asks the presenter for pageSize items, starting from loadedCount. The two view callbacks then
 * read that same mode to decide whether to replace or append items and which indicator to close.
 * Group status events from EventBus update matching items in place between onCreate and onDestroy.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.GroupListContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.GroupStatusEvent;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.list.GroupListPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of group-purchase entries for one module type; pull-to-refresh reloads from zero and
 * load-more appends, with the presenter calling showGroups and then hideLoading.
 */
public class GroupPurchaseModuleFragment extends BaseFragment implements XRecyclerView.LoadingListener, GroupListContract.GroupListView {


    /**
     * Created in initViews; showGroups and the event handler both read it, so it must exist before
     * the first page or event arrives.
     */
    private GroupPurchaseAdapter adapter;

    @Bind(R.id.xrl_group_purchase)
    XRecyclerView xRecyclerView;
    /**
     * Read from the "type" argument in onCreate and stays 0 when the fragment has no arguments.
     */
    private int moduleType;
    /**
     * Same object as the base class's presenter field, kept with its concrete type so loadGroups
     * can be called.
     */
    private GroupListPresenter presenter4;
    /**
     * Item count after the last page, sent with the next load-more request; onRefresh sets it back
     * to 0.
     */
    private int loadedCount = 0;
    private int totalPages;

    private int pageSize = 10;//默认10条
    /**
     * Holds whether the last request was a refresh or a load-more; -1 until the first request, and
     * showGroups and hideLoading both branch on it.
     */
    private int loadMode = -1;

    public static GroupPurchaseModuleFragment newInstance(int type) {
        GroupPurchaseModuleFragment fragment = new GroupPurchaseModuleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resetting loadedCount restarts the list from the beginning. Load-more stays off while
        // the refresh is pending and is switched back on only when showGroups gets a non-empty
        // first page.
        loadMode = AppStorage.modeZero;
        loadedCount = 0;
        presenter4.loadGroups(moduleType, loadedCount, pageSize);
        xRecyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void showGroups(PageEntity<AntGroupsEntity> page) {
        // A refresh replaces the list, but a null list leaves the old items shown. A load-more
        // appends after the last item and ignores null or empty pages. Example: with 10 items
        // shown, a 7-item page gives loadedCount 17.
        if (loadMode == AppStorage.modeZero) {
            if (page.getList() != null) {
                adapter.setItems(page.getList());
                if (!page.getList().isEmpty()) {
                    xRecyclerView.setLoadingMoreEnabled(true);
                }
            }
        } else {
            if (page.getList() != null && !page.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(), page.getList());
            }
        }
        totalPages = page.getTotal_pages();
        loadedCount = adapter.getItemCount();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page from the current loadedCount, for example 20 after two full pages
        // of 10.
        loadMode = AppStorage.modeOne;
        presenter4.loadGroups(moduleType, loadedCount, pageSize);
    }

    @Override
    protected void initViews() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new GroupPurchaseAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(this);

        // progress animation styles of the list
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // Both references point to one presenter. onRefresh and onLoadMore use presenter4 without
        // a null check, so this must run before either callback.
        presenter = presenter4 = new GroupListPresenter(this);
        xRecyclerView.setRefreshing(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupStatusChange(GroupStatusEvent event) {
        // Only the first item with the event's group id is changed. Status 2 lowers now_num by
        // one, status 1 raises it, and other statuses only set the status; the whole list is then
        // redrawn.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            AntGroupsEntity data = adapter.getItem(i);
            if (data.getId() == event.groupId) {
                data.setStatus(event.status);
                if (event.status == 2) {
                    data.setNow_num(data.getNow_num() - 1);
                } else if (event.status == 1) {
                    data.setNow_num(data.getNow_num() + 1);
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        // Ends the indicator matching the last request's mode.
        if (loadMode == AppStorage.modeZero) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        if (loadedCount >= totalPages) {
            xRecyclerView.setNoMore(true);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            moduleType = getArguments().getInt("type");
        }
        // Paired with unregister in onDestroy, so events are received for the fragment's whole
        // lifetime and not only while its view exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_purchase, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
