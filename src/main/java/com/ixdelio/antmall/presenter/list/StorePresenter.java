/*
 * Runs a keyword search against three kinds of results: recommended stores, offline stores and
 * goods. loadStores is the only caller of the three private loaders and picks one by storeType.
 * Each loader sends a fixed type code equal to its case to OfflineShopApi and reports to a
 * different SearchView method. All three share the same pipeline: bind to the view's host
 * (activity until DESTROY, fragment until DESTROY_VIEW), fetch on an IO thread, handle on the main
 * thread, toast errors, and hide loading on error or completion.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.SearchContract;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.OfflineStoreEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description : 搜索结果
 */
public class StorePresenter implements SearchContract.StorePresenterContract {
    /**
     * Set only by the constructor and never cleared, since detachView is empty; each callback
     * still checks it for null.
     */
    private SearchContract.SearchView view;

    public StorePresenter(SearchContract.SearchView view) {
        this.view = view;
    }

    /**
     * Reached only through loadStores with storeType 1; the literal 1 passed to searchStores
     * matches that case.
     */
    private void loadRecommendStores(String key, int page, int size) {
        Observable<BaseData<PageEntity<RecommendStore>>> observable = ApiClient.createService(OfflineShopApi.class).searchStores(key, 1, page, size);
        // Any view that is not an RxAppCompatActivity must be an RxFragment, or the cast throws
        // ClassCastException.
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<RecommendStore>>>() {
            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.hideLoading();
                }
                showToast(error.getMessage());
            }

            public void handleResult(BaseData<PageEntity<RecommendStore>> entity) {
                // errcode 0 shows the page of stores; any other code toasts errmsg and leaves the
                // view as it is.
                if (entity.geterrcode() == 0) {
                    if (view != null) {
                        view.showRecommendStores(entity.getData());
                    }
                } else {
                    showToast(entity.geterrmsg());
                }

            }

            // Hides loading once the stream ends normally; on the error path onApiError hides it
            // instead.
            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<RecommendStore>> entity) {
                handleResult(entity);
            }
        });

    }

    /**
     * Reached with storeType 2; searchOfflineStores gets the same code 2, and results go to
     * showOfflineStores.
     */
    private void loadOfflineStores(String key, int page, int size) {
        Observable<BaseData<PageEntity<OfflineStoreEntity>>> observable = ApiClient.createService(OfflineShopApi.class)
                .searchOfflineStores(key, 2, page, size);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<OfflineStoreEntity>>>() {
            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.hideLoading();
                }
                showToast(error.getMessage());
            }

            public void handleResult(BaseData<PageEntity<OfflineStoreEntity>> entity) {
                if (entity.geterrcode() == 0) {
                    if (view != null) {
                        view.showOfflineStores(entity.getData());
                    }
                } else {
                    showToast(entity.geterrmsg());
                }
            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<OfflineStoreEntity>> entity) {
                handleResult(entity);
            }
        });
    }

    /**
     * Reached with storeType 3; searchGoods receives code 3, and results go to showGoods.
     */
    private void loadGoodsPage(String key, int page, int size) {
        Observable<BaseData<PageEntity<GoodEntity>>> observable = ApiClient.createService(OfflineShopApi.class).searchGoods(key, 3, page, size);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GoodEntity>>>() {
            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.hideLoading();
                }
                showToast(error.getMessage());
            }

            public void handleResult(BaseData<PageEntity<GoodEntity>> pageEntityBaseData) {
                if (pageEntityBaseData.geterrcode() == 0) {
                    if (view != null) {
                        view.showGoods(pageEntityBaseData.getData());
                    }
                } else {
                    showToast(pageEntityBaseData.geterrmsg());
                }
            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<GoodEntity>> pageEntityBaseData) {
                handleResult(pageEntityBaseData);
            }
        });
    }

    /**
     * Shows the text with MApplication's context, shared by all three loaders.
     */
    public void showToast(String error) {
        ToastUtils.show(MApplication.getAppContext(), error);
    }

    @Override
    public void onStart() {

    }

    /**
     * Dispatches by storeType. For example, loadStores("milk", 2, 1, 20) calls loadOfflineStores,
     * which sends searchOfflineStores("milk", 2, 1, 20) and shows the reply with
     * showOfflineStores. A storeType other than 1, 2 or 3 matches no case, so no request is made
     * and loading is never touched.
     */
    public void loadStores(String key, int storeType, int page, int size) {
        switch (storeType) {
            case 1:
                loadRecommendStores(key, page, size);
                break;
            case 2:
                loadOfflineStores(key, page, size);
                break;
            case 3:
                loadGoodsPage(key, page, size);
                break;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {

    }

    /**
     * Empty: the view reference survives detach, and callbacks keep updating it.
     */
    @Override
    public void detachView() {
    }
}
