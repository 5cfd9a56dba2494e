/*
 * Fetches one page of the user's offline stores from MemberApi and hands the MyOfflineStoreEntity
 * to an OfflineStoreView. The request runs on the io scheduler, is observed on the main thread and
 * is tied to the activity's DESTROY event, so the view object must be an RxAppCompatActivity. An
 * errcode of 0 sends the data to the view; any other errcode or an ApiError shows a toast. The
 * loading indicator is hidden on completion or on an ApiError, and detachView nulls the shared
 * view field that every callback checks.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.OfflineStoreContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.store.MyOfflineStoreEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OfflineStorePresenter implements OfflineStoreContract.OfflineStorePresenter {
    /**
     * Nulled by detachView; callbacks that arrive later skip the view.
     */
    private OfflineStoreContract.OfflineStoreView view;

    public OfflineStorePresenter(OfflineStoreContract.OfflineStoreView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void loadOfflineStores(int page, int pageSize) {

        ApiClient.createService(MemberApi.class).getMyOfflineStore(page,pageSize)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null){
                            view.hideLoading();
                        }
                    }

                    // Reached through onNext, which casts each emission to BaseData.
                    public void handleData(BaseData<MyOfflineStoreEntity> data) {
                        if (data.geterrcode() == 0){
                            if (view != null){
                                // The data is passed on even when it is null; the view has to cope
                                // with that.
                                view.showOfflineStore(data.getData());
                            }
                        }else {
                            // Only a toast here; the loading indicator is hidden later by
                            // onCompleted.
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleData((BaseData) o);
                    }
                });

    }

    /**
     * Uses the application context, so the toast does not depend on the view still being attached.
     */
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
    public void detachView() {
        // After this, in-flight callbacks may still toast but no longer touch the view.
        view = null;
    }
}
