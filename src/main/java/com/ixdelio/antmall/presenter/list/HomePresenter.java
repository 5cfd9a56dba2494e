/*
 * Feeds the home screen with banners and floors for a store, both fetched from MessageApi. Each
 * loader binds its request to the host type the view turns out to be: an activity until DESTROY,
 * or a fragment until DESTROY_VIEW. It fetches on an IO thread and handles replies on the main
 * thread. The two loaders treat loading differently: floors hides it on completion, while banners
 * hides it only when there is nothing to show or something failed. detachView clears the view, and
 * every view call checks it first.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.HomeContract.HomePresenterContract;
import com.ixdelio.antmall.contract.list.HomeContract.HomeView;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BannerEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomePresenter implements HomePresenterContract {

    private HomeView view;

    public HomePresenter(HomeView view) {
        this.view = view;
    }

    /**
     * Requests the banners for storeId; a success reply with data goes to showBanners.
     */
    public void loadBanners(int storeId) {
        Observable<BaseData<PageEntity<BannerEntity>>> observable = ApiClient.createService(MessageApi.class).getHomeBanners(storeId);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<BannerEntity>>>() {
            // Left empty, so a successful banner load does not hide loading by itself.
            @Override
            public void onCompleted() {
            }

            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            public void handleResult(BaseData<PageEntity<BannerEntity>> resultData) {
                if (resultData.geterrcode() == 0) {
                    // A success reply without data hides loading instead, since no banners will be
                    // drawn.
                    if (resultData.getData() != null) {
                        if (view != null) {
                            view.showBanners(resultData.getData());
                        }
                    } else {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                } else {
                    // Server error: hide loading, then toast errmsg.
                    if (view != null) {
                        view.hideLoading();
                    }
                    showToast(resultData.geterrmsg());
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<BannerEntity>> resultData) {
                handleResult(resultData);
            }
        });
    }


    /**
     * storeId, page and size are passed to getFloors unchanged.
     */
    public void loadFloors(int storeId, int page, int size) {
        Observable<BaseData<PageEntity<FloorEntity>>> observable = ApiClient.createService(MessageApi.class).getFloors(storeId, page, size);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<FloorEntity>>>() {
            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            public void handleResult(BaseData<PageEntity<FloorEntity>> pageEntityBaseData) {
                if (pageEntityBaseData.geterrcode() == 0) {
                    if (view != null) {
                        // getData may be null here; it is passed on as is.
                        view.showFloors(pageEntityBaseData.getData());
                    }
                } else {

                    // On a non-zero errcode the view still gets showFloors(null), which tells it
                    // there are no floors, and then the error toast follows.
                    if (view != null) {
                        view.showFloors(null);
                    }
                    showToast(pageEntityBaseData.geterrmsg());
                }
            }

            // Hides loading after the floors stream ends normally, whatever errcode the reply
            // carried.
            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<FloorEntity>> pageEntityBaseData) {
                handleResult(pageEntityBaseData);
            }
        });
    }

    public void showToast(String errorMessage) {
        ToastUtils.show(MApplication.getAppContext(), errorMessage);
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

    /**
     * Clearing the view makes pending callbacks skip their UI calls while still allowing toasts.
     */
    @Override
    public void detachView() {
        view = null;
    }
}
