/*
 * Feeds pages of goods into a fragment view from two endpoints: loadGoodsPage asks for all online
 * items by category and sort order, and loadShopGoods asks for new items of a shop category with
 * an explicit page size. Both run the request on the I/O scheduler, deliver on the main thread and
 * stop at the fragment's DESTROY event. Both pass results to the same showGoods, so the view
 * cannot tell which loader produced a page. The view field is the only shared state: detachView
 * nulls it and every callback checks it first.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.GoodsContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter implements GoodsContract.Presenter {

    private GoodsContract.View view;

    public GoodsPresenter(GoodsContract.View view) {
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
     * Precondition: the view must be an RxFragment that is not yet detached, since it is cast and
     * bound before any null check.
     */
    public void loadGoodsPage(int cat_id, int sort, int page) {
        ApiClient.createService(ShopService.class)
                .getOnlineAllItems(cat_id, sort, page)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GoodEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // Unlike the business-error path, API errors here both toast the message
                        // and close loading. The toast uses the application context, so it still
                        // shows after the view is detached.
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<GoodEntity>> response) {
                        // A zero errcode with data shows the page, zero with null data does
                        // nothing, and any other code toasts errmsg. In none of these cases is
                        // loading closed here; that is left to onCompleted or onApiError.
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null) {
                                if (view != null) {
                                    view.showGoods(response.getData());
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

    /**
     * Uses the application context rather than the view, so it works whether or not a view is
     * attached.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * Uses the same subscriber logic as loadGoodsPage; only the endpoint and its arguments differ.
     * A change to one set of handlers usually belongs in both.
     */
    public void loadShopGoods(int shop_cat_id, int page, int page_size) {
        ApiClient.createService(ShopService.class)
                .getOnlineNewItems(shop_cat_id, page, page_size)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GoodEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<GoodEntity>> response) {
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null) {
                                if (view != null) {
                                    view.showGoods(response.getData());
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

    @Override
    public void detachView() {
        view = null;
    }
}
