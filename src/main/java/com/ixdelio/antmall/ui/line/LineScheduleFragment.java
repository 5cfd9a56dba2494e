/*
 * Shows the user's lineup schedule as a header row for the current lineup followed by a paged list
 * of entries, with pull-to-refresh and load-more. A refresh first asks the presenter for the
 * current lineup. showCurrentLineUp then builds the header entity and requests the first page, and
 * showLineUpPage puts the header at row 0 and fills or appends the list. A LineUpDeleteEvent,
 * handled on the main thread, removes the cancelled row and refetches only the header. The
 * fragment registers with EventBus in initViews, unregisters in onDestroyView, and starts a
 * refresh on every onResume.
 */
package com.ixdelio.antmall.ui.line;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hy.libs.utils.Logger;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.queue.LineUpContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.LineUpDeleteEvent;
import com.ixdelio.antmall.data.entity.LineUpCurrentEntity;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.order.LineUpPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;
import com.ixdelio.antmall.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe：排队安排
 */
public class LineScheduleFragment extends BaseFragment implements XRecyclerView.LoadingListener, LineUpContract.LineUpView {
    @Bind(R.id.xrv_line_up)
    XRecyclerView xrvLineUp;
    LineScheduleAdapter adapter;
    private LineUpPresenter lineUpPresenter;
    private int page = 0;
    private int pageSize = 10;
    private int totalPages;
    /**
     * Records whether the request in flight is a refresh or a load-more; showLineUpPage and
     * hideLoading branch on it.
     */
    private int loadMode = -1;
    /**
     * Header entity built by showCurrentLineUp; the next refresh result inserts it at row 0.
     */
    private LineUpEntity currentLineUp;
    /**
     * Set after a deletion so that the next current-lineup result only replaces the header row 0,
     * without reloading the page list.
     */
    private boolean reloadRequired;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_line_schedule, container, false);
    }

    /**
     * Puts a single blank entity in the list so the header row still shows when no page arrives.
     */
    private void showEmptyList() {
        Logger.debug("putEmptyList");
        List<LineUpEntity> currentLineUps = new ArrayList<>();
        currentLineUps.add(new LineUpEntity());
        adapter.setItems(currentLineUps);
    }

    @Override
    public void onRefresh() {
        this.loadMode = AppStorage.modeZero;
        this.page = 0;
        // A refresh starts with the current lineup, and showCurrentLineUp requests the page
        // afterwards, so the header is always ready before the list.
        lineUpPresenter.loadCurrentLineUp();
        xrvLineUp.setLoadingMoreEnabled(false);
    }

    @Override
    public void showCurrentLineUp(LineUpCurrentEntity currentLineUpEntity) {
        // A new entity is made even for a null response, so the header row always has an item; its
        // order number stays unset, and the header then hides its order text.
        currentLineUp = new LineUpEntity();
        if (currentLineUpEntity != null) {
            String order_no = currentLineUpEntity.getOrder_no();
            // Keeps only the last 5 characters of the order number, and only when it is longer
            // than 5; e.g. "ABCDEFG" gives "CDEFG". A shorter or empty number leaves the field
            // unset.
            if (!TextUtils.isEmpty(order_no) && order_no.length() > 5) {
                currentLineUp.setOrder_no(order_no.substring(order_no.length() - 5, order_no.length()));
            }
            // The discount is narrowed to float and stored as antbi, which the header shows as its
            // price.
            currentLineUp.setAntbi((float) currentLineUpEntity.getNowdiscount());
            currentLineUp.setNickname(currentLineUpEntity.getNickname());
        }
        // After a deletion only row 0 is swapped and the flag is cleared; otherwise the page list
        // is requested using the current page and pageSize.
        if (reloadRequired) {
            adapter.replaceItem(0, currentLineUp);
            reloadRequired = false;
        } else {
            this.lineUpPresenter.loadLineUp(page, pageSize);
        }
    }

    @Override
   public void showLineUpPage(PageEntity<LineUpEntity> pageEntity) {
        if (pageEntity == null) {
            // A null page leaves only a blank header row and drops any rows already loaded;
            // totalPages and page keep their old values.
            showEmptyList();
        } else {
            if (loadMode == AppStorage.modeZero) {
                if (pageEntity.getList() != null) {
                    // The header is inserted into the received list before the adapter gets it, so
                    // after a refresh with a list row 0 is always the header.
                    pageEntity.getList().add(0, currentLineUp);
                    adapter.setItems(pageEntity.getList());
                    if (!pageEntity.getList().isEmpty()) {
                        xrvLineUp.setLoadingMoreEnabled(true);
                    }
                }
            } else {
                if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                    adapter.addItems(adapter.getItemCount(), pageEntity.getList());
                }
            }
            totalPages = pageEntity.getTotal_pages();
            // page counts the loaded rows minus the header and is sent as the first argument of
            // the next load; e.g. a header plus 10 rows gives 10.
            page = adapter.getItemCount() - 1;
        }
    }

    @Override
    public void onLoadMore() {
        this.loadMode = AppStorage.modeOne;
        this.lineUpPresenter.loadLineUp(page, pageSize);
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        xrvLineUp.setHasFixedSize(true);
        xrvLineUp.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new LineScheduleAdapter(getContext());
        xrvLineUp.setAdapter(adapter);
        xrvLineUp.setLoadingMoreEnabled(false);
        xrvLineUp.setLoadingListener(this);
        xrvLineUp.setLoadingMoreProgressStyle(7);
        xrvLineUp.setRefreshProgressStyle(5);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteLineupByNo(LineUpDeleteEvent deleteOrder) {
        if (null != deleteOrder) {
            // Finds the row whose lineup_no matches the event. The loop breaks right after
            // removeItem, so iteration does not continue over the changed list.
            for (LineUpEntity item : adapter.getItems()) {
                // Removes the row of the cancelled lineup and then fetches the current lineup
                // again.
                if (item.getLineup_no() == deleteOrder.getLineupNo()) {
                    adapter.removeItem(item);
                    reloadRequired = true;
                    this.lineUpPresenter.loadCurrentLineUp();
                    break;
                }
            }
            // The list is redrawn even when no row matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        presenter =lineUpPresenter= new LineUpPresenter(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
        if (loadMode == AppStorage.modeZero) {
            xrvLineUp.refreshComplete();
        } else {
            xrvLineUp.loadMoreComplete();
        }
        // The no-more footer is shown once page, the row count without the header, reaches
        // totalPages.
        if (page >= totalPages) {
            xrvLineUp.setNoMore(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, which runs again for each new view.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a refresh, so the schedule reloads whenever the fragment comes back.
        xrvLineUp.setRefreshing(true);
    }
}
