/*
 * Shows one item's comments in a pull-to-refresh list, fetching pages through a
 * StoreCommentPresenter and rendering them with a CommentWithPicAdapter. onCreate reads the item
 * id that newInstance put into the arguments, initViews builds the list and adapter, and initData
 * creates the presenter and puts the list into its refreshing state. loadType records whether the
 * last request came from onRefresh or onLoadMore, so showComments can replace or append rows and
 * hideLoading can stop the matching indicator. Each result also posts its total_pages value as a
 * CommentPicCountEvent on the default EventBus.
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
import com.ixdelio.antmall.data.event.CommentPicCountEvent;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.store.StoreCommentPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * function: 带图评价Fragment
 */

public class CommentWithPicFragment extends BaseFragment implements XRecyclerView.LoadingListener, StoreCommentContract.View {

    /**
     * The id is stored under "item_id", the key onCreate reads back. A fragment built with the
     * plain constructor has no arguments, so onCreate would throw a NullPointerException.
     */
    public static final CommentWithPicFragment newInstance(String item_id) {
        CommentWithPicFragment fragment = new CommentWithPicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Bind(R.id.xrl_with_pic_comment)
    XRecyclerView xrlWithPicComment;

    private CommentWithPicAdapter adapter;
    private int page = 1;
    private int totalPages;         //总页数
    /**
     * Row count in the adapter after the last result. It is the offset for the next load-more
     * request.
     */
    private int itemCount = 0;      //已加载项数
    private int pageSize = 10;      //每页数据量
    /**
     * Stays -1 until the first onRefresh or onLoadMore. hideLoading handles -1 the same way as a
     * load-more.
     */
    private int loadType = -1;      //用于记录XrecyclerView刷新类型
    private String itemId;    //列表项ID

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        // Load-more is switched off during a refresh. showComments turns it back on only when the
        // refreshed page has rows.
        xrlWithPicComment.setLoadingMoreEnabled(false);
        ((StoreCommentPresenter) presenter).loadComments(itemId, 0, pageSize, page);
    }

    @Override
    public void showComments(PageEntity<GoodsCommentEntity> comments) {
        // On refresh, a non-null list replaces all rows even when it is empty, while a null list
        // leaves the old rows in place. On load-more, only a non-empty list is appended after the
        // existing rows.
        if (loadType == AppStorage.modeZero) {
            if (comments.getList() != null) {
                adapter.setItems(comments.getList());
                if (!comments.getList().isEmpty())
                    xrlWithPicComment.setLoadingMoreEnabled(true);      //允许加载更多
            }
        } else if (loadType == AppStorage.modeOne) {
            //加载更多
            if (comments.getList() != null && !comments.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(), comments.getList());
            }
        }
        totalPages = comments.getTotal_pages();
        // Read back from the adapter so the next offset matches what is shown. For example, a
        // refresh of 10 rows followed by one load-more of 10 makes the next offset 20.
        itemCount = adapter.getItemCount();

        CommentPicCountEvent commentPicCountEvent = new CommentPicCountEvent();
        commentPicCountEvent.setSize(totalPages);

        EventBus.getDefault().post(commentPicCountEvent);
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
        xrlWithPicComment.setLayoutManager(new LinearLayoutManager(getContext()));
        xrlWithPicComment.setNoMore(false);    //是否无更多数据
        xrlWithPicComment.setLoadingMoreEnabled(false);  //上拉加载更多
        xrlWithPicComment.setLoadingMoreProgressStyle(7);
        xrlWithPicComment.setRefreshProgressStyle(5);
        xrlWithPicComment.setAdapter(adapter = new CommentWithPicAdapter(getContext()));
        xrlWithPicComment.setLoadingListener(this);
    }

    @Override
    protected void initData() {
        presenter = new StoreCommentPresenter(this);
        xrlWithPicComment.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();

        if (loadType == AppStorage.modeZero) {
            xrlWithPicComment.refreshComplete();
        } else {
            xrlWithPicComment.loadMoreComplete();
        }

        // Compares the loaded row count with totalPages. With totalPages 12, 10 rows leave loading
        // on and 12 or more switch it off. Nothing in this class switches it back on.
        if (itemCount >= totalPages) {
            xrlWithPicComment.setNoMore(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getArguments().getString("item_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_with_pic_comment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
