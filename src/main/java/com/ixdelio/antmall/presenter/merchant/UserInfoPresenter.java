/*
 * Fetches a user's information by id for a view that can be either an RxAppCompatActivity or an
 * RxFragment. loadUserInfo picks the lifecycle binding from the view's type, then runs
 * MemberApi.getUserInfo on an io thread and handles the reply on the main thread. A zero errcode
 * passes the data to showUserInfo; any other code passes null to showUserInfo and then toasts the
 * server message.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.UserInfoContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter implements UserInfoContract.UserInfoPresenter {
    private UserInfoContract.UserInfoView view;

    public UserInfoPresenter(UserInfoContract.UserInfoView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), message);
    }

    public void loadUserInfo(int userId) {
        Observable<BaseData<UserInfoEntity>> observableLoadData = ApiClient.createService(MemberApi.class).getUserInfo(userId);
        // Any view that is not an RxAppCompatActivity is cast to RxFragment, which throws
        // ClassCastException for other types. Fragments are bound to DESTROY_VIEW, so the reply is
        // dropped once their view is torn down, while activities are bound to DESTROY.
        if(view instanceof RxAppCompatActivity){
            observableLoadData=observableLoadData.compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY));
        }else{
            observableLoadData=observableLoadData.compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observableLoadData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<UserInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // An API error only toasts; unlike a server-side failure, it does not call
                        // showUserInfo(null).
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData<UserInfoEntity> data) {
                        if (data.geterrcode() == 0) {
                            view.showUserInfo(data.getData());
                        } else {
                            view.showUserInfo(null);
                            showToast(data.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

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
}
