/*
 * Loads one page of floor entries for a fragment view and hands it to that view. loadFloors builds
 * the request through ApiClient, runs it on the I/O scheduler, delivers on the Android main thread
 * and ties the subscription to the fragment's DESTROY event, so the view must be an RxFragment.
 * The only shared state is the view field: detachView clears it, and each callback checks it for
 * null before touching the view.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.Logger;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.FloorContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.FloorEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FloorPresenter implements FloorContract.Presenter {

    private FloorContract.View view;

    public FloorPresenter(FloorContract.View view) {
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
     * Must be called while the view is attached, because the view is cast and used for lifecycle
     * binding before any null check. A call after detachView fails at once.
     */
    public void loadFloors(int id, int page, int pageSize, int id2) {
        ApiClient.createService(ShopService.class)
                .getFloorItems(id, page, pageSize, id2)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<FloorEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // API errors are only logged here, with no toast, and the loading
                        // indicator is closed.
                        Logger.debug(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<FloorEntity>> response) {
                        // An errcode of zero means success. A zero code with null data shows
                        // nothing, and a nonzero code toasts the server message. On this path
                        // loading is closed only later, in onCompleted.
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null) {
                                if (view != null) {
                                    view.showFloors(response.getData());
                                }
                            }
                        } else {
                            showToast(response.geterrmsg());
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
