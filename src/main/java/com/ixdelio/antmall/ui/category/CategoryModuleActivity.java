/*
 * Shows one goods category as a two-column paged grid, reading the category and whether it is a
 * bei-type listing from the starting intent. A refresh, from a pull, a sort toggle or initData,
 * sets loadMode and pageIndex and then calls loadGoods. GoodsPresenter answers through showData
 * and hideLoading, which branch on the loadMode set before the request. showData takes the next
 * request offset from the adapter's item count, and hideLoading compares it with totalPages to
 * stop load-more. Collect events from EventBus update the is_collect flag of matching items in
 * place.
 */
package com.ixdelio.antmall.ui.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.shop.ListContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.CollectEvent;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.presenter.shop.GoodsPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.GoodsSearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryModuleActivity extends BaseActivity implements XRecyclerView.LoadingListener,ListContract.ListView2 {


    @Bind(R.id.xrl_money_module)
    XRecyclerView xrlMoneyModule;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_title_line)
    View vLine;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.ll_sort)
    LinearLayout llSort;

    /**
     * Taken from the "category_entity" extra; initViews reads its name at once, so the caller must
     * supply it.
     */
    private GoodsTwoCateEntity cateEntity;
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Set to modeZero by a refresh and to modeOne by load-more; showData and hideLoading branch
     * on it.
     */
    private int loadMode = -1;//========加载模式

    private int totalPages;//========总页数

    private int priceSort;//========价格排序 0 或 1
    private int backSort;//========tv_back 排序 0 或 1

    CategoryModuleAdapter adapter;
    private GoodsPresenter presenter3;
    private boolean isBeiType;

    /**
     * Bei-type listings send priceSort as it is, while the others send both sorts shifted by one:
     * priceSort 0 and backSort 1 go out as 1 and 2.
     */
    private void loadGoods(){
        if(isBeiType){//蚁贝商品
            presenter3.loadGoods(cateEntity.getMcid(), pageIndex, pageSize,priceSort);
        }else {//蚁币商品
            presenter3.loadGoodsWithSort(cateEntity.getMcid(), pageIndex, pageSize,priceSort+1,backSort+1);
        }
    }
    @Override
    public void onRefresh() {
        loadMode = AppStorage.modeZero;
        // Restarting at offset 0 makes the response replace the list in showData rather than
        // append to it.
        pageIndex = 0;
        loadGoods();
    }

    @Override
    public void showData(PageEntity<GoodEntity> entity) {
        // On a refresh the new page replaces the list, and load-more is switched on only when it
        // holds at least one item.
        if (loadMode == AppStorage.modeZero) {
            if(entity.getList() != null && !entity.getList().isEmpty()){
                adapter.setItems(entity.getList());
                xrlMoneyModule.setLoadingMoreEnabled(true);//启用加载更多
            }
        } else if (loadMode == AppStorage.modeOne) {
            if (entity.getList() != null && !entity.getList().isEmpty()) {
                adapter.addItems(adapter.getItemCount(),entity.getList());
            }
        }
        totalPages = entity.getTotal_pages();//总页数
        // The next loadGoods uses the number of items now held as its offset, so after a first
        // page of 10 items it sends pageIndex 10.
        pageIndex = adapter.getItemCount();
    }

    @Override
    protected void initViews() {
        //初始化
        cateEntity = (GoodsTwoCateEntity) getIntent().getSerializableExtra("category_entity");
        // Bei-type listings hide the sort bar, and loadGoods then ignores backSort.
        isBeiType = getIntent().getBooleanExtra("category_type_bei",false);
        if(isBeiType){
            llSort.setVisibility(View.GONE);
        }
        tvTitle.setText(cateEntity.getName());
        vLine.setVisibility(View.GONE);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        xrlMoneyModule.setLayoutManager(manager);
        // Load-more stays off until the first non-empty refresh turns it on in showData.
        xrlMoneyModule.setLoadingMoreEnabled(false);
        xrlMoneyModule.setLoadingMoreProgressStyle(7);
        xrlMoneyModule.setRefreshProgressStyle(5);
        xrlMoneyModule.setLoadingListener(this);
        adapter = new CategoryModuleAdapter(this);
        xrlMoneyModule.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The presenter is kept both in the base class's presenter field and in presenter3, which
        // is typed for the loadGoods calls.
        presenter = presenter3 = new GoodsPresenter(this);
        // Starting the refresh makes XRecyclerView call onRefresh through the listener set in
        // initViews, and that call loads the first page.
        xrlMoneyModule.setRefreshing(true);
    }

    @Override
    public void onLoadMore() {
        // pageIndex is left as showData last set it, so the request continues after the items
        // already shown.
        loadMode = AppStorage.modeOne;
        loadGoods();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void collectGood(CollectEvent collectEvent) {

        // Matching is by item id over the adapter's current items. Every match gets the new flag,
        // and when nothing matches the list is left unchanged.
        for (GoodEntity entity : adapter.getItems()) {
            if (collectEvent.itemId == entity.getItem_id()) {
                entity.setIs_collect(collectEvent.isCollect);
            }
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void hideLoading() {
        // loadMode picks which indicator to close, so the one started by the current request is
        // the one that ends.
        if (loadMode == AppStorage.modeZero) {
            xrlMoneyModule.refreshComplete();//确保精确隐藏
        } else {
            xrlMoneyModule.loadMoreComplete();//确保精确隐藏
        }
        // For example, with totalPages 5 and pageIndex 5 the footer switches to its no-more state.
        if (pageIndex >= totalPages) {//已经加载完
            xrlMoneyModule.setNoMore(true);//无更多
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_back, R.id.tv_price,R.id.iv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_price://切换价格排序
                if(priceSort==0){
                    priceSort = 1;
                }else {
                    priceSort =0;
                }
                // Restarting the refresh reloads from offset 0, so the new sort applies to the
                // whole list.
                xrlMoneyModule.setRefreshing(true);
                break;
            // tv_back does not close the screen; it toggles backSort between 0 and 1, as tv_price
            // does for priceSort.
            case R.id.tv_back://切换 tv_back 排序
                if(backSort==0){
                    backSort = 1;
                }else {
                    backSort =0;
                }
                xrlMoneyModule.setRefreshing(true);

                break;
            case R.id.iv_search:
                ActivityUtils.startActivity(this, GoodsSearchActivity.class);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_module);
        // Registration needs the @Subscribe method collectGood, and onDestroy undoes it so the bus
        // keeps no reference to a finished activity.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
