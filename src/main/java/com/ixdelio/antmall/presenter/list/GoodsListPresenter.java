/*
 * Searches store goods and pushes each result page to a GoodsListView. loadGoods accepts a view
 * hosted in either an activity or a fragment, picks the matching RxLifecycle binding (both end at
 * DESTROY), fetches on an IO thread and handles the reply on the main thread. A success reply
 * shows the page, a non-zero errcode or an ApiError becomes a toast, and loading is hidden on
 * error or completion.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.GoodsListContract.GoodsListPresenterContract;
import com.ixdelio.antmall.contract.list.GoodsListContract.GoodsListView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsListPresenter implements GoodsListPresenterContract {
    /**
     * Set only by the constructor; detachView is empty, so the reference is never cleared.
     */
    private GoodsListView view;

    public GoodsListPresenter(GoodsListView view) {
        this.view = view;
    }

    /**
     * All five arguments go to searchStoreGoods in the same order; for example, loadGoods("tea",
     * 1, 5, 2, 20) passes page 2 and size 20.
     */
    public void loadGoods(String name, int storeType, int cat1id, int page, int size) {
        Observable<BaseData<PageEntity<GoodEntity>>> observable = ApiClient.createService(OfflineShopApi.class).searchStoreGoods(name, storeType, cat1id, page, size);
        // Any view that is not an RxAppCompatActivity is treated as an RxFragment; any other type
        // fails the cast with ClassCastException.
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            // Fragments bind until FragmentEvent.DESTROY, the end of the fragment itself, not just
            // of its view.
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GoodEntity>>>() {
            // Hide the spinner before toasting, so an error never leaves loading shown.
            @Override
            protected void onApiError(ApiError error) {
                if (view != null) {
                    view.hideLoading();
                }
                showToast(error.getMessage());
            }

            public void handleResult(BaseData<PageEntity<GoodEntity>> entity) {

                // errcode 0 is success; the page, possibly null, is passed on as is.
                if (entity.geterrcode() == 0) {
                    if (view != null) {
                        view.showGoods(entity.getData());
                    }
                } else {
                    showToast(entity.geterrmsg());
                }
            }

            // Runs when the stream ends normally, so the spinner also hides after a non-zero
            // errcode reply.
            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<GoodEntity>> entity) {
                handleResult(entity);
            }
        });

    }

    /**
     * Shows the text with MApplication's context, so it works whether or not a view is attached.
     */
    public void showToast(String error) {
        ToastUtils.show(MApplication.getAppContext(), error);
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
    }
}
