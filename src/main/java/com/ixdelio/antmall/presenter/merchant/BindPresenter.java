/*
 * Binds a phone number to the signed-in account in two steps: sendCode asks MemberService to send
 * a code to the number, and bindAccount submits the number, the code and the password kept by
 * UserManager2. checkCodeInput validates the two fields in between. Both requests show a loading
 * message, run on io, report on the main thread and stop when the view's activity reaches DESTROY.
 * After a successful bind the stored LoginInfo takes the new number as its login.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StatusContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPresenter implements StatusContract.StatusPresenter {
    private StatusContract.StatusView view;

    public BindPresenter(StatusContract.StatusView view) {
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

    public void sendCode(String account) {
        // The view is used here without a guard, so sendCode must be called before detachView.
        view.showLoading("发送中...");
        ApiClient.createService(MemberService.class)
                .sendBindPhoneCode(account)
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData response) {
                        if (response.geterrcode() == 0) {
                            if (view != null) {
                                // On success the view's loadMore runs before the confirmation
                                // toast; both are skipped once the view is detached.
                                view.loadMore();
                                showToast("验证码已发送，请查收");
                            }
                        } else {
                            // Every non-zero errcode shows the same fixed failure text; the server
                            // message is not shown on this path.
                            showToast("验证码发送失败");
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    public boolean checkCodeInput(String account, String code) {
        boolean flag = false;
        // An empty number and one that fails ValidateUtils.isMobile share the not_null_login
        // message, while code only has to be non-empty. For example account "123" with code "9"
        // fails the mobile check and returns false.
        if (TextUtils.isEmpty(account) || ValidateUtils.isMobile((CharSequence) account) == false) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_login));
        } else if (TextUtils.isEmpty(code)) {
            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_code));
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Toasts through the application context, so messages still show after detachView.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    public void bindAccount(String account, String code) {
        view.showLoading("校验中...");
        // The password comes from UserManager2 at call time, the value LoginPresenter2.register
        // saved after registering.
        ApiClient.createService(MemberService.class)
                .bindPhone(account, code, UserManager2.get().getPassword())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData response) {
                        if (response.geterrcode() == 0) {
                            if (view != null) {
                                // Reads, edits and saves back the stored LoginInfo, so the saved
                                // password stays and only the login changes to the bound number.
                                LoginInfo info = UserManager2.get();
                                info.setLogin(account);
                                UserManager2.save(info);
                                view.showInitial();
                            }
                        } else {
                            showToast(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }
}
