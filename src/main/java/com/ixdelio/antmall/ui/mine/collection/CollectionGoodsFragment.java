/*
 * Lists the member's favourite goods in a pull-to-refresh, paged XRecyclerView and lets them be
 * deleted in edit mode. Paging state is kept in offset, loadType and totalPages. onRefresh and
 * onLoadMore set loadType before asking CollectionGoodPresenter for a page, and
 * showCollectionGoods and hideLoading read it to decide whether to replace or append rows and
 * which loading indicator to stop. Deletion gathers the checked items into checkedGoods and sends
 * their item ids; showCollectionEmpty removes exactly those items once the presenter reports
 * success. The select-all box, the row checkboxes and the count label stay in step through
 * onCheckedChanged and updateSum.
 */
package com.ixdelio.antmall.ui.mine.collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.CollectionContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CollectionGoodEntity;
import com.ixdelio.antmall.presenter.merchant.CollectionGoodPresenter;
import com.ixdelio.antmall.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心--收藏--商品（与 CollectionStoreFragment 相同的编辑/删除方式）
 */
public class CollectionGoodsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener,
        XRecyclerView.LoadingListener, CollectionContract.CollectionView {

    private XRecyclerView xRecyclerView;
    private View llEdit;
    private CheckBox cbDelete;
    private TextView tvSum;

    private CollectionGoodPresenter goodPresenter;
    private CollectionGoodsAdapter adapter;
    /**
     * offset is the number of rows already shown and is the start of the next page request;
     * loadType stays -1 until the first refresh or load-more.
     */
    private int offset = 0, pageSize = 10, loadType = -1, totalPages;
    // 已发送删除请求的商品，删除成功后从列表移除
    private List<CollectionGoodEntity> checkedGoods = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine_collection, container, false);
    }

    @Override
    protected void initViews() {
        View root = getView();
        xRecyclerView = (XRecyclerView) root.findViewById(R.id.xrl_collection);
        llEdit = root.findViewById(R.id.ll_edit);
        cbDelete = (CheckBox) root.findViewById(R.id.cb_delete);
        tvSum = (TextView) root.findViewById(R.id.tv_sum);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Load-more stays off until a refresh returns a non-empty page, so an empty list never
        // offers to load more.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setAdapter(adapter = new CollectionGoodsAdapter(getActivity()));
        xRecyclerView.setLoadingListener(this);
        adapter.setCheckListener(this);
        cbDelete.setOnCheckedChangeListener(this);
        tvSum.setOnClickListener(this);
        root.findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Stored in the inherited presenter field and in a typed field for the collection-specific
        // calls.
        presenter = goodPresenter = new CollectionGoodPresenter(this);
    }

    /**
     * Flips edit mode and shows the delete bar only while editing. It returns the new state so the
     * caller can update its own toggle.
     */
    public boolean toggleEditMode() {
        adapter.setEditMode(!adapter.isEditMode());
        llEdit.setVisibility(adapter.isEditMode() ? View.VISIBLE : View.GONE);
        return adapter.isEditMode();
    }

    public boolean isEditMode() {
        // Returns false before initViews has created the adapter, so it can be called early
        // without failing.
        return adapter != null && adapter.isEditMode();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume puts the list into its refreshing state, so returning to the fragment
        // reloads from the first page.
        xRecyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        loadType = AppStorage.modeZero;
        // A refresh always restarts at row 0, whatever was loaded before.
        offset = 0;
        goodPresenter.loadCollectionPage(offset, pageSize);
    }

    @Override
    public void onLoadMore() {
        loadType = AppStorage.modeOne;
        // offset is not changed here; it already holds the row count left by the last page.
        goodPresenter.loadCollectionPage(offset, pageSize);
    }

    @Override
    public void showCollectionGoods(PageEntity<CollectionGoodEntity> page) {
        // A refresh replaces the rows. An empty refresh clears the list but leaves load-more as it
        // was.
        if (loadType == AppStorage.modeZero) {
            if (null != page.getList() && !page.getList().isEmpty()) {
                adapter.setItems(page.getList());
                xRecyclerView.setLoadingMoreEnabled(true);
            } else {
                adapter.setItems(new ArrayList<CollectionGoodEntity>());
            }
        } else if (null != page.getList() && !page.getList().isEmpty()) {
            // Later pages are appended after the last existing row.
            adapter.addItems(adapter.getItemCount(), page.getList());
        }
        totalPages = page.getTotal_pages();
        // The next start is the new row count: after pages of 10 and 7 rows, the next request
        // starts at 17.
        offset = adapter.getItemCount();
    }

    /**
     * 删除成功：移除已发送删除的商品，并重置选择
     */
    @Override
    public void showCollectionEmpty() {
        // Only the items sent in the last delete request are removed, even if other rows were
        // checked since.
        for (CollectionGoodEntity item : checkedGoods) {
            adapter.removeItem(item);
        }
        // Unchecking select-all fires onCheckedChanged, which calls updateSum. updateSum is called
        // directly only when the box is already unchecked, so the count is refreshed once either
        // way.
        if (cbDelete.isChecked()) {
            cbDelete.setChecked(false);
        } else {
            updateSum();
        }
    }

    @Override
    public void hideLoading() {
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
        // 全选框改变时同步所有商品的选中状态
        if (compoundButton.getId() == cbDelete.getId()) {
            for (CollectionGoodEntity item : adapter.getItems()) {
                item.setCheck(b);
            }
            // A full rebind is needed so every visible row checkbox shows the new state.
            adapter.notifyDataSetChanged();
        }
        updateSum();
    }

    private void updateSum() {
        int count = 0;
        for (CollectionGoodEntity item : adapter.getItems()) {
            if (item.isCheck()) count++;
        }
        tvSum.setText(String.format(getString(R.string.choice_sum), count));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sum:
                // Tapping the count label toggles select-all, which then runs onCheckedChanged
                // like a direct tap.
                cbDelete.setChecked(!cbDelete.isChecked());
                break;
            case R.id.tv_delete: //删除
                // Cleared on every tap, so a failed or empty earlier attempt leaves nothing
                // behind.
                checkedGoods.clear();
                for (CollectionGoodEntity item : adapter.getItems()) {
                    if (item.isCheck()) checkedGoods.add(item);
                }
                if (checkedGoods.isEmpty()) {
                    ToastUtils.show(getContext(), "请至少选择一个");
                    break;
                }
                // The ids keep the order of checkedGoods: checked goods with item ids 5 and 9 give
                // [5, 9].
                int[] ids = new int[checkedGoods.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = checkedGoods.get(i).getItem_id();
                }
                goodPresenter.deleteCollections(ids);
                break;
        }
    }
}
