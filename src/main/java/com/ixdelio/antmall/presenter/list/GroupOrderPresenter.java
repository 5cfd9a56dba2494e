/*
 * Manages the user's group-buy orders inside a fragment: loading a page of them, deleting one and
 * cancelling one. Each call builds a request with OfflineShopApi, binds it to the fragment until
 * DESTROY_VIEW, fetches on an IO thread and handles replies on the main thread. Server or API
 * errors become toasts, and loading is hidden when the stream fails or completes. Delete and
 * cancel show a loading message first and, on success, pass the same entity they were given back
 * to the view. The view must be an RxFragment.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.GroupOrderContract.GroupOrderPresenterContract;
import com.ixdelio.antmall.contract.list.GroupOrderContract.GroupOrderView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderDetailEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupOrderPresenter implements GroupOrderPresenterContract {

    /**
     * Set in the constructor and nulled by detachView; deleteGroupOrder and cancelGroupOrder call
     * showLoading on it before any null check, so they need an attached view.
     */
    private GroupOrderView view;

    public GroupOrderPresenter(GroupOrderView view) {
        this.view = view;
    }

    /**
     * storeId and page go to getMyGroupons as given; no page size is sent.
     */
    public void loadOrderDetails(int storeId, int page) {
        ApiClient.createService(OfflineShopApi.class)
                .getMyGroupons(storeId, page)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GroupOrderDetailEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<PageEntity<GroupOrderDetailEntity>> entity) {
                        // Three outcomes: errcode 0 with data shows the orders; errcode 0 with
                        // null data toasts a fixed no-data message; any other errcode toasts the
                        // server's errmsg.
                        if (entity.geterrcode() == 0) {
                            if (entity.getData() != null) {
                                if (view != null) {
                                    view.showOrders(entity.getData());
                                }
                            } else {
                                showToast("暂无数据");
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
                    public void onNext(BaseData<PageEntity<GroupOrderDetailEntity>> entity) {
                        handleResult(entity);
                    }
                });
    }

    /**
     * detailEntity is final so the callback can report which order was deleted; its mpid is what
     * identifies the order to the server.
     */
    public void deleteGroupOrder(final GroupOrderDetailEntity detailEntity) {
        // Loading appears before the request starts; onApiError and onCompleted are the two places
        // that hide it.
        view.showLoading("删除中...");

        ApiClient.createService(OfflineShopApi.class).deleteGroupon(detailEntity.getMpid())
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData entity) {
                        // On success the view gets the entity the caller passed in, not anything
                        // from the reply.
                        if (entity.geterrcode() == 0) {
                            if (view != null) {
                                view.onOrderDeleted(detailEntity);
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
                    public void onNext(BaseData entity) {
                        handleResult(entity);
                    }
                });
    }

    /**
     * Same flow as deleteGroupOrder, but it calls cancelGroupon with the order's mpid and reports
     * success through onOrderCanceled.
     */
    public void cancelGroupOrder(final GroupOrderDetailEntity detailEntity) {
        // Shown before the request; hidden again in onApiError or onCompleted.
        view.showLoading("拼团取消中...");

        ApiClient.createService(OfflineShopApi.class).cancelGroupon(detailEntity.getMpid())
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData entity) {
                        if (entity.geterrcode() == 0) {
                            if (view != null) {
                                view.onOrderCanceled(detailEntity);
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
                    public void onNext(BaseData entity) {
                        handleResult(entity);
                    }
                });
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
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
     * Later callbacks see null and only toast.
     */
    @Override
    public void detachView() {
        view = null;
    }
}
