/*
 * Shows the user's group-buy orders in a pull-to-refresh list and passes paging, cancel and delete
 * requests to a GroupOrderPresenter. onCreateView inflates the layout and creates the presenter,
 * initLazyViews builds the list and adapter, and loadLazyData starts a refresh only when the list
 * is empty. onRefresh and onLoadMore record loadType before asking the presenter for a slice. The
 * replies through showOrders and hideLoading read that field to replace or append items and to end
 * the matching spinner.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.GroupOrderContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.GroupStatusEvent;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.presenter.list.GroupOrderPresenter;
import com.ixdelio.antmall.ui.base.LazyLoadFragment;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class MineGroupOrderFragment extends LazyLoadFragment implements XRecyclerView.LoadingListener, GroupOrderContract.GroupOrderView {
	
	@Bind(R.id.xrl_order_type)
	XRecyclerView xrlOrderType;
	private MineGroupOrderAdapter orderAdapter;
	private int loadedCount = 0, totalPages;
	private int pageSize = 10, loadType = -1;
	
	@Override
	protected void initViews() {
	
	}
	
	@Override
	protected void initLazyViews(View rootView) {
		xrlOrderType.setLayoutManager(new LinearLayoutManager(getContext()));
		// Load-more stays off until a refresh brings back a non-empty first page.
		xrlOrderType.setLoadingMoreEnabled(false);
		xrlOrderType.setLoadingMoreProgressStyle(7);
		xrlOrderType.setRefreshProgressStyle(5);
		orderAdapter = new MineGroupOrderAdapter(getContext());
		xrlOrderType.setAdapter(orderAdapter);
		xrlOrderType.setLoadingListener(this);
		orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Bundle bundle = new Bundle();
				bundle.putString("group_id", orderAdapter.getItem(position).getGroupon_id() + "");
				// group_join is true only for status 1 orders, the same status the adapter shows
				// as still forming.
				bundle.putBoolean("group_join", orderAdapter.getItem(position).getStatus() == 1);
				ActivityUtils.startActivity(getContext(), GroupPurchaseDetailActivity.class, bundle);
			}
		});
		orderAdapter.setListener(new MineGroupOrderAdapter.OnOrderOperateListener() {
			@Override
			public void cancelGroup(int position) {
				((GroupOrderPresenter) presenter).cancelGroupOrder(orderAdapter.getItem(position));
			}
			
			@Override
			public void deleteOrder(final int position) {
				// Orders with status 1 are refused with a toast; any other status asks for
				// confirmation before the presenter deletes the order.
				if (orderAdapter.getItem(position).getStatus() == 1) {
					ToastUtils.show(getContext(), "正在拼团中的订单无法直接删除！");
				} else {
					new ConfirmDialog(getContext()).setTitle("删除订单").setNoticeContent("确定删除订单？").setConfirmText("确定").setConfirmListener(new ConfirmDialog.PayPasswordDialogListener() {
						@Override
						public void onConfirm() {
							((GroupOrderPresenter) presenter).deleteGroupOrder(orderAdapter.getItem(position));
						}
					}).show();
				}
			}
		});
	}
	
	@Override
	protected void initData() {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflateRootView(R.layout.fragment_mine_order, inflater, container, savedInstanceState);
		presenter = new GroupOrderPresenter(this);
		return rootView;
	}
	
	@Override
	protected void loadLazyData() {
		// Refreshing only when the adapter has no rows means that revisiting a loaded list keeps
		// its items. The null checks cover a call made before initLazyViews has run.
		if (orderAdapter != null && orderAdapter.getItemCount() <= 0 && xrlOrderType != null) {
			xrlOrderType.setRefreshing(true);
		}
	}
	
	/***
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// loadType tells showOrders and hideLoading whether this reply replaces or appends.
		loadType = AppStorage.modeZero;
		((GroupOrderPresenter) presenter).loadOrderDetails(0, pageSize);
		// Load-more is switched off during a refresh and turned back on by showOrders.
		xrlOrderType.setLoadingMoreEnabled(false);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void hideLoading() {
		LoadingDialog.dismissProgress();
		if (loadType == AppStorage.modeZero) {
			xrlOrderType.refreshComplete();
		} else {
			xrlOrderType.loadMoreComplete();
		}
		// loadedCount holds the adapter's item count and totalPages holds the reply's total_pages;
		// once the former is at least the latter, the list shows no more.
		if (loadedCount >= totalPages) {
			xrlOrderType.setNoMore(true);
		}
	}
	
	@Override
	public void showOrders(PageEntity<GroupOrderDetailEntity> groupOrderDetailEntityPageEntity) {
		if (loadType == AppStorage.modeZero) {
			// On refresh, a null list leaves the current rows untouched. A non-null list goes to
			// setItems, and only a non-empty one re-enables load-more.
			if (groupOrderDetailEntityPageEntity.getList() != null) {
				orderAdapter.setItems(groupOrderDetailEntityPageEntity.getList());
				if (!groupOrderDetailEntityPageEntity.getList().isEmpty()) {
					xrlOrderType.setLoadingMoreEnabled(true);
				}
			}
		} else {
			if (groupOrderDetailEntityPageEntity.getList() != null && !groupOrderDetailEntityPageEntity.getList().isEmpty()) {
				orderAdapter.addItems(orderAdapter.getItemCount(), groupOrderDetailEntityPageEntity.getList());
			}
		}
		totalPages = groupOrderDetailEntityPageEntity.getTotal_pages();
		// Recomputed after every reply, so the next onLoadMore starts at the number of rows now
		// shown.
		loadedCount = orderAdapter.getItemCount();
	}
	
	@Override
	public void onOrderCanceled(GroupOrderDetailEntity entity) {
		// bindStateView shows status 2 as cancelled, so the row redraws in that state. The event
		// carries the group id and the new status to other subscribers.
		entity.setStatus(2);
		orderAdapter.notifyDataSetChanged();
		EventBus.getDefault().post(new GroupStatusEvent(entity.getGroupon_id(), entity.getStatus()));
	}
	
	@Override
	public void onOrderDeleted(GroupOrderDetailEntity entity) {
		orderAdapter.removeItem(entity);
		orderAdapter.notifyDataSetChanged();
	}
	
	/***
	 * 加载更多
	 */
	@Override
	public void onLoadMore() {
		// Requests the next slice starting from the current row count, for example offset 10 and
		// size 10 after a first page of ten rows.
		loadType = AppStorage.modeOne;
		((GroupOrderPresenter) presenter).loadOrderDetails(loadedCount, pageSize);
	}
	
	
}
