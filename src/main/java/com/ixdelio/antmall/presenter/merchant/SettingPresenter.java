/*
 * Makes one of the member's addresses the default and reports success through a callback.
 * updateSetting shows a saving message, sends the address id to setDefaultAddress on the IO
 * scheduler, observes on the main thread and binds to the activity's DESTROY event. setCallback
 * must be called before a successful response arrives, because onNext calls the callback without a
 * null check.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.EmptyContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter implements EmptyContract.EmptyPresenter {

    private EmptyContract.EmptyView view;
    private final String successMessage = "设置成功";
    private final String savingMessage = "设置中";
    private Callback callback;

    /**
     * Invoked on the main thread after the server returns errcode 0, before the success toast.
     */
    public interface Callback {
        void onSuccess();
    }

    public SettingPresenter(EmptyContract.EmptyView view) {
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

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * id goes to setDefaultAddress unchanged. The view must be an RxAppCompatActivity that is
     * still attached, since showLoading and hideLoading are called on it directly.
     */
    public void updateSetting(int id) {
        view.showLoading(savingMessage);
        ApiClient.createService(MemberApi.class).setDefaultAddress(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            callback.onSuccess();
                            showToast(successMessage);
                        } else {
                            // On a nonzero errcode the loader is hidden here and again in
                            // onCompleted. On success it stays up while the callback runs and
                            // closes only in onCompleted.
                            view.hideLoading();
                            showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }
}
