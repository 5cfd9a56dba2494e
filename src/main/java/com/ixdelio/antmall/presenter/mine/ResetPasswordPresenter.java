/*
 * Drives the pay-password screens: checking an account, setting a new pay password, and changing
 * it when the old one is known. Each request shows a loading message, is bound to the hosting
 * activity's DESTROY event, runs on an IO thread and calls back on the main thread. Errcode 0
 * calls the view's onSuccess, while errors and other codes become toasts. Loading is hidden on
 * whichever ending path the stream takes. checkPasswordLength is the local check used before
 * submitting a password.
 */
package com.ixdelio.antmall.presenter.mine;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ResetPasswordContract;
import com.ixdelio.antmall.data.api.MemberService;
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
 * MVP - Presenter - 重置密码
 */
public class ResetPasswordPresenter implements ResetPasswordContract.Presenter {

    /**
     * Must be an RxAppCompatActivity, because every request casts it for lifecycle binding.
     * showLoading is called on it before any null check, so the network methods need an attached
     * view.
     */
    private ResetPasswordContract.View view;

    public ResetPasswordPresenter(ResetPasswordContract.View view) {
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


   /**
    * Sends phone and password to changePayPassword after showing the loading message. Success and
    * failure follow the same path as the other two requests.
    */
   public void resetPassword(String phone, String password) {
       view.showLoading("校验中...");
       ApiClient.createService(MemberService.class).changePayPassword(phone, password)
           .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new ErrorHandlingSubscriber<BaseData>() {

               @Override
               protected void onApiError(ApiError error) {
                   if (view != null) {
                       view.hideLoading();
                   }
                   showToast(error.getMessage());
               }

               // All three requests share the same onSuccess callback, so the view gets no
               // indication of which one finished.
               @Override
               public void onNext(BaseData data) {
                   if(data.geterrcode() == 0){
                       if (view != null) {
                           view.onSuccess();
                       }
                   }else {
                       showToast(data.geterrmsg());
                   }

               }

               @Override
               public void onCompleted() {
                   if (view != null) {
                       view.hideLoading();
                   }
               }

           });
    }

    /**
     * Sends phone, old password and new password to resetPayPassword. It shares the same loading,
     * success and error handling as resetPassword.
     */
    public void changePasswordWithOld(String phone, String oldPwd, String newPwd) {
        view.showLoading("校验中...");
        ApiClient.createService(MemberService.class).resetPayPassword(phone, oldPwd, newPwd)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }


                    @Override
                    public void onNext(BaseData data) {
                        if(data.geterrcode() == 0){
                            if (view != null) {
                                view.onSuccess();
                            }
                        }else {
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }


                });
    }


    /**
     * Uses the application context, so toasts still work after the view has been detached.
     */
    public void showToast(String text) {
        ToastUtils.show(MApplication.getAppContext(), text);
    }

    /**
     * Sends only the account to checkPayPassword. Errcode 0 is reported through the same onSuccess
     * used by the password requests.
     */
    public void checkAccount(String account) {
        view.showLoading("校验中...");
        ApiClient.createService(MemberService.class).checkPayPassword(account)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }


                    @Override
                    public void onNext(BaseData data) {
                        if(data.geterrcode() == 0){
                            if (view != null) {
                                view.onSuccess();
                            }
                        }else {
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }


                });
    }


    /**
     * Null, empty or shorter than 6 characters fails with the not_null_deal_pwd string. For
     * example, "12345" (length 5) is rejected and "123456" passes. No upper limit and no character
     * rules are applied.
     */
    public boolean checkPasswordLength(String password) {
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(),R.string.not_null_deal_pwd));
            return false;
        }
        return true;
    }


}
