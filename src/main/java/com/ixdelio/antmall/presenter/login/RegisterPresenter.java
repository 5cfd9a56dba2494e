/*
 * Runs a forgot-password flow for an AccountView. It validates the form locally, asks
 * MemberService to send a reset code to a phone, and submits phone, code and new password through
 * forgetPassword. Both requests cast the view to RxAppCompatActivity, run on the IO scheduler,
 * report back on the main thread and stop at that activity's DESTROY event. Results reach the view
 * as toasts or as showSending and hideSending calls, and detachView clears the view reference.
 */
package com.ixdelio.antmall.presenter.login;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.AccountContract;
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
 * desc   : 忘记密码
 */

public class RegisterPresenter implements AccountContract.AccountPresenter {


    /**
     * Set by the constructor and set to null by detachView; the request callbacks call it without
     * checking.
     */
    private AccountContract.AccountView view;

    public RegisterPresenter(AccountContract.AccountView view) {
        this.view = view;
    }



    @Override
    public void onCreate() {

    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String phone) {

        // hideSending is called before the request goes out, whatever its outcome turns out to be.
        view.hideSending();
        // The view must be an RxAppCompatActivity for this cast, and the subscription ends when
        // that activity is destroyed.
        ApiClient.createService(MemberService.class).sendForgetCode(phone).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError apiError) {

                        view.showToast(apiError.getMessage());
                    }

                    public void handleResult(BaseData data) {
                        // On errcode 0, the verification_code_put string is shown through the
                        // presenter's own toast; any other code shows the server errmsg through
                        // the view.
                        if (data.geterrcode() == 0) {

                            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.verification_code_put));
                        } else
                            view.showToast(data.geterrmsg());
                    }

                    // Nothing happens on completion, so within this method the sending state
                    // changes only through hideSending above.
                    @Override
                    public void onCompleted() {



                    }

                    @Override
                    public void onNext(BaseData data) {

                        handleResult(data);
                    }
                });
    }

    /**
     * 注册
     */
    public void register(String phone, String code, String pwd) {


        // No input checks happen here; validateRegisterInput is the separate check. Phone, code
        // and pwd go unchanged to forgetPassword.
        ApiClient.createService(MemberService.class).forgetPassword(phone, code, pwd).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError apiError) {

                        view.showToast(apiError.getMessage());
                    }

                    public void handleResult(BaseData data) {
                        // Errcode 0 calls the view's showSending; any other code shows errmsg.
                        if (data.geterrcode() == 0) {

                            view.showSending();
                        } else {

                            view.showToast(data.geterrmsg());
                        }
                    }

                    // This request manages no loading state, so completion needs no action.
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onNext(BaseData data) {

                        handleResult(data);

                    }
                });
    }

    /**
     * 验证输入框
     */
    public boolean validateRegisterInput(String phone, String code, String pwd, String cpwd) {
        // Checks phone, code, pwd and cpwd for emptiness in that order, then checks that cpwd
        // equals pwd. Only the first failure is toasted, and true means every check passed. The
        // phone is checked only for emptiness, not format. For example, pwd "abc" with cpwd "abd"
        // passes the emptiness checks and ends with confirm_pwd_not_same.
        boolean validate = false;

        if (TextUtils.isEmpty(phone)) {

            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_login));

        } else if (TextUtils.isEmpty(code)) {

            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_verification_code));
        } else if (TextUtils.isEmpty(pwd)) {

            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_pwd));
        } else if (TextUtils.isEmpty(cpwd)) {

            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_confirm_pwd));
        } else if (!cpwd.equals(pwd)) {

            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.confirm_pwd_not_same));
        } else {
            validate = true;
        }

        return validate;
    }

    @Override
    public void onStart() {


    }

    /**
     * Uses the application context, so it works without the view.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {

        // Drops the view reference; pending callbacks here still call view directly.
        view = null;
    }
}
