/*
 * Shows nearby stores after a one-shot device location fix: initViews builds the location client
 * and asks for location permission, a granted request starts locating, and a successful fix stores
 * the location and triggers a list refresh. A refresh loads store categories first;
 * showStoreCategories resets the shared entities list to one category row and then asks for the
 * first page of stores, which showStores appends and hands to the adapter. loadMode, pageIndex and
 * totalPages are shared between these callbacks and hideLoading, which ends the refresh or
 * load-more and stops paging. A city picked in another screen reruns the refresh, and a category
 * event opens a category screen.
 */
package com.ixdelio.antmall.ui.home.offline;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.list.StoreContract;
import com.ixdelio.antmall.data.AppStorage;
import com.ixdelio.antmall.data.event.StoreCategoryEvent;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BaseEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.ListStoreCategoryEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.list.StoreCategoryPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LoadingDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class OfflineStoreActivity extends BaseActivity
        implements XRecyclerView.LoadingListener, StoreContract.StoreView, AMapLocationListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.xrv_offline_store)
    XRecyclerView xrvStore;

    @Bind(R.id.tv_store_location)
    TextView tvLocation;

    private OfflineStoreAdapter adapter;
    /**
     * Same instance as the inherited presenter field, kept with its concrete type for the load
     * calls.
     */
    private StoreCategoryPresenter presenter7;
    /**
     * Passed as the page argument to loadOfflineStores; onRefresh resets it to 0, and after that
     * showStores sets it from the adapter's item count.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Stays -1 until the first refresh or load-more; modeZero marks a refresh and modeOne a
     * load-more, and both showStores and hideLoading branch on it.
     */
    private int loadMode = -1;
    /**
     * Rows in display order: after categories load, the category row sits at index 0, followed by
     * every store page appended so far.
     */
    private List<BaseEntity> entities = new ArrayList<>();
    /**
     * Null until a successful fix; showStoreCategories and onLoadMore read its coordinates, so
     * loading relies on being started only from onLocationChanged, or from onActivityResult once
     * this is set.
     */
    private AMapLocation location;

    public AMapLocationClient locationClient = null;

    /**
     * City chosen in the city screen; it stays null until then, and the store requests send that
     * null.
     */
    private String cityName;
    /**
     * total_pages from the last store page received; hideLoading compares pageIndex with it.
     */
    private int totalPages = 0;

    /**
     * Asks for coarse and fine location together; RxPermissions emits true only when both are
     * granted. The screen cannot load without them, so a refusal shows a toast and closes it.
     */
    private void requestLocationPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            startLocating();
                        } else {
                            ToastUtils.show(OfflineStoreActivity.this, "您取消了授权，可在设置中打开");
                            finish();
                        }
                    }
                });
    }

    /**
     * Requests one fix in battery-saving mode with mock locations accepted. The result arrives at
     * onLocationChanged, which dismisses the loading dialog shown here. locationClient must
     * already exist, which is why initViews creates it before asking for permission.
     */
    private void startLocating() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        option.setMockEnable(true);
        locationClient.setLocationOption(option);
        locationClient.startLocation();

        showLoading("定位中");
    }

    /**
     * Loading more stays off until a refresh returns at least one store. Categories load first,
     * and showStoreCategories then chains the first store page.
     */
    @Override
    public void onRefresh() {
        this.loadMode = AppStorage.modeZero;
        xrvStore.setLoadingMoreEnabled(false);
        // Back to the first page; the entities list itself is cleared later, in
        // showStoreCategories.
        pageIndex = 0;
        presenter7.loadStoreCategories();
    }

    @Override
    public void onLoadMore() {
        // Asks for the page at pageIndex, which showStores derived from the rows already shown,
        // with the same location and city as the refresh.
        this.loadMode = AppStorage.modeOne;
        presenter7.loadOfflineStores(pageIndex, pageSize, location.getLongitude(),
                location.getLatitude(), cityName, null, null);
    }

    @Override
    public void hideLoading() {
        // Ends whichever indicator matches loadMode; the starting value -1 takes the load-more
        // branch.
        if (loadMode == AppStorage.modeZero) {
            xrvStore.refreshComplete();
        } else {
            xrvStore.loadMoreComplete();
        }
        // Once pageIndex is at least totalPages the list is marked as having no more.
        if (pageIndex >= totalPages) {
            xrvStore.setNoMore(true);
        }
    }

    @Override
    public void showStoreCategories(List<StoreCategoryEntity> entities) {
        // The reset happens only when categories arrive, and it puts the category row at index 0,
        // where the adapter looks for it.
        this.entities.clear();
        this.entities.add(new ListStoreCategoryEntity(entities));
        // Chains the first store page, using the pageIndex of 0 that onRefresh set.
        presenter7.loadOfflineStores(pageIndex, pageSize, location.getLongitude(),
                location.getLatitude(), cityName, null, null);
    }

    @Override
    public void showStores(PageEntity<OfflineStoreEntity> pageEntity) {
        // A null page leaves everything unchanged, including pageIndex and totalPages.
        if (pageEntity == null) return;
        if (pageEntity.getList() != null) entities.addAll(pageEntity.getList());
        // A refresh always pushes the list, so the category row shows even when there are no
        // stores; a load-more pushes only when new stores arrived.
        if (loadMode == AppStorage.modeZero) {
            if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
                xrvStore.setLoadingMoreEnabled(true);
            }
            adapter.setItems(entities);
        } else if (pageEntity.getList() != null && !pageEntity.getList().isEmpty()) {
            adapter.setItems(entities);
        }
        totalPages = pageEntity.getTotal_pages();
        // The next request index is the adapter's row count minus one; if the adapter holds the
        // category row and 10 stores, the next request asks for 10.
        pageIndex = adapter.getItemCount() - 1;
    }

    @Override
    protected void initData() {

        presenter = presenter7 = new StoreCategoryPresenter(this);

    }

    @Override
    protected void initViews() {
        tvTitle.setText("附近商家");

        xrvStore.setLayoutManager(new LinearLayoutManager(this));
        xrvStore.setAdapter(adapter = new OfflineStoreAdapter(this));

        // Load-more stays off until a refresh brings stores; this activity is the listener for
        // both pull-to-refresh and load-more.
        xrvStore.setLoadingMoreEnabled(false);
        xrvStore.setLoadingListener(this);
        xrvStore.setLoadingMoreProgressStyle(7);
        xrvStore.setRefreshProgressStyle(5);

        tvLocation.setText("定位中");
        // Built before permission is asked, because startLocating uses it and onDestroy releases
        // it.
        locationClient = new AMapLocationClient(getApplicationContext());
        locationClient.setLocationListener(this);
        requestLocationPermission();
    }

    @OnClick({R.id.ll_back, R.id.et_search, R.id.tv_store_location})
    public void onClick(View view) {
        // Single handler for the three views wired by the view binder, chosen by id.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // 搜索
            case R.id.et_search:
                Bundle bundle = new Bundle();
                // Passes the chosen city, which is null if none has been picked.
                bundle.putString("choice_city", cityName);
                ActivityUtils.startActivity(this, StoreSearchActivity.class, bundle);
                break;
            // 选择城市
            case R.id.tv_store_location:
                Bundle bundle1 = new Bundle();
                if (location != null) {
                    bundle1.putString("location_city", location.getCity());
                }
                // 0x138 is the request code that onActivityResult checks; the located city is
                // passed when known.
                ActivityUtils.startActivityForResult(this, ChoiceCityActivity.class, 0x138, bundle1);
                break;
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store);
        // Registering here lets toOfflineStoreCateAct receive category events until onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client created in initViews.
        locationClient.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Dismissed first so the locating dialog closes on every outcome.
        LoadingDialog.dismissProgress();
        if (null != aMapLocation) {
            Logger.log(aMapLocation.toString());
            // An error code of 0 means the fix succeeded.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                this.location = aMapLocation;
                UserInfoManager.get().setLocation(location);
                // Triggers the list refresh through the loading listener set in initViews; from
                // here on, location is non-null.
                xrvStore.setRefreshing(true);
                tvLocation.setText(aMapLocation.getCity());
            } else {
                //定位失败
                // strip the SDK's detail text and help-link suffix from the message
                String st2 = aMapLocation.getErrorInfo().replace
                        (",错误详细信息:" + aMapLocation.getLocationDetail(), "")
                        .replace(" 请到http://lbs.amap.com/api/android-location-sdk/guide/utilities/errorcode/查看错误码说明", "");
                // Error code 12 gets an extra hint appended before the toast.
                if (aMapLocation.getErrorCode() == 12) {
                    st2 += "或未开启位置信息功能";
                }
                showToast(st2);
                // Any failed fix closes the screen, since nothing can load without a location.
                finish();
            }
        } else {
            showToast("定位失败，请再次尝试");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toOfflineStoreCateAct(StoreCategoryEvent event) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(cityName)) {
            bundle.putString("choice_city", cityName);
        }
        if (location != null) {
            bundle.putParcelable("amp_location", location);
        }
        bundle.putSerializable("store_cate", event.getCategory());
        ActivityUtils.startActivity(this, OfflineStoreCateActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x138 && resultCode == RESULT_OK) {
            cityName = data.getStringExtra("choice_city");
            // An empty choice falls back to the located city for the label, while cityName itself
            // stays empty for requests.
            if (TextUtils.isEmpty(cityName) && location != null) {
                tvLocation.setText(location.getCity());
            } else {
                tvLocation.setText(cityName);
            }
            // Reloads with the new city only if a location exists, because the store requests need
            // its coordinates.
            if (location != null) xrvStore.setRefreshing(true);
        }
    }
}
