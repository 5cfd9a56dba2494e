/*
 * Loads the user's collected goods one page at a time and deletes collected goods by id, handing
 * the results to a CollectionView. Each request comes from a MemberApi service built by ApiClient,
 * runs on the io scheduler and is delivered on the Android main thread. An errcode of 0 counts as
 * success and goes to the view; a non-zero errcode or an ApiError becomes a toast. The view field
 * is shared by every callback and cleared by detachView, so each callback checks it before use.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.CollectionContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CollectionGoodEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的 -- 商品列表 数据处理
 */
public class CollectionGoodPresenter implements CollectionContract.CollectionPresenter {

    /**
     * Set in the constructor and nulled by detachView; a callback that arrives after detaching
     * skips the view but can still toast.
     */
    private CollectionContract.CollectionView view;

    public CollectionGoodPresenter(CollectionContract.CollectionView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }


    /**
     * 加载收藏的商品列表
     */
    public void loadCollectionPage(int page, int pageSize) {
        // The cast means the view object must be an RxFragment; binding to DESTROY drops the
        // response once that fragment is destroyed.
        ApiClient.createService(MemberApi.class).getCollectedGoods(page, pageSize).compose(((RxFragment) view)
                .bindUntilEvent(FragmentEvent.DESTROY)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber() {
            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            // Not an override: onNext casts each emission to BaseData and routes it here.
            public void handleData(BaseData<PageEntity<CollectionGoodEntity>> data) {
                if (data.geterrcode() == 0) {
                    // A successful reply with no data leaves the view untouched.
                    if (data.getData() != null && view != null) {
                        view.showCollectionGoods(data.getData());
                    }
                } else {
                    // A server-side failure only toasts here; onCompleted hides the loading
                    // indicator afterwards.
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
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * 删除收藏的商品
     */
    public void deleteCollections(int... ids) {
        // ids is an empty array when the method is called with no arguments; all given ids go out
        // in one request.
        ApiClient.createService(MemberApi.class).deleteCollectionItems(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber() {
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
                        // After a successful delete the view is told to show its empty state; the
                        // page is not reloaded here.
                        view.showCollectionEmpty();
                    }
                } else {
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
