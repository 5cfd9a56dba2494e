/*
 * Searches offline stores by typed keyword and shows them page by page in a pull-to-refresh list.
 * Typing flips the label beside the field between search and cancel, and tapping it or pressing
 * Enter either starts a refresh or closes the screen. onRefresh and onLoadMore ask the presenter
 * for a page and record which one is pending in loadType. showStores and hideLoading read loadType
 * to decide whether to replace or append items and which indicator to stop. The presenter and
 * filters come from initData, so a refresh depends on it having run.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.KeyboardUtils;
import com.hy.libs.utils.ResourceUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.StoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.list.StoreCategoryPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreSearchActivity extends BaseActivity implements StoreContract.StoreView, XRecyclerView.LoadingListener {


    // offset of the next page, equal to the number of items shown
    private int itemCount = 0;
    private int pageSize = 10;
    private int loadType = -1;
    private List<BaseEntity> storeList = new ArrayList<>();
    private StoreCategoryPresenter presenter;
    private String choiceCity;
    /**
     * Category filter from the intent: 0, the default when no "cid" extra exists, is sent to the
     * presenter as null.
     */
    private int mcategoryId;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;

    OfflineStoreAdapter adapter;


    @Override
    protected void initViews() {
        rlvContent.setLayoutManager(new LinearLayoutManager(this));
        rlvContent.setAdapter(adapter = new OfflineStoreAdapter(this));
        // Load more stays off until a refresh returns a non-empty first page, see showStores.
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setLoadingListener(this);
        rlvContent.setLoadingMoreProgressStyle(7);
        rlvContent.setRefreshProgressStyle(5);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label doubles as a mode switch: non-empty text shows the search string,
                // empty text the cancel string, and onClick compares against it.
                if (!TextUtils.isEmpty(s)) tvCancel.setText(ResourceUtils.getString(MApplication.getAppContext(),R.string.search));
                else tvCancel.setText(ResourceUtils.getString(MApplication.getAppContext(),R.string.cancel));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Both down and up of Enter are consumed so the field does not handle them, but
                // the search runs only on up, once per press.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        onClick();
                    }
                    return true;
                }
                return false;
            }
        });
        rlvContent.getRefreshHeader().setRefreshTexts("正在搜索...", "搜索完成");
    }

    @Override
    protected void initData() {

        choiceCity = getIntent().getStringExtra("choice_city");
        mcategoryId = getIntent().getIntExtra("cid", 0);
        presenter = new StoreCategoryPresenter(this);
        super.presenter = presenter;
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        // No presenter call here: searching relies on rlvContent entering its refreshing state
        // with this activity as loading listener; otherwise the screen is closed.
        if (TextUtils.equals(tvCancel.getText(), getString(R.string.search))) {
            rlvContent.setRefreshing(true);
            KeyboardUtils.hideKeyboard(etSearch, this);
        } else finish();
    }

    @Override
    public void onRefresh() {
        storeList.clear();
        loadType = AppStorage.modeZero;
        rlvContent.setLoadingMoreEnabled(false);
        // Offset 0 starts a fresh page, a category id of 0 becomes null, and the keyword is
        // trimmed, so "  tea " is sent as "tea".
        presenter.loadOfflineStores(0, pageSize, UserInfoManager.get().getLocation().getLongitude(), UserInfoManager.get().getLocation().getLatitude(), choiceCity, mcategoryId==0?null:mcategoryId,etSearch.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // storeList only keeps the next page, which is appended to the adapter
        storeList.clear();
        loadType = AppStorage.modeOne;
        // Offset is itemCount, e.g. after a first page of 10 items the request asks from offset
        // 10.
        presenter.loadOfflineStores(itemCount, pageSize, UserInfoManager.get().getLocation().getLongitude(), UserInfoManager.get().getLocation().getLatitude(), choiceCity, mcategoryId==0?null:mcategoryId,etSearch.getText().toString().trim());
    }

    @Override
    public void showStores(PageEntity<OfflineStoreEntity> entity) {
        // On a null response nothing changes, including itemCount and totalPages.
        if (entity == null || entity.getList() == null) return;
        storeList.addAll(entity.getList());
        if (loadType == AppStorage.modeZero) {
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                rlvContent.setLoadingMoreEnabled(true);
            }
            adapter.setItems(storeList);
        } else if (loadType == AppStorage.modeOne) {
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                // Only the new page is appended at the current end; an empty page adds nothing.
                adapter.addItems(adapter.getItemCount(), storeList);
            }
        }
        totalPages = entity.getTotal_pages();
        // Read back from the adapter so the next load-more offset matches what is shown.
        itemCount = adapter.getItemCount();
    }

    @Override
    public void showStoreCategories(List<StoreCategoryEntity> list) {

    }

    private int totalPages;

    @Override
    public void hideLoading() {
        // Stops the indicator that matches the pending request; the initial -1 falls to
        // loadMoreComplete.
        if (loadType == AppStorage.modeZero) {
            rlvContent.refreshComplete();
        } else {
            rlvContent.loadMoreComplete();
        }
        // Compares the shown item count against the page total from the last response and turns
        // off further loading once it is reached.
        if (itemCount >= totalPages) {
            rlvContent.setNoMore(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_search);
    }

}
