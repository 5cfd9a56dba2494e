/*
 * Shows the user's collected stores as a paged, pull-to-refresh list and lets them select and
 * delete entries. Loading goes through the presenter: onRefresh and onLoadMore request a page from
 * the current offset, showRecommendStores replaces or appends the rows, and hideLoading ends the
 * matching spinner. In edit mode the row checkboxes and the select-all box both feed
 * onCheckedChanged, which keeps the selected count in tv_sum. The delete text collects the ticked
 * stores into checkedStores and asks the presenter to update them; showRecommendEmpty then removes
 * those stores and resets the selection.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.RecommendStoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.presenter.merchant.RecommendStorePresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心--收藏--店铺
 */

public class CollectionStoreFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener ,XRecyclerView.LoadingListener,RecommendStoreContract.RecommendStoreView{

    @Bind(R.id.xrl_collection)
    XRecyclerView xRecyclerView;//商家列表
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;// 编辑栏
    @Bind(R.id.cb_delete)
    CheckBox cbDelete;
    // 已选个数
    @Bind(R.id.tv_sum)
    TextView tvSum;

    private RecommendStorePresenter storePresenter;
    private CollectionStoreAdapter adapter;
    /**
     * offset is the number of loaded items and the start of the next request. loadType records
     * whether the pending request is a refresh or a load more. totalPages comes from the last page
     * received.
     */
    private int offset = 0, pageSize = 10, loadType = -1, totalPages;
    /**
     * Filled on each delete tap and read later by showRecommendEmpty, so it holds the stores of
     * the latest delete request.
     */
    private List<RecommendStore> checkedStores = new ArrayList<>();
    /**
     * The number of checked items shown in tv_sum.
     */
    private int selectedCount;

    @Override
    protected void initViews() {
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load more stays off until a refresh returns at least one item.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter = new CollectionStoreAdapter(getActivity()));
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setRefreshProgressStyle(5);
        adapter.setCheckListener(this);
        cbDelete.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        // Kept both in the base class field and in a typed field used for the store-specific
        // calls.
        presenter = storePresenter = new RecommendStorePresenter(this);
    }

    /**
     * Flips the adapter's mode, shows or hides the edit bar to match, and returns the new mode so
     * the activity can update its button text.
     */
    public boolean toggleEditMode() {
        adapter.setEditMode(!adapter.isEditMode());
        boolean editMode = adapter.isEditMode();
        if (editMode) {
            llEdit.setVisibility(View.VISIBLE);
        } else {
            llEdit.setVisibility(View.GONE);
        }
        return editMode;
    }

    public boolean isEditMode() {
        return adapter.isEditMode();
    }

    @Override
    public void hideLoading() {
        // Ends whichever spinner loadType names; any other value, including the initial -1, ends
        // the load-more spinner.
        if (loadType == AppStorage.modeZero) {
            xRecyclerView.refreshComplete();
        } else {
            xRecyclerView.loadMoreComplete();
        }
        if (offset >= totalPages) {
            xRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The select-all box and the row checkboxes share this listener and are told apart by view
        // id.
        if (compoundButton.getId() == cbDelete.getId()) {
            for (RecommendStore item : adapter.getItems()) {
                item.setCheck(b);
            }
            // Ticking select-all counts every adapter item, e.g. 7 rows give 7; unticking gives 0.
            selectedCount = b ? adapter.getItemCount() : 0;
            tvSum.setText(String.format(getString(R.string.choice_sum), selectedCount));
            // Rebinding pushes the new flags into the visible row checkboxes.
            adapter.notifyDataSetChanged();
        } else {
            // A single row changed, so the count is rebuilt from the item flags, e.g. 3 ticked out
            // of 10 gives 3.
            selectedCount = 0;
            for (RecommendStore item : adapter.getItems()) {
                if (item.isCheck())
                    selectedCount++;
            }
            tvSum.setText(String.format(getString(R.string.choice_sum), selectedCount));
        }
    }

    @OnClick({R.id.tv_delete, R.id.tv_sum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sum:
                // Toggling the box fires onCheckedChanged, so tapping the count text selects or
                // clears every row.
                cbDelete.setChecked(!cbDelete.isChecked());
                break;
            case R.id.tv_delete: //删除
                checkedStores.clear();
                for (RecommendStore item : adapter.getItems()) {
                    if (item.isCheck()) {
                        checkedStores.add(item);
                    }
                }
                // ids keeps the order of checkedStores, e.g. ticked stores with ids 4 and 9 give
                // [4, 9].
                int[] ids = new int[checkedStores.size()];
                for (int index = 0; index < ids.length; index++) {
                    ids[index] = checkedStores.get(index).getId();
                }
                if (ids.length > 0) {
                    storePresenter.updateRecommendStores(ids);
                }else {
                    ToastUtils.show(getContext(), "请至少选择一个");
                }


                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_collection, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts the list into its refresh state on every resume, which leads to onRefresh and
        // reloads from the first item.
        xRecyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        // A refresh always restarts from the first item.
        offset = 0;
        storePresenter.loadRecommendStores(offset, pageSize);
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        // Continues from the offset set by the last showRecommendStores call.
        storePresenter.loadRecommendStores(offset, pageSize);
    }

    @Override
    public void showRecommendStores(PageEntity<RecommendStore> page) {
        // On refresh, a null or empty list clears the current items and turns load more off.
        if (loadType == AppStorage.modeZero) {
            if (null != page.getList() && !page.getList().isEmpty()) {
                adapter.setItems(page.getList());
                xRecyclerView.setLoadingMoreEnabled(true);
            } else {
                adapter.setItems(new ArrayList<RecommendStore>());
                xRecyclerView.setLoadingMoreEnabled(false);
            }
        } else if (loadType == AppStorage.modeOne) {
            if (null != page.getList() && !page.getList().isEmpty()) {
                // New items are appended after the current ones; a null or empty page leaves the
                // list as it is.
                adapter.addItems(adapter.getItemCount(), page.getList());
            }
        }
        totalPages = page.getTotal_pages();
        // For example, after a first page of 10 items offset is 10, so the next load more asks for
        // items from 10 on.
        offset = adapter.getItemCount();
    }

    @Override
    public void showRecommendEmpty() {
        //删除选中的
        for (RecommendStore item : checkedStores) {
            // Removes exactly the stores collected by the last delete tap.
            adapter.removeItem(item);
        }
        // 判断是否是全选状态，全选则重置为全不选状态，否则刷新已选个数
        if (cbDelete.isChecked()) {
            // Unticking select-all goes through onCheckedChanged, which clears every flag and sets
            // the count to 0.
            cbDelete.setChecked(false);
        } else {
            tvSum.setText(String.format(ResourceUtils.getString(getContext(), R.string.choice_sum), 0));
        }
    }
}
