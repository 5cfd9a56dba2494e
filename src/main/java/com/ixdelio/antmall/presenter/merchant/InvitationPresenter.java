/*
 * Loads one page of invitation data and hands it to the view, which must be an
 * RxAppCompatActivity. loadInvitations passes page and pageSize to MemberApi.getInvitations, runs
 * the call on an io thread and delivers on the main thread, and the subscription ends when the
 * activity is destroyed. A zero errcode with non-null data calls showInvitation; other codes toast
 * the server message. Loading is hidden on error and on completion.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.InvitationContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.InvitationEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的邀请
 */

public class InvitationPresenter implements InvitationContract.InvitationPresenter {

    private InvitationContract.InvitationView view;

    public InvitationPresenter(InvitationContract.InvitationView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(),message);
    }

    /**
     * 加载数据
     */
    public void loadInvitations(int page, int pageSize) {

        ApiClient.createService(MemberApi.class)
                .getInvitations(page, pageSize)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<InvitationEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if(view!=null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void handleResult(BaseData<InvitationEntity> data) {
                        // A success reply with null data, or one arriving after detachView, shows
                        // nothing; the view is reached only when both the data and the view are
                        // non-null.
                        if (data.geterrcode() == 0) {
                            if(data.getData()!=null){
                                if(view!=null){
                                    view.showInvitation(data.getData());
                                }

                            }
                        } else {
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view!=null){
                            view.hideLoading();
                        }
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
        // Every callback checks view for null, so clearing it here is enough to stop view updates
        // after detach.
        view = null;
    }
}
