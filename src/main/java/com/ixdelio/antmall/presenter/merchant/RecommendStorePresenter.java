/*
 * Loads the user's collected stores page by page and deletes collected shops by id, reporting to a
 * RecommendStoreView. Both requests are built from MemberApi through ApiClient, run on the io
 * scheduler and report on the main thread. errcode 0 means success: the page goes to
 * showRecommendStores, or a delete switches the view to its empty state. A non-zero errcode or an
 * ApiError shows a toast. The view field is cleared by detachView and checked in every callback.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.RecommendStoreContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐店铺 -- Presenter
 */

public class RecommendStorePresenter implements RecommendStoreContract.RecommendStorePresenter {

    /**
     * Set once in the constructor and nulled by detachView.
     */
    private RecommendStoreContract.RecommendStoreView view;

    public RecommendStorePresenter(RecommendStoreContract.RecommendStoreView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void loadRecommendStores(int page, int pageSize) {
        // Calls getCollectedStores; the cast requires the view object to be an RxFragment, and the
        // binding drops results after its DESTROY event.
        ApiClient.createService(MemberApi.class).getCollectedStores(page, pageSize).compose(((RxFragment) view)
                .bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber() {
            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            // Not an override: onNext casts each emission to BaseData and routes it here.
            public void handleData(BaseData<PageEntity<RecommendStore>> data) {
                if (data.geterrcode() == 0) {
                    // Null page data on success is ignored and the view keeps its current content.
                    if (data.getData() != null && view != null) {
                        view.showRecommendStores(data.getData());
                    }
                } else {
                    // Server error text is toasted; loading is hidden later in onCompleted.
                    showToast(data.geterrmsg());
                }

            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(Object o) {
                handleData((BaseData) o);
            }
        });
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }


    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Toast 显示消息
     */
    public void showToast(String msg) {
        // Shows the message with the application context, independent of the view.
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * 删除收藏的店铺
     */
    public void updateRecommendStores(int... ids) {
        // Sends every id in one deleteCollectedShops request; with no arguments ids is an empty
        // array.
        ApiClient.createService(MemberApi.class).deleteCollectedShops(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber() {
            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            public void handleData(BaseData data) {
                if (data.geterrcode() == 0) {
                    if (view != null) {
                        // On success the view shows its empty state; the list is not reloaded
                        // here.
                        view.showRecommendEmpty();
                    }
                } else {
                    // A failed delete only toasts; onCompleted still hides loading.
                    showToast(data.geterrmsg());
                }

            }

            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(Object o) {
                handleData((BaseData) o);
            }
        });
    }
}
