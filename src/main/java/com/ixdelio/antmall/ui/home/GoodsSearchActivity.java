/*
 * Searches a store's goods and shows the results in a two-column pull-to-refresh grid. Typing
 * switches the right-hand text between search and cancel, and tapping it or pressing Enter either
 * starts a refresh or closes the screen. onRefresh and onLoadMore record the load mode in loadType
 * and ask GoodsListPresenter for a page. The presenter answers through showGoods and hideLoading,
 * which read that mode to replace or append items and to end the matching spinner. Collect events
 * from EventBus update the collect flags of the shown items while the activity is registered,
 * between onCreate and onDestroy.
 */
package com.ixdelio.antmall.ui.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.KeyboardUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.GoodsListContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.CollectEvent;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.list.GoodsListPresenter;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.store.GoodsDetailActivity;
import com.ixdelio.antmall.ui.store.StoreGoodsAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品搜索
 */
public class GoodsSearchActivity extends BaseActivity implements GoodsListContract.GoodsListView, XRecyclerView.LoadingListener {

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.rlv_content)
    XRecyclerView rlvContent;

    StoreGoodsAdapter adapter;//商品列表适配器

    /**
     * Number of items in the adapter after the last result; onLoadMore sends it as the offset of
     * the next page.
     */
    private int itemCount = 0; //列表item数
    private int totalPages; //总页数
    private int pageSize = 10; //每页数量
    /**
     * -1 until the first request, so showGoods and hideLoading treat nothing as a
     * refresh or an append before then.
     */
    private int loadType = -1; // 刷新模式
    private int storeId;//店铺id

    protected void initPresenter() {
        presenter = new GoodsListPresenter(this);
    }

    @Override
    protected void initViews() {
        // The store to search in comes from the launching intent; 0 is used when no store_id extra
        // was given.
        storeId =getIntent().getIntExtra("store_id",0);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rlvContent.setLayoutManager(layoutManager);
        // Loading more stays off until a refresh returns at least one item, so an empty or
        // unsearched list cannot page.
        rlvContent.setLoadingMoreEnabled(false);
        rlvContent.setLoadingMoreProgressStyle(7);
        rlvContent.setRefreshProgressStyle(5);
        rlvContent.setLoadingListener(this);

        adapter = new StoreGoodsAdapter(this);
        rlvContent.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", adapter.getItem(position));
                ActivityUtils.startActivity(GoodsSearchActivity.this, GoodsDetailActivity.class, bundle);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the search label while the field has text and the cancel label when it is
                // empty; onClick compares against the same search string to choose its action.
                if (!TextUtils.isEmpty(s)) {
                    tvCancel.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.search));
                } else {
                    tvCancel.setText(ResourceUtils.getString(MApplication.getAppContext(), R.string.cancel));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isHandle = true;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Only the key release runs the search, so one press of Enter calls
                        // onClick once, while the press itself is still reported as handled.
                        if (event.getAction() == KeyEvent.ACTION_UP) onClick();
                        break;
                    default:
                        isHandle = false;
                        break;
                }
                return isHandle;
            }
        });

        rlvContent.getRefreshHeader().setRefreshTexts("正在搜索...", "搜索完成");
    }

    @Override
    protected void initData() {
        initPresenter();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showGoods(PageEntity<GoodEntity> pageEntity) {
        // A refresh replaces the whole list: a null or empty page clears it and shows a no-results
        // toast, and a non-empty page replaces the items and turns on loading more.
        if (loadType == AppStorage.modeZero) {
            if (pageEntity.getList() == null || pageEntity.getList().isEmpty()) {
                adapter.setItems(new ArrayList<GoodEntity>());
                ToastUtils.show(this, "暂未搜索到相关商品信息");
            } else {
                adapter.setItems(pageEntity.getList());
                rlvContent.setLoadingMoreEnabled(true);
            }
        } else if (loadType == AppStorage.modeOne) {
            // A load-more page is appended after the current last item; an empty page leaves the
            // list as it is.
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty())
                adapter.addItems(adapter.getItemCount(), pageEntity.getList());
        }

        // Updated in both modes, so itemCount always matches the adapter. Example: a first page of
        // 10 items sets itemCount to 10, and the next onLoadMore asks for offset 10, size 10.
        totalPages = pageEntity.getTotal_pages();
        itemCount = adapter.getItemCount();
    }

    public void showError(String message) {

    }

    public void showMessage(String message) {

    }

    @Override
    public void onRefresh() {
        // Sets refresh mode before requesting, so the reply in showGoods replaces the list; the
        // request starts at offset 0 with the trimmed search text.
        loadType = AppStorage.modeZero;
        ((GoodsListPresenter) presenter).loadGoods(etSearch.getText().toString().trim(), 0, storeId, 0, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Sets append mode, then requests pageSize items starting at itemCount, the number already
        // shown.
        loadType = AppStorage.modeOne;
        ((GoodsListPresenter) presenter).loadGoods(etSearch.getText().toString().trim(), 0, storeId, itemCount, pageSize);
    }

    @Override
    public void hideLoading() {
        // Ends whichever spinner matches the mode of the last request.
        if (loadType == AppStorage.modeZero) rlvContent.refreshComplete();
        else rlvContent.loadMoreComplete();
        // Once itemCount reaches the stored totalPages value, the list is marked as having no more
        // to load.
        if (itemCount >= totalPages) rlvContent.setNoMore(true);
    }


    /**
     * Runs on the main thread and sets the collect flag on every shown item whose item_id equals
     * the event's itemId; the method itself does not notify the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectGood(CollectEvent event) {
        for (GoodEntity entity : adapter.getItems()) {
            if (event.itemId == entity.getItem_id()) entity.setIs_collect(event.isCollect);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onClick() {
        // With text typed the label reads search, so this shows the refresh header, which leads to
        // onRefresh, and hides the keyboard; otherwise the label reads cancel and the screen
        // closes.
        if (TextUtils.equals(tvCancel.getText(), getString(R.string.search))) {
            rlvContent.setRefreshing(true);
            KeyboardUtils.hideKeyboard(etSearch, this);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Registered here and unregistered in onDestroy, so collect events reach the activity only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
