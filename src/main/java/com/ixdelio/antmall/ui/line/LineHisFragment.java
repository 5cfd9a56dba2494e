/*
 * Shows a paged list of past lineup records in an XRecyclerView with pull-to-refresh and
 * load-more. initViews wires the list and adapter, and initData creates the presenter and then
 * starts a refresh. onRefresh and onLoadMore record loadMode and ask the presenter for data. The
 * view callbacks then act on the result: showLineUpPage replaces or appends rows, and hideLoading
 * stops whichever spinner loadMode selects. page, totalPages and loadMode are the state these
 * callbacks share.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.queue.LineUpPageContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.order.LineUpPagePresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

/**
 * Describe：排队记录
 */
public class LineHisFragment extends BaseFragment implements XRecyclerView.LoadingListener, LineUpPageContract.LineUpPageView {
    @Bind(R.id.xrv_line_up_his)
    XRecyclerView xrvLineUp;
    LineHisAdapter adapter;
    private LineUpPagePresenter lineUpPagePresenter;
    private int page = 0;
    private int pageSize = 15;
    private int totalPages;
    /**
     * Records whether the request in flight is a refresh or a load-more; both showLineUpPage and
     * hideLoading branch on it.
     */
    private int loadMode = -1;

    @Override
    public void onRefresh() {
        this.loadMode = AppStorage.modeZero;
        this.page = 0;
        this.lineUpPagePresenter.loadLineUpPage(page, pageSize);
        // Load-more stays off during a refresh; showLineUpPage turns it back on only when the
        // refreshed list has rows.
        xrvLineUp.setLoadingMoreEnabled(false);
    }


    @Override
    public void showLineUpPage(PageEntity<LineUpEntity> pageEntity) {
        // A refresh result replaces every row; a null list leaves the adapter as it was.
        if (loadMode == AppStorage.modeZero) {
            if (pageEntity.getList() != null) {
                adapter.setItems(pageEntity.getList());
                if (!pageEntity.getList().isEmpty()) {
                    xrvLineUp.setLoadingMoreEnabled(true);
                }
            }
        } else {
            // A load-more result is appended at the end; a null or empty list adds nothing.
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(), pageEntity.getList());
            }
        }
        totalPages = pageEntity.getTotal_pages();
        // page becomes the number of rows now held rather than a page index, and onLoadMore sends
        // that count as its first argument; e.g. after 15 rows the next request passes 15.
        page = adapter.getItemCount();
    }

    @Override
    public void onLoadMore() {
        loadMode = AppStorage.modeOne;
        this.lineUpPagePresenter.loadLineUpPage(page, pageSize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_line_his, container, false);
    }

    @Override
    protected void initViews() {
        xrvLineUp.setHasFixedSize(true);
        xrvLineUp.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LineHisAdapter(getContext());
        xrvLineUp.setAdapter(adapter);
        // Load-more starts disabled so it cannot fire before the first refresh has filled the
        // list.
        xrvLineUp.setLoadingMoreEnabled(false);
        xrvLineUp.setLoadingListener(this);
        xrvLineUp.setLoadingMoreProgressStyle(7);
        xrvLineUp.setRefreshProgressStyle(5);
    }

    @Override
    protected void initData() {
        // The presenter is stored both in the base-class field and in the typed field, and it must
        // exist before the refresh below begins.
        presenter = lineUpPagePresenter = new LineUpPagePresenter(this);
        xrvLineUp.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        // loadMode picks the spinner to stop: the pull header after a refresh, the footer after a
        // load-more.
        if (loadMode == AppStorage.modeZero) {
            xrvLineUp.refreshComplete();
        } else {
            xrvLineUp.loadMoreComplete();
        }
        // The no-more footer is shown once page, which holds the row count, is at least
        // totalPages.
        if (page >= totalPages) {
            xrvLineUp.setNoMore(true);
        }
    }
}
