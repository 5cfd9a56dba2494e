/*
 * Loads data for offline-store screens: a store's detail, a paged and filtered list of stores,
 * banners and a store's image pages. Each load follows one pattern: build a request through
 * ApiClient, run it on the io scheduler, deliver on the main thread, bind it to the host
 * lifecycle, and route the response through an ErrorHandlingSubscriber. Success (errcode 0) passes
 * the payload to the matching view method, and a non-zero errcode toasts the message and hands the
 * view null. An ApiError toasts and then either hands null (detail) or hides loading (the other
 * three). loadStoreDetail and loadOfflineStores require the view to be an activity, while banners
 * and images also accept a fragment.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.OfflineStoreContract;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreDetailEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.StoreImageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;

public class OfflineStorePresenter implements OfflineStoreContract.Presenter {
    /**
     * Set by the constructor and cleared by detachView; the hideLoading calls check it for null.
     */
    OfflineStoreContract.View view;

    public OfflineStorePresenter(OfflineStoreContract.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {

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

    public void loadStoreDetail(int storeId) {
        // Activity-only: view is cast to RxAppCompatActivity so the request stops on DESTROY.
        ApiClient.createService(OfflineShopApi.class).getStoreDetail(storeId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        // Both failure paths (here and the non-zero errcode branch) call
                        // showStoreDetail with null, so the view still gets a call when no detail
                        // arrives.
                        view.showStoreDetail(null);
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleStoreDetail((BaseData<OfflineStoreDetailEntity>) o);
                    }

                    public void handleStoreDetail(BaseData<OfflineStoreDetailEntity> data) {
                        if (data.geterrcode() == 0) {
                            view.showStoreDetail(data.getData());
                        } else {
                            view.showStoreDetail(null);
                            showToast(data.geterrmsg());
                        }
                    }
                });
    }

    /**
     * Arguments are forwarded to getOfflineStores unchanged and in the same order; merchantCatId
     * and the strings are object types, so null can be passed for them.
     */
    public void loadOfflineStores(int pageIndex, int pageSize, double Latitude, double Longitude,
                                  String key, Integer merchantCatId, String cityName) {

        ApiClient.createService(OfflineShopApi.class).getOfflineStores(pageIndex, pageSize, Latitude, Longitude, key, merchantCatId, cityName)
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
                        // onCompleted and onApiError are the two end paths of this request, and
                        // each of them hides the loading indicator.
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleStores((BaseData<PageEntity<OfflineStoreEntity>>) o);
                    }

                    public void handleStores(BaseData<PageEntity<OfflineStoreEntity>> data) {
                        if (data.geterrcode() == 0) {
                            // On success the page entity is passed as is, even when it is null.
                            view.showOfflineStores(data.getData());
                        } else {
                            view.showOfflineStores(null);
                            showToast(data.geterrmsg());
                        }
                    }
                });
    }

    public void loadBanners(String type) {
        // Banners come from MessageApi rather than OfflineShopApi; the first argument is the
        // constant 1 and type is forwarded.
        Observable<BaseData<PageEntity<BannerEntity>>> call = ApiClient.createService(MessageApi.class).getBanners(1, type);
        // The view may be hosted by an activity or a fragment; bind to whichever lifecycle it has
        (view instanceof RxAppCompatActivity ?
                call.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : call.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        // Unlike loadOfflineStores, onCompleted here leaves the loading indicator
                        // alone; only this error path hides it.
                        showToast(ex.getMessage());
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleBanners((BaseData<PageEntity<BannerEntity>>) o);
                    }

                    public void handleBanners(BaseData<PageEntity<BannerEntity>> data) {
                        if (data.geterrcode() == 0) {
                            view.showBanners(data.getData());
                        } else {
                            view.showBanners(null);
                            showToast(data.geterrmsg());
                        }
                    }
                });
    }

    /**
     * Same flow as loadBanners, for one page of a store's images. A fragment host is bound to
     * DESTROY_VIEW, so the request stops when the fragment's view is torn down rather than when
     * the fragment itself is destroyed.
     */
    public void loadStoreImages(String id, int pageIndex, int pageSize) {
        Observable<BaseData<PageEntity<StoreImageEntity>>> call = ApiClient.createService(OfflineShopApi.class).getStoreImages(id, pageIndex, pageSize);
        (view instanceof RxAppCompatActivity ?
                call.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : call.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        showToast(ex.getMessage());
                        if (view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        handleStoreImages((BaseData<PageEntity<StoreImageEntity>>) o);
                    }

                    public void handleStoreImages(BaseData<PageEntity<StoreImageEntity>> data) {
                        if (data.geterrcode() == 0) {
                            // showStoreImages gets the PageEntity on success and null on an
                            // errcode failure; an ApiError only toasts and hides loading.
                            view.showStoreImages(data.getData());
                        } else {
                            view.showStoreImages(null);
                            showToast(data.geterrmsg());
                        }
                    }
                });

    }

    /**
     * Toasts through the application context, so it works without the view.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
