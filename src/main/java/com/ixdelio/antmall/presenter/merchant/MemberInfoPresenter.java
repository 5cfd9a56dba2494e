/*
 * Fetches a member's profile by id and hands it to the view, which must be an RxAppCompatActivity.
 * loadMemberInfo calls MemberApi.getMemberData on an io thread, handles the reply on the main
 * thread and ends the subscription when the activity is destroyed. A zero errcode passes the data
 * to showMemberInfo; any other code or an API error only toasts a message.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.MemberInfoContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.MemberInfoEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MemberInfoPresenter implements MemberInfoContract.MemberInfoPresenter {
    private MemberInfoContract.MemberInfoView view;

    public MemberInfoPresenter(MemberInfoContract.MemberInfoView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), message);
    }


    /**
     * This method neither shows nor hides a loading state, and its onCompleted does nothing.
     */
    public void loadMemberInfo(int memberId) {
        ApiClient.createService(MemberApi.class)
                .getMemberData(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<MemberInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // An API error leaves the view untouched; only a toast tells the user.
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData<MemberInfoEntity> data) {
                        if (data.geterrcode() == 0) {
                            // Bound after observeOn, so no reply reaches a destroyed view;
                            // getData() is passed on even if it is null.
                            view.showMemberInfo(data.getData());
                        }else {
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
