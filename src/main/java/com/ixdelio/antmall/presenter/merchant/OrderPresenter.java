/*
 * Drives an order list fragment: it pages orders from the member API and runs confirm-receipt,
 * cancel and delete actions on single orders. Every request is bound to the fragment's
 * DESTROY_VIEW event, so the view must be an RxFragment, and each runs on the IO scheduler with
 * results on the main thread. The three actions show a loader with a message first and hide it on
 * completion or on an API error. A successful action works on the same order instance the caller
 * passed in and reports it back through a matching view method. loadOrders also keeps the last
 * page received in orderPage.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.OrderDetailContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderPresenter implements OrderDetailContract.OrderDetailPresenter {
    private OrderDetailContract.OrderDetailView view;

    public OrderPresenter(OrderDetailContract.OrderDetailView view) {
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

    @Override
    public void detachView() {
        // Callbacks check for null and skip view updates afterwards. The action methods, however,
        // call showLoading on the view directly, so they must only be called while the view is
        // attached.
        view = null;
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * Holds the last non-null page from a successful loadOrders. It keeps its old value when a
     * request fails, returns a nonzero errcode or returns no data, and it is set even if the view
     * was already detached.
     */
    public PageEntity<OrderDetailEntity> orderPage;

    /**
     * status, p, size and type are passed to getOrders unchanged.
     */
    public void loadOrders(String status, int p, int size, int type) {
        ApiClient.createService(MemberApi.class).getOrders(status, p, size, type)
                .compose(((RxFragment) view).<BaseData<PageEntity<OrderDetailEntity>>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<OrderDetailEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<OrderDetailEntity>> baseData) {
                        // A success with null data is treated as empty: the view is not called,
                        // and a no-data toast appears instead.
                        if (baseData.geterrcode() == 0) {
                            if (baseData.getData() != null) {
                                orderPage = baseData.getData();
                                if (view != null) {
                                    view.showOrderDetailPage(baseData.getData());
                                }

                            } else {
                                // The toast uses the application context, so it still shows if the
                                // view has been detached.
                                showToast("暂无数据");
                            }
                        } else {
                            showToast(baseData.geterrmsg());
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

    /**
     * The loader is shown before the request and hidden when the request completes or fails.
     */
    public void confirmReceipt(final OrderDetailEntity order) {
        view.showLoading("确认收货中...");
        // The order number is turned into a string by concatenation before it is sent.
        ApiClient.createService(MemberApi.class).confirmReceipt(order.getOrder_no() + "")
                .compose(((RxFragment) view).<BaseData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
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

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            // received: the row now offers the comment (as cancelling sets 0 below)
                            order.setStatus(4);
                            if (view != null) {
                                view.showOrderDetail(order);
                            }
                        } else {
                            showToast(baseData.geterrmsg());
                        }
                    }

                    // The loader opened at the start of the method is closed here after a
                    // response, whatever its errcode.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Sends the order's mpid to deleteOrder. On errcode 0 the order's status is set to 0 in place
     * and the order is passed to showOrderCancel; otherwise the server message is toasted and the
     * order is left unchanged.
     */
    public void cancelOrder(final OrderDetailEntity order) {
        view.showLoading("订单取消中...");
        ApiClient.createService(MemberApi.class).deleteOrder(order.getMpid() + "")
                .compose(((RxFragment) view).<BaseData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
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

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            order.setStatus(0);
                            if (view != null) {
                                view.showOrderCancel(order);
                            }
                        } else {
                            showToast(baseData.geterrmsg());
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

    /**
     * Sends the order's mpid to markOrderDeleted. On errcode 0 the order goes to showOrderReceipt
     * with no status change, unlike the other two actions.
     */
    public void deleteOrder(final OrderDetailEntity order) {
        view.showLoading("订单删除中...");
        ApiClient.createService(MemberApi.class).markOrderDeleted(order.getMpid() + "")
                .compose(((RxFragment) view).<BaseData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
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

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showOrderReceipt(order);
                            }
                        } else {
                            showToast(baseData.geterrmsg());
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
}
