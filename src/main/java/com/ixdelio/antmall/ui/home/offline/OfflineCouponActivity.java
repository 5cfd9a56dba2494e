/*
 * Lets the user choose one coupon of an offline shop and returns it to the caller. initData starts
 * a refresh, onRefresh resets the list to one placeholder entry and calls loadCoupons, and
 * loadCoupons fetches the shop's coupons and appends them after that placeholder. Tapping the
 * placeholder returns RESULT_OK with no data, while tapping any other row returns that coupon as
 * the "select_coupons" extra. Load-more is switched off, so every load is a full refresh.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.home.OfflineCouponEntity;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfflineCouponActivity extends BaseActivity implements XRecyclerView.LoadingListener{
    @Bind(R.id.xrl_select_coupon)
    XRecyclerView xrlSelectCoupon;
    @Bind(R.id.tv_title)
    TextView tvTitle;
@Bind(R.id.tv_setting)
TextView tvSetting;

    private OfflineCouponAdapter adapter;

    /**
     * Index 0 holds the placeholder that OfflineCouponAdapter draws as the no-coupon row.
     */
    private List<OfflineCouponEntity> couponList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coupon);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Appends at the current item count, so coupons land after the placeholder: with 1 item
     * present and 3 coupons returned, they take positions 1 to 3.
     */
    private void showCouponPage(PageEntity<OfflineCouponEntity> data) {
        adapter.addItems(adapter.getItemCount(), data.getList());
    }

    /**
     * bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed; the request
     * runs on the io scheduler and the callbacks on the main thread, so they can touch views.
     */
    private void loadCoupons() {
        // Needs "shop_id" in the intent and a user info object with a uid;
        // UserInfoManager.get() is dereferenced directly.
        ApiClient.createService(OfflineShopApi.class).getStoreCoupons(getIntent().getStringExtra("shop_id"),String.valueOf(UserInfoManager.get().getUid()))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    // Stops the refresh indicator and shows the message; on success the indicator
                    // is stopped in onCompleted instead.
                    @Override
                    protected void onApiError(ApiError error) {
                        hideLoading();
                        showToast(error.getMessage());
                    }

                    // An errcode of 0 is success, but the page is added only when both the data
                    // and its list are present; otherwise only the placeholder remains. A non-zero
                    // errcode shows errmsg.
                    public void handleData(BaseData<PageEntity<OfflineCouponEntity>> pageDataBaseData) {
                        if (pageDataBaseData.geterrcode() == 0) {
                            if (pageDataBaseData.getData() != null && pageDataBaseData.getData().getList() != null) {
                                showCouponPage(pageDataBaseData.getData());
                            }
                        } else {
                            showToast(pageDataBaseData.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    // Each emitted item is cast to BaseData and handed to handleData.
                    @Override
                    public void onNext(Object o) {
                        handleData((BaseData) o);
                    }
                });
    }

    // pull to refresh: the first item is the "no coupon" entry
    @Override
    public void onRefresh() {
        // Clearing before adding the placeholder makes each refresh start from exactly one entry.
        couponList.clear();
        couponList.add(new OfflineCouponEntity());
        adapter.setItems(couponList);
        loadCoupons();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("选择优惠券");
        xrlSelectCoupon.setLayoutManager(new LinearLayoutManager(this));
        // With load-more disabled, onLoadMore stays empty and all data comes from refreshes.
        xrlSelectCoupon.setLoadingMoreEnabled(false);
        xrlSelectCoupon.setLoadingMoreProgressStyle(7);
        xrlSelectCoupon.setRefreshProgressStyle(5);
        xrlSelectCoupon.setLoadingListener(this);
        xrlSelectCoupon.setAdapter(adapter = new OfflineCouponAdapter(OfflineCouponActivity.this));
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the placeholder row, so it sets RESULT_OK without any intent data.
                if(position==0){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    Intent intent=new Intent();
                    // The cast to Serializable fails at tap time unless OfflineCouponEntity
                    // implements Serializable.
                    intent.putExtra("select_coupons", (Serializable) adapter.getItem(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });
    }

    @Override
    protected void initData() {
        // Relies on initViews having set the adapter and loading listener, since the refresh leads
        // to onRefresh.
        xrlSelectCoupon.setRefreshing(true);
    }

    @Override
    protected void initListeners() {

    }
    @Override
    public void showLoading(String message) {

    }


    @Override
    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) message);
    }

    @Override
    public void hideLoading() {
        // The pull-to-refresh animation is the only loading indicator here, so ending it is all
        // hideLoading does; showLoading is empty.
        xrlSelectCoupon.refreshComplete();
    }
}
