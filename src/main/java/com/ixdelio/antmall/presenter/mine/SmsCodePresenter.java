/*
 * Handles the SMS step of recovering a pay password: it sends a code to a phone, validates the
 * phone and code locally, and asks the server to verify the code. Both requests show a loading
 * message, are bound to the hosting activity's DESTROY event, run on an IO thread and call back on
 * the main thread. The view reacts through startCountdown after a send and onSuccess after a
 * verification. Loading is hidden on whichever ending path the stream takes.
 */
package com.ixdelio.antmall.presenter.mine;

import android.text.TextUtils;

import com.hy.libs.utils.ValidateUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.SmsCodeContract;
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
 * MVP - Presenter - 获取短信验证码
 */
public class SmsCodePresenter implements SmsCodeContract.Presenter {

    private SmsCodeContract.View view;

    public SmsCodePresenter(SmsCodeContract.View view) {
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

    //发送验证码
    public void sendSmsCode(String phone) {
        // showLoading runs before the cast and before any null check, so the view must be attached
        // and be an RxAppCompatActivity.
        view.showLoading("发送中...");
        ApiClient.createService(MemberService.class).sendFindPayCode(phone)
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

                    // On errcode 0 both the countdown and the confirmation toast sit inside the
                    // view check, so neither happens once the view is detached. Any other code
                    // shows a fixed failure text instead of the server's errmsg.
                    @Override
                    public void onNext(BaseData data) {
                        if(data.geterrcode() == 0){
                            if (view != null) {
                                view.startCountdown();
                                    showToast("验证码已发送，请查收");
                            }
                        }else {
                            showToast("验证码发送失败");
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

    //校验手机号和验证码
    public boolean checkSmsInput(String phone, String smsCode) {
        // A phone that is empty or rejected by ValidateUtils.isMobile produces the not_null_login
        // message. The code is checked only after the phone passes. An empty code produces
        // not_null_code, and the code's length and content are not checked.
        if (TextUtils.isEmpty(phone) || !ValidateUtils.isMobile((CharSequence) phone)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_login));
            return false;
        } else if (TextUtils.isEmpty(smsCode)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_code));
            return false;
        }
        return true;
    }


    /**
     * Toasts go through the application context rather than the view, so they work after
     * detachView.
     */
    public void showToast(String text) {
        ToastUtils.show(MApplication.getAppContext(), text);
    }

    /**
     * Sends phone and code to checkCode after showing the loading message; callers are expected to
     * have passed checkSmsInput first.
     */
    public void verifySmsCode(String phone, String smsCode) {
        view.showLoading("校验中...");
        ApiClient.createService(MemberService.class).checkCode(phone, smsCode)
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
                        // Errcode 0 calls onSuccess only if the view is still attached. Any other
                        // code shows the server's errmsg, and the loading state is hidden either
                        // way.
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




}
