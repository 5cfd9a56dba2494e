/*
 * Loads a page of recommended stores for an activity view and passes it to showRecommendStores.
 * The request is built through ApiClient, subscribed on the I/O scheduler, observed on the main
 * thread and bound to the activity's DESTROY event, so the view must be an RxAppCompatActivity.
 * Unlike the floor and goods presenters, every outcome that shows no data closes the loading
 * indicator at once. detachView nulls the view, and each callback checks it first.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.RecommendStoreContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommendStorePresenter implements RecommendStoreContract.Presenter {

    private RecommendStoreContract.View view;

    public RecommendStorePresenter(RecommendStoreContract.View view) {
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
     * Must be called while the view is attached. A null view makes the lifecycle binding fail
     * before the request starts, and a non-activity view fails the cast.
     */
    public void loadRecommendStores(int id, int page, int pageSize) {
        ApiClient.createService(ShopService.class)
                .getShopList(id, page, pageSize)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent((ActivityEvent.DESTROY)))
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<RecommendStore>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<RecommendStore>> response) {
                        // There are three outcomes. A zero errcode with data shows the stores.
                        // Zero with null data, and any nonzero code, both hide loading right away
                        // so the spinner does not wait for completion; the nonzero case also
                        // toasts errmsg.
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null) {
                                if (view != null) {
                                    view.showRecommendStores(response.getData());
                                }
                            } else {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }
                        } else {
                            showToast(response.geterrmsg());
                            if (view != null) {
                                view.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Hides loading again after every completed request. hideLoading can
                        // therefore run twice for one request, so it must tolerate repeated calls.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void detachView() {
        view = null;
    }
}
