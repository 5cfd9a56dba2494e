/*
 * Loads a page of recommended stores by type for a view that may be either an activity or a
 * fragment, and passes the page to showStores. loadStores picks the lifecycle binding from the
 * view's runtime type. An RxAppCompatActivity stops the stream at DESTROY; anything else is cast
 * to RxFragment and stops at DESTROY_VIEW, so a fragment's stream ends when its view is torn down
 * even if the fragment itself lives on. The view field is the only shared state: detachView clears
 * it and the callbacks check it.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.StoreListContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreListPresenter implements StoreListContract.Presenter {

    private StoreListContract.View view;

    public StoreListPresenter(StoreListContract.View view) {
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
     * A view that is neither an RxAppCompatActivity nor an RxFragment throws ClassCastException
     * here. A null view after detachView takes the fragment branch and fails on the binding call.
     */
    public void loadStores(int type, int page) {
        Observable<BaseData<PageEntity<RecommendStore>>> observable = ApiClient.createService(ShopService.class)
                .getRecommendStores(type, page);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        // The later compose binds again by the same runtime type, so the view may be an activity
        // or a fragment.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view instanceof RxAppCompatActivity
                        ? ((RxAppCompatActivity) view).<BaseData<PageEntity<RecommendStore>>>bindUntilEvent(ActivityEvent.DESTROY)
                        : ((RxFragment) view).<BaseData<PageEntity<RecommendStore>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<RecommendStore>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Toasts through the application context, so the message shows even after
                        // detachView.
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<RecommendStore>> response) {
                        // A zero errcode passes getData to showStores as is, with no null check,
                        // so the view must accept a null page; loading is then left to
                        // onCompleted. A nonzero code toasts errmsg and hides loading immediately.
                        if (response.geterrcode() == 0) {
                            if (view != null) {
                                view.showStores(response.getData());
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
