/*
 * Drives a store-category screen hosted by an RxAppCompatActivity: it loads the list of offline
 * store categories and a paged, filtered list of offline stores. Both requests run on the io
 * scheduler, deliver on the main thread and stop when the activity is destroyed. Every view call
 * in the callbacks is guarded by a null check, so results arriving after detachView are dropped.
 * Loading is hidden at completion, on an ApiError and on a non-zero errcode.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.StoreContract;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

public class StoreCategoryPresenter implements StoreContract.Presenter {


    /**
     * Cleared by detachView; the load methods still dereference it to bind the lifecycle, so they
     * must be called while the view is attached.
     */
    private StoreContract.StoreView view;

    public StoreCategoryPresenter(StoreContract.StoreView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    public void loadStoreCategories() {
        // view is cast to RxAppCompatActivity for lifecycle binding, so the host must be an
        // activity.
        ApiClient.createService(OfflineShopApi.class).getOfflineCategories(0)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        showToast(ex.getMessage());
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // On success onCompleted follows onNext, so when the data is null
                        // hideLoading runs once in handleCategories and again here.
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleCategories((BaseData<List<StoreCategoryEntity>>) o);
                    }

                    public void handleCategories(BaseData<List<StoreCategoryEntity>> data) {
                        if (data.geterrcode() == 0) {
                            // A success with no data is treated as an empty result: loading is
                            // hidden and showStoreCategories is not called.
                            if (data.getData() != null) {
                                if (view != null)
                                    view.showStoreCategories(data.getData());
                            } else {
                                if (view != null)
                                    view.hideLoading();
                            }
                        } else {
                            showToast(data.geterrmsg());
                            if (view != null)
                                view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Same request as OfflineStorePresenter.loadOfflineStores, but the results go to showStores
     * and the filter string is named merchantName.
     */
    public void loadOfflineStores(int pageIndex, int pageSize, double Latitude, double Longitude, String merchantName, Integer merchantCatId, String cityName) {

        ApiClient.createService(OfflineShopApi.class).getOfflineStores(pageIndex, pageSize, Latitude, Longitude, merchantName, merchantCatId, cityName)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        showToast(ex.getMessage());
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleStores((BaseData<PageEntity<OfflineStoreEntity>>) o);
                    }

                    public void handleStores(BaseData<PageEntity<OfflineStoreEntity>> data) {
                        if (data.geterrcode() == 0) {
                            // Unlike handleCategories, a null payload on success still reaches the
                            // view as showStores(null), which leaves the empty state to the view.
                            if (data.getData() != null) {
                                if (view != null)
                                    view.showStores(data.getData());
                            } else {
                                if (view != null)
                                    view.showStores(null);
                            }
                        } else {
                            // On an errcode failure the view gets no showStores call, only the
                            // toast and hideLoading.
                            showToast(data.geterrmsg());
                            if (view != null)
                                view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Uses the application context, so toasts work even after the view is detached.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
