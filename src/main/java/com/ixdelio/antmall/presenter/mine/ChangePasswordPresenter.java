/*
 * Validates a change of login password and submits it to the member service, keeping the locally
 * cached login record in step with the server. The view calls checkPasswordInput first and calls
 * changePassword only if it returned true. The request runs on an IO thread and its callbacks come
 * back on the main thread. A reply with errcode 0 shows a toast, writes the new password into the
 * cached LoginInfo and notifies the view; every other outcome ends in a toast. All callbacks share
 * the view field, which detachView clears.
 */
package com.ixdelio.antmall.presenter.mine;

import android.text.TextUtils;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.ChangePasswordContract;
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

/**
 * 修改登录密码
 */
public class ChangePasswordPresenter implements ChangePasswordContract.Presenter {

    /**
     * Must be an RxAppCompatActivity, because changePassword casts it to bind the request to the
     * activity lifecycle; it is null after detachView.
     */
    private ChangePasswordContract.View view;

    public ChangePasswordPresenter(ChangePasswordContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Reads, modifies and saves back the cached login record. It runs only after the server
     * accepted the change, so the stored password never gets ahead of the server's.
     */
    private void saveLocalPassword(String newPwd){
        LoginInfo loginInfo = UserManager2.get();
        loginInfo.setPassword(newPwd);
        UserManager2.save(loginInfo);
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

    public void showToast(String tip) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) tip);
    }

    /**
     * Call this only while the view is attached, since the view is cast and asked for a DESTROY
     * binding. That binding drops the request when the activity is destroyed, so no callback
     * reaches it afterwards. No loading state is shown here, but one is hidden on both ending
     * paths.
     */
    public void changePassword(String oldPwd, final String newPwd) {
        ApiClient.createService(MemberService.class).resetPassword(oldPwd, newPwd)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    // Loading is hidden here as well as in onCompleted, because a stream ends in
                    // either an error or completion, never both.
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // Errcode 0 means success. Any other code shows the server's errmsg and
                        // leaves the stored password unchanged.
                        if(data.geterrcode() == 0){
                            showToast("密码修改成功");
                            saveLocalPassword(newPwd);
                            view.onSuccess();
                        }else {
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
     * The checks run in order and only the first failure is toasted. For example, old "a1", new
     * "a1", confirm "a1" passes the empty and match checks and fails on new equal to old.
     * TextUtils.isEmpty counts null as empty.
     */
    public boolean checkPasswordInput(String oldPwd, String newPwd, String confirmPwd) {
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("原密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(newPwd)) {
            showToast("新密码不能为空");
            return false;
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showToast("确认密码不能为空");
            return false;
        } else if (!TextUtils.equals(newPwd, confirmPwd)) {
            showToast("两次密码不相同");
            return false;
        } else if (TextUtils.equals(newPwd, oldPwd)) {
            showToast("新旧密码不能相同");
            return false;
        }
        return true;
    }



}
