/*
 * Loads a status value through MemberApi and turns it into a tab choice on the attached view.
 * loadStatus calls getPayPassStatus(0) on an IO thread and delivers the reply on the main thread.
 * On success it passes the returned status to showTab; on a nonzero error code or an API error it
 * shows tab 0 and toasts the message. The view must also be an RxAppCompatActivity.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.TabContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StatusPresenter implements TabContract.TabPresenter {
    private TabContract.TabView view;

    public StatusPresenter(TabContract.TabView view) {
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
        view = null;
    }

    public void loadStatus() {
        ApiClient.createService(MemberApi.class)
                .getPayPassStatus(0)
                .compose(((RxAppCompatActivity) view).<BaseData<StatusEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        // The success path hides the loading indicator here because handleResponse
                        // does not.
                        view.hideLoading();
                    }

                    public void handleResponse(BaseData<StatusEntity> response) {
                        // Only errcode 0 reads the data; for example errcode 3 shows tab 0 and
                        // toasts errmsg.
                        if (response.geterrcode() == 0) {
                            view.showTab(response.getData().getStatus());
                        } else {
                            view.showTab(0);
                            showToast(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        view.showTab(0);
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber receives plain Objects, so each item is cast to BaseData
                        // before reaching handleResponse.
                        handleResponse((BaseData) o);
                    }
                });
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
