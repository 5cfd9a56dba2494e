/*
 * Checks whether a shop is in the user's collection and adds or removes it. The three requests
 * share one shape: a ShopService call bound to the activity's DESTROY event through a cast of the
 * view to RxAppCompatActivity, run on the io scheduler and observed on the main thread. The query
 * hands the server's StatusEntity to onFollowStatus. follow and unfollow report the literal true
 * or false instead of reading any payload. None of them shows loading, but completion and API
 * errors hide it when a view is still attached. A non-zero errcode becomes a toast with the
 * server's message.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.StoreDetailView.StoreFollowContract;
import com.ixdelio.antmall.contract.store.StoreDetailView.StoreFollowView;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreFollowPresenter implements StoreFollowContract {

    /**
     * Package-private and cleared by detachView. The completion and error callbacks test it for
     * null before use.
     */
    StoreFollowView view;

    public StoreFollowPresenter(StoreFollowView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Requests already running continue; their completion and error callbacks then skip the view.
     */
    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Asks whether the shop is in the collection; on errcode 0 the view gets the status returned
     * by the server.
     */
    public void loadFollowStatus(String shop_id) {
        // The cast requires the view to be an RxAppCompatActivity; the binding drops the request
        // when that activity is destroyed.
        ApiClient.createService(ShopService.class)
                .isShopCollected(shop_id)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<StatusEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    // On errcode 0 the payload object itself is passed on. Any other code only
                    // shows errmsg and leaves the view's state as it was.
                    public void onResult(BaseData<StatusEntity> result) {
                        if (result.geterrcode() == 0) {
                            view.onFollowStatus(result.getData());
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }
                });

    }

    /**
     * Adds the shop to the collection and reports true on success.
     */
    public void follow(String shop_id) {
        ApiClient.createService(ShopService.class)
                .addShopCollection(shop_id)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The value is cast to BaseData<StatusEntity>, though onResult below takes
                        // a raw BaseData and reads only errcode and errmsg.
                        onResult((BaseData<StatusEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void onResult(BaseData result) {
                        // Success is reported as true without looking at the response data.
                        if (result.geterrcode() == 0) {
                            view.onFollowStatus(true);
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }
                });

    }

    /**
     * Mirrors follow, calling cancelShopCollection and reporting false on errcode 0.
     */
    public void unfollow(String shop_id) {
        ApiClient.createService(ShopService.class)
                .cancelShopCollection(shop_id)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<StatusEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void onResult(BaseData result) {
                        // Any code other than 0 leaves the follow state unchanged and shows the
                        // server's message.
                        if (result.geterrcode() == 0) {
                            view.onFollowStatus(false);
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Uses the application context, so toasts still show after the view is detached.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
