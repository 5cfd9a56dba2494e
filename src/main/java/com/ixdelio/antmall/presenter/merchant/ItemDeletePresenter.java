/*
 * Deletes an address on the server and reports success through an ItemDeleteCallback. The view,
 * which must be an RxAppCompatActivity, shows a loading state while MemberApi.deleteAddress runs
 * on an io thread. The reply is handled on the main thread, and the subscription ends when the
 * activity is destroyed. On a zero errcode the callback fires before the success toast; failures
 * hide loading and toast the server or API error message.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.BlankContract;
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

/**
 * 地址的删除
 */

public class ItemDeletePresenter implements BlankContract.BlankPresenter{
    private final String successMessage="删除成功";
    private final String deletingMessage="删除中";
    private BlankContract.BlankView view;
    private ItemDeleteCallback callback;   //回调

    public ItemDeletePresenter(BlankContract.BlankView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    /**
     * Must be set before a delete succeeds, because the success branch calls the callback with no
     * null check.
     */
    public void setCallback(ItemDeleteCallback callback) {
        this.callback = callback;
    }

    /**
     * The id is sent as given. The loading state shown here is hidden by the failure branches and
     * by onCompleted.
     */
    public void delete(Integer addressId) {
        view.showLoading(deletingMessage);
        ApiClient.createService(MemberApi.class)
                .deleteAddress(addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData data) {
                        if (data.geterrcode() == 0) {
                            callback.onDeleted(); //接口回调
                            showToast(successMessage);
                        } else {
                            view.hideLoading();
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }
    /**
     * 弹出自定义Toast
     */
    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(),message);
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
     * Implemented by the caller; onDeleted runs on the main thread, and only after a zero errcode.
     */
    public interface ItemDeleteCallback{
        void onDeleted();
    }

}
