/*
 * Shows the orders of one status in a pull-to-refresh, load-more list whose rows let the user
 * cancel, delete or confirm receipt. The status is written into the arguments by newInstance and
 * read back in onCreate. List events go to the OrderPresenter made in onCreateView, which answers
 * through the show and hide methods here. loadMode records whether the pending request was a
 * refresh or a load-more, so the page handler and hideLoading treat the reply to match. Status
 * changes travel over EventBus, registered from onCreate to onDestroy, so each registered
 * instance, this one included, updates the matching order.
 */
package com.ixdelio.antmall.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.OrderDetailContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.event.OrderStatusEvent;
import com.ixdelio.antmall.data.event.TabSelectEvent;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.presenter.merchant.OrderPresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.LineUpResultDialog;
import com.ixdelio.antmall.widget.LoadingDialog;
import com.trello.rxlifecycle.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineOrderFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, OrderDetailContract.OrderDetailView {

    @Bind(R.id.xrl_order_type)
    XRecyclerView xrlOrderType;

    /**
     * Set from each page reply's total_pages.
     */
    private int totalPages;

    /**
     * Rows held by the adapter after the last page reply. Load-more sends it where refresh sends
     * 0, so with 10 rows shown the next request passes 10.
     */
    private int loadedCount = 0;
    private int pageSize = 10;
    /**
     * Stays -1 until the first request. Refresh sets it to AppStorage.modeZero and load-more sets
     * it to modeOne, and the reply and hideLoading read it; any value other than modeZero is
     * handled as load-more.
     */
    private int loadMode = -1;

    private MineOrderAdapter mAdapter;
    /**
     * Order status filter, read from the arguments in onCreate and sent with every load request.
     */
    private int status;

    /**
     * onCreate reads the status back from the same "status" key.
     */
    public static final MineOrderFragment newInstance(int status) {
        MineOrderFragment fragment = new MineOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRefresh() {
        // Marks the request as a refresh so the reply replaces the rows; a refresh always starts
        // from 0.
        loadMode = AppStorage.modeZero;
        ((OrderPresenter) presenter).loadOrders("", 0, pageSize, status);
        // Load-more stays off until the refresh page arrives, so no load-more can start from the
        // old row count while the list is being replaced.
        xrlOrderType.setLoadingMoreEnabled(false);
    }

    @Override
    protected void initLazyViews(View view) {
        xrlOrderType.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more stays off here; only a non-empty refresh page turns it on.
        xrlOrderType.setLoadingMoreEnabled(false);
        xrlOrderType.setLoadingMoreProgressStyle(7);
        xrlOrderType.setRefreshProgressStyle(5);
        // mAdapter is assigned only here, and the adapter is handed the activity.
        xrlOrderType.setAdapter(mAdapter = new MineOrderAdapter(getContext()).setActivity(getActivity()));
        xrlOrderType.setLoadingListener(this);

        // Each action takes the item at the clicked position. Cancel and delete go straight to the
        // presenter, while receipt first asks for confirmation.
        mAdapter.setListener(new MineOrderAdapter.OrderActionListener() {
            @Override
            public void onCancel(int position) {
                ((OrderPresenter) presenter).cancelOrder(mAdapter.getItem(position));
            }

            @Override
            public void onDelete(int position) {
                ((OrderPresenter) presenter).deleteOrder(mAdapter.getItem(position));
            }

            @Override
            public void onConfirmReceive(final int position) {
                // The presenter call is made only from the confirm listener, so confirmReceipt
                // runs only after the user presses confirm.
                new ConfirmDialog(getContext()).setTitle("确认收货")
                        .setNoticeContent("是否确认收货？").setConfirmText("确定")
                        .setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
                            @Override
                            public void onConfirm() {
                                ((OrderPresenter) presenter).confirmReceipt(mAdapter.getItem(position));
                            }
                        }).show();
            }
        });
    }

    @Override
    public void showOrderDetailPage(PageEntity<OrderDetailEntity> orderDetailEntityPageEntity) {
        // A refresh page replaces the rows (so a refresh shows no order twice), while a load-more
        // page is appended at the current end. An empty refresh page leaves load-more switched off.
        if (loadMode == AppStorage.modeZero) {
            if (orderDetailEntityPageEntity.getList() != null) {
                mAdapter.setItems(orderDetailEntityPageEntity.getList());
                if (!orderDetailEntityPageEntity.getList().isEmpty())
                    xrlOrderType.setLoadingMoreEnabled(true);
            }
        } else {
            if (orderDetailEntityPageEntity.getList() != null && !orderDetailEntityPageEntity.getList().isEmpty()) {
                mAdapter.addItems(mAdapter.getItemCount(), orderDetailEntityPageEntity.getList());
            }
        }

        // These are recorded after every reply, empty or not. loadedCount counts all rows now in
        // the adapter, so a refresh of 10 followed by a load-more of 4 gives 14.
        totalPages = orderDetailEntityPageEntity.getTotal_pages();
        loadedCount = mAdapter.getItemCount();
    }

    @Override
    public void showOrderDetail(OrderDetailEntity orderDetailEntity) {
        // The line-up request is asynchronous, while the row is updated at once with the returned
        // detail.
        loadLineUp(orderDetailEntity.getOrder_no());
        mAdapter.updateItem(orderDetailEntity);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs the request on an IO thread and handles the reply on the main thread. The subscription
     * is dropped when the fragment's view is destroyed, so no dialog or toast from it appears
     * after that.
     */
    private void loadLineUp(String order_no){
        ApiClient.createService(OfflineShopApi.class)
                .alertLineUp(null, order_no, 3)
                .compose(this.<BaseData<LineUpEntity>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<LineUpEntity>>() {
            @Override
            public void onCompleted() {
                // This subscriber hides loading on completion; on an API error it only shows the
                // message.
                hideLoading();
            }

            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
            }

            @Override
            public void onNext(BaseData<LineUpEntity> lineUpEntityBaseData) {
                showLineUp(lineUpEntityBaseData);
            }

            public void showLineUp(BaseData<LineUpEntity> entity) {
                // A dialog appears only for errcode 0 with data present. Any other reply shows
                // errmsg, including errcode 0 with null data.
                if (entity.geterrcode() == 0 && entity.getData() != null) {
                    LineUpResultDialog dialog = new LineUpResultDialog(getContext());
                    dialog.setLineUpData(entity.getData().getData())
                            .setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // switch to the line-up tab and leave the order list
                                    EventBus.getDefault().post(new TabSelectEvent(R.id.rb_line_up));
                                    // The event is posted before the activity finishes, so the tab
                                    // switch is requested while this screen is still alive.
                                    getActivity().finish();
                                }
                            })
                            .show();
                } else {
                    showToast(entity.geterrmsg());
                }
            }
        });
    }

    @Override
    public void showOrderCancel(OrderDetailEntity orderDetailEntity) {

        // The row is not changed here. The posted event comes back to orderStatusChange in this
        // and every other registered instance, and each updates the order with the same mpid.
        EventBus.getDefault().post(new OrderStatusEvent(orderDetailEntity.getMpid(), orderDetailEntity.getStatus()));
    }

    @Override
    public void showOrderReceipt(OrderDetailEntity orderDetailEntity) {
        // A confirmed receipt takes the order out of this list instead of changing its status.
        mAdapter.removeItem(orderDetailEntity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadLazyData() {
        // Starts the refresh state only for an empty list whose views exist, so a tab shown again
        // after loading keeps its rows and is not refreshed from here.
        if (mAdapter != null && mAdapter.getItemCount() <= 0 && xrlOrderType != null) {
            xrlOrderType.setRefreshing(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Passes the current row count where refresh passes 0; with 20 rows shown, 20 is sent.
        loadMode = AppStorage.modeOne;
        ((OrderPresenter) presenter).loadOrders("", loadedCount, pageSize, status);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        // Ends whichever indicator matches the request mode. Because loadMode starts at -1, a
        // hideLoading before any refresh ends the load-more indicator.
        if (loadMode == AppStorage.modeZero)
            xrlOrderType.refreshComplete();
        else
            xrlOrderType.loadMoreComplete();
        if (loadedCount >= totalPages) xrlOrderType.setNoMore(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = getArguments().getInt("status");
        // Registering here, paired with the unregister in onDestroy, lets events reach the
        // fragment even while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflateRootView(R.layout.fragment_mine_order, inflater, container, savedInstanceState);
        // Made with this fragment as its view, so its replies come back through the show and hide
        // methods here.
        presenter = new OrderPresenter(this);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderStatusChange(OrderStatusEvent event) {
        // Stops at the first row with the event's mpid, changes only that row's status and redraws
        // the list. If no row matches, nothing changes.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            OrderDetailEntity orderDetailEntity = mAdapter.getItem(i);
            if (orderDetailEntity.getMpid() == event.mpid) {
                orderDetailEntity.setStatus(event.status);
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
