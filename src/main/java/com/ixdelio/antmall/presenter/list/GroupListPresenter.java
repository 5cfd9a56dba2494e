/*
 * Loads a page of group-buy offers for a store and passes it to a GroupListView. The request is
 * bound to whichever host the view is, fetched on an IO thread and handled on the main thread. The
 * subscriber shows non-null data, toasts server or API errors, and hides loading on error or
 * completion. detachView clears the view, and every view call checks it for null first.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.GroupListContract.GroupListPresenterContract;
import com.ixdelio.antmall.contract.list.GroupListContract.GroupListView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupListPresenter implements GroupListPresenterContract {

    private GroupListView view;

    public GroupListPresenter(GroupListView view) {
        this.view = view;
    }

    /**
     * storeId, page and size go to getGroupons unchanged; for example, loadGroups(3, 1, 10) asks
     * for store 3's page 1 with size 10.
     */
    public void loadGroups(int storeId, int page, int size) {
        Observable<BaseData<PageEntity<AntGroupsEntity>>> observable = ApiClient.createService(OfflineShopApi.class).getGroupons(storeId, page, size);
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            // Fragment hosts bind until DESTROY_VIEW, so results stop once the fragment's view is
            // torn down, even if the fragment itself lives on.
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<AntGroupsEntity>>>() {
            // Toast first, then hide loading; the toast needs no view, so it still shows after
            // detach.
            @Override
            protected void onApiError(ApiError error) {
                showToast(error.getMessage());
                if (view != null) {
                    view.hideLoading();
                }
            }

            public void handleResult(BaseData<PageEntity<AntGroupsEntity>> entity) {
                if (entity.geterrcode() == 0) {
                    // A success reply with null data shows nothing and leaves the list as it was.
                    if (entity.getData() != null && view != null) {
                        view.showGroups(entity.getData());
                    }
                } else {
                    showToast(entity.geterrmsg());
                }
            }

            // Runs when the stream ends normally, covering both success and non-zero errcode
            // replies.
            @Override
            public void onCompleted() {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<PageEntity<AntGroupsEntity>> entity) {
                handleResult(entity);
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
    public void onCreate() {

    }

    /**
     * After this, callbacks still pending skip view updates but can still toast.
     */
    @Override
    public void detachView() {
        view = null;
    }

    public void showToast(String error) {
        ToastUtils.show(MApplication.getAppContext(), error);
    }
}
