/*
 * Submits a new avatar and nickname for the member profile, and checks each field separately.
 * updateProfile shows a loader, sends the request on the IO scheduler, delivers the result on the
 * main thread and binds it to the activity's DESTROY event, so the view must be an
 * RxAppCompatActivity. The validators are independent of updateProfile: they only toast and return
 * a boolean.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.SubmitContract;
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

public class ProfileEditPresenter implements SubmitContract.SubmitPresenter {

    private SubmitContract.SubmitView view;

    public ProfileEditPresenter(SubmitContract.SubmitView view) {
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

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * None of the callbacks check view for null, so the activity must stay attached until the
     * request finishes. On errcode 0 a success toast appears and showSubmitSuccess is called, and
     * the loader is then hidden in onCompleted.
     */
    public void updateProfile(String avatar, String nickname) {
        view.showLoading("修改信息中...");
        ApiClient.createService(MemberApi.class).updateProfile(avatar, nickname)
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            showToast("修改成功");
                            view.showSubmitSuccess();
                        } else {
                            showToast(baseData.geterrmsg());
                            // session expired
                            if (baseData.geterrcode() == 10000) {
                                // The server's message has already been toasted when the app is
                                // sent to login.
                                MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one shows the toast and
     * returns false. Any other string passes, including a whitespace-only one such as " ".
     */
    public boolean validateAvatar(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            showToast("修改头像不能为空");
            return false;
        }
        return true;
    }

    /**
     * Same rule as validateAvatar, applied to the nickname with its own message.
     */
    public boolean validateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            showToast("修改昵称不能为空");
            return false;
        }
        return true;
    }
}
