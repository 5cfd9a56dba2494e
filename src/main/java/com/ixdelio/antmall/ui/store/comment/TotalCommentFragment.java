/*
 * Lists all comments for one item in a pull-to-refresh list, paging through a
 * StoreCommentPresenter into a CommentWithPicAdapter. newInstance stores the item id in the
 * arguments, and onCreate reads it back. loadType marks the last request as a refresh or a
 * load-more, which decides whether showComments replaces or appends rows and which indicator
 * hideLoading stops. Each result posts its total_pages as a TotalCommentCountEvent on the default
 * EventBus.
 */
package com.ixdelio.antmall.ui.store.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.store.StoreCommentContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.TotalCommentCountEvent;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.store.StoreCommentPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public class TotalCommentFragment extends BaseFragment implements XRecyclerView.LoadingListener, StoreCommentContract.View {

    /**
     * Uses the same "item_id" key that onCreate reads. Without these arguments, getArguments() in
     * onCreate is null.
     */
    public static final TotalCommentFragment newInstance(String item_id) {
        TotalCommentFragment fragment = new TotalCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.xrl_total_comment)
    XRecyclerView xrlTotalComment;

    private CommentWithPicAdapter adapter;
    /**
     * Starts at 2 and is sent unchanged with every request, both refreshes and load-mores.
     */
    private int page = 2;
    private int totalPages;         //总页数
    /**
     * Adapter row count after the last result. onLoadMore uses it as the offset and hideLoading
     * compares it with totalPages.
     */
    private int itemCount = 0;      //已加载项数
    private int pageSize = 10;      //每页数据量
    private int loadType = -1;      //用于记录XrecyclerView刷新类型

    private String itemId;

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        // Load-more stays off during a refresh. showComments re-enables it only when the refreshed
        // list is non-null and non-empty.
        xrlTotalComment.setLoadingMoreEnabled(false);
        ((StoreCommentPresenter) presenter).loadComments(itemId, 0, pageSize, page);
    }

    @Override
    public void showComments(PageEntity<GoodsCommentEntity> comments) {
        if (loadType == AppStorage.modeZero) {
            if (comments.getList() != null) {
                // A non-null but empty refresh result still clears the rows already shown.
                adapter.setItems(comments.getList());
                if (!comments.getList().isEmpty())
                    xrlTotalComment.setLoadingMoreEnabled(true);      //允许加载更多
            }
        } else if (loadType == AppStorage.modeOne) {
            //加载更多
            if (comments.getList() != null && !comments.getList().isEmpty()) {
                // Appends at the current end, so earlier pages stay in place.
                adapter.addItems(adapter.getItemCount(), comments.getList());
            }
        }
        totalPages = comments.getTotal_pages();
        itemCount = adapter.getItemCount();

        TotalCommentCountEvent totalCommentCountEvent = new TotalCommentCountEvent();
        // The event's count is the total_pages field, not the number of rows.
        totalCommentCountEvent.setCount(totalPages);

        EventBus.getDefault().post(totalCommentCountEvent);
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showProgress(getActivity(), msg);
    }

    @Override
    public void showToast(String toast) {

    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        ((StoreCommentPresenter) presenter).loadComments(itemId, itemCount, pageSize, page);
    }

    @Override
    protected void initViews() {
        xrlTotalComment.setLayoutManager(new LinearLayoutManager(getContext()));
        xrlTotalComment.setNoMore(false);    //是否无更多数据
        xrlTotalComment.setLoadingMoreEnabled(false);  //上拉加载更多
        xrlTotalComment.setLoadingMoreProgressStyle(7);
        xrlTotalComment.setRefreshProgressStyle(5);
        xrlTotalComment.setAdapter(adapter = new CommentWithPicAdapter(getContext()));
        xrlTotalComment.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        presenter = new StoreCommentPresenter(this);
        xrlTotalComment.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        // A load type of -1, before any request, takes the loadMoreComplete branch.
        if (loadType == AppStorage.modeZero) {
            xrlTotalComment.refreshComplete();
        } else {
            xrlTotalComment.loadMoreComplete();
        }

        // For example, itemCount 10 with totalPages 3 marks the list as having no more. Once set,
        // this class does not clear it.
        if (itemCount >= totalPages) {
            xrlTotalComment.setNoMore(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getArguments().getString("item_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_total_comment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
