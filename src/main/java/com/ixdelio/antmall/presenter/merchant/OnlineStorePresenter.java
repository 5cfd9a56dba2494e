/*
 * Fetches one page of the user's online stores from MemberApi and passes the MyOnlineStoreEntity
 * to an OnlineStoreView. The call runs on the io scheduler, results arrive on the main thread, and
 * the subscription ends on the activity's DESTROY event, which needs the view object to be an
 * RxAppCompatActivity. errcode 0 forwards the data; a non-zero errcode or an ApiError becomes a
 * toast through the application context. Loading is hidden in onCompleted or onApiError, and all
 * callbacks check the view field that detachView clears.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.OnlineStoreContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.store.MyOnlineStoreEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnlineStorePresenter implements OnlineStoreContract.OnlineStorePresenter {
    /**
     * Cleared by detachView; every callback checks it before calling the view.
     */
    private OnlineStoreContract.OnlineStoreView view;

    public OnlineStorePresenter(OnlineStoreContract.OnlineStoreView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void loadOnlineStores(int page , int pageSize) {

        ApiClient.createService(MemberApi.class).getMyOnlineStore(page ,pageSize)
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

                    // Not an override; onNext casts each emission to BaseData and calls this.
                    public void handleData(BaseData<MyOnlineStoreEntity> data) {
                        if (data.geterrcode() == 0){
                            if (view != null){
                                // Null data is forwarded as is when errcode is 0.
                                view.showOnlineStore(data.getData());
                            }
                        }else {
                            // The message comes from the server reply; loading is still hidden by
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
     * Relies on the application context rather than the view, so it works after detachView.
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
        // Pending requests still finish, but their callbacks then skip the view.
        view = null;
    }
}
