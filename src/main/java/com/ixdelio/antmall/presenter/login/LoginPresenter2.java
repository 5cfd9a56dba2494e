/*
 * Drives the account flows of the bind screen: WeChat-account login, registration with or without
 * an open id, sending a registration code, and local checking of the registration form. Each
 * network call builds a MemberService through ApiClient, runs on the io scheduler, delivers on the
 * main thread and is tied to the view's activity so it stops at DESTROY, which requires the view
 * to be an RxAppCompatActivity. Results reach an ErrorHandlingSubscriber whose onNext casts to
 * BaseData and hands off to handleResponse, where errcode 0 means success. Every call reads the
 * shared view field, so calls must happen before detachView clears it.
 */
package com.ixdelio.antmall.presenter.login;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.BindContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.event.LoginSuccessEvent;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.login.LoginActivity;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.ixdelio.antmall.ui.login.LoginSupplyActivity;
import com.ixdelio.antmall.ui.login.RegisterActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds only the view reference and no request state, so nothing stops several requests from
 * running at once.
 */
public class LoginPresenter2 implements BindContract.BindPresenter {
    private BindContract.BindView view;

    public LoginPresenter2(BindContract.BindView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Sends the account with the fixed second argument 2 to wechatLogin. On success the token is
     * stored, a LoginSuccessEvent is posted and both login activities are finished. The account is
     * captured so the 1200 branch can hand it back to the view.
     */
    public void login(final String account) {
        ApiClient.createService(MemberService.class)
                .wechatLogin(account, 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<AccessToken>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void handleResponse(BaseData<AccessToken> response) {
                        // Success needs both errcode 0 and a non-null payload; errcode 0 with null
                        // data falls into the else branch and, not being 1200, shows the server
                        // message as a toast.
                        if (response.geterrcode() == 0&&response.getData()!=null) {
                            UserManager.save(response.getData());//把用户登录数据存到本地
                            // The event is posted only after the token has been saved, so its
                            // handlers run after the save.
                            EventBus.getDefault().post(new LoginSuccessEvent());
                            MApplication.getInstance().appManager.finishActivity(LoginActivity.class);
                            MApplication.getInstance().appManager.finishActivity(LoginIndexActivity.class);
                        } else {
                            // Errcode 1200 is the one code handled apart: instead of a toast, the
                            // view receives the account through showError.
                            if (response.geterrcode() == 1200) {
                                view.showError(account);
                            } else {
                                view.showToast(response.geterrmsg());
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // onNext gets an untyped Object; the raw cast to BaseData lets the generic
                        // handleResponse run, and any other emitted type would throw
                        // ClassCastException here.
                        handleResponse((BaseData) o);
                    }
                });
    }

    /**
     * Picks the endpoint by open_id: null or empty goes to plain register, which also sends
     * sharebuyerid, while any other value goes to wechatRegister with the open id and without
     * sharebuyerid. Both branches treat the result the same way.
     */
    public void register(final String login, String password, String code, String open_id, String nickname, String head_img,String sharebuyerid) {
        if (TextUtils.isEmpty(open_id)) {
            ApiClient.createService(MemberService.class)
                    .register(login, password, code, nickname, head_img,sharebuyerid)
                    .compose(((RxAppCompatActivity) view).<BaseData<AccessToken>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        public void handleResponse(BaseData<AccessToken> response) {
                            if (response.geterrcode() == 0) {
                                UserManager.save(response.getData());
                                // Keeps the plain login and password beside the token;
                                // BindPresenter.bindAccount later reads this password back through
                                // UserManager2.get().
                                UserManager2.save(new LoginInfo(login, password));
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                // Asks the app manager to finish the register, login-index and
                                // supply activities after a successful registration.
                                MApplication.getInstance().appManager.finishActivity(RegisterActivity.class);
                                MApplication.getInstance().appManager.finishActivity(LoginIndexActivity.class);
                                MApplication.getInstance().appManager.finishActivity(LoginSupplyActivity.class);
                            } else {
                                view.showToast(response.geterrmsg());
                            }
                        }

                        @Override
                        protected void onApiError(ApiError error) {
                            view.showToast(error.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseData) o);
                        }
                    });
        } else {
            // Open-id path; the result goes through the same success and failure steps as the
            // plain branch.
            ApiClient.createService(MemberService.class)
                    .wechatRegister(login, password, code, open_id, nickname, head_img)
                    .compose(((RxAppCompatActivity) view).<BaseData<AccessToken>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandlingSubscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        public void handleResponse(BaseData<AccessToken> response) {
                            if (response.geterrcode() == 0) {
                                UserManager.save(response.getData());
                                UserManager2.save(new LoginInfo(login, password));
                                EventBus.getDefault().post(new LoginSuccessEvent());
                                MApplication.getInstance().appManager.finishActivity(RegisterActivity.class);
                                MApplication.getInstance().appManager.finishActivity(LoginIndexActivity.class);
                                MApplication.getInstance().appManager.finishActivity(LoginSupplyActivity.class);
                            } else {
                                view.showToast(response.geterrmsg());
                            }
                        }

                        @Override
                        protected void onApiError(ApiError error) {
                            view.showToast(error.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleResponse((BaseData) o);
                        }
                    });
        }
    }

    /**
     * Resets the view's countdown before the request is sent, so it restarts even when the request
     * later fails. The argument named code is what goes to sendRegisterCode.
     */
    public void sendVerificationCode(String code) {
        view.resetCountdown();
        ApiClient.createService(MemberService.class)
                .sendRegisterCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    public void handleResponse(BaseData response) {
                        if (response.geterrcode() == 0) {
                            // Success uses the presenter's own toast with a fixed resource string,
                            // while a failure shows the server message through the view.
                            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.verification_code_put));
                        } else {
                            view.showToast(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    /**
     * 保证登录 数据的完整性
     */
    public boolean checkLoginInput(String account, String code, String password, String repeatPwd) {
        // Fields are checked in order and only the first failure is reported; flag turns true only
        // when every check passes. For example account "a" with code "" gives the
        // not_null_verification_code toast and false; all fields filled with repeatPwd "12345"
        // gives length 5, not 6, so the pay_pwd_need_six toast and false.
        boolean flag = false;
        if (TextUtils.isEmpty(account)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_login));
        } else if (TextUtils.isEmpty(code)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_verification_code));
        } else if (TextUtils.isEmpty(password)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_pwd));
        } else if (TextUtils.isEmpty(repeatPwd)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_pay_pwd));
        } else if (repeatPwd.length() != 6) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.pay_pwd_need_six));
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Toasts through the application context rather than the view, so it still works after
     * detachView.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) msg);
    }

    @Override
    public void detachView() {
        // Nothing sets the view again afterwards, so any further login, register or code request
        // needs a new presenter.
        view = null;
    }



}
