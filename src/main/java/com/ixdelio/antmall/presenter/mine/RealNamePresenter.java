/*
 * Drives identity verification by real name. checkRealNameInput rejects empty fields, loadUserInfo
 * fetches the member's current info for display, and submitRealName sends a name and ID number for
 * checking. Both requests are bound to the hosting activity's DESTROY event, run on an IO thread
 * and call back on the main thread. Errcode 0 leads to showUserInfo or onSuccess; errors and other
 * codes become toasts. Loading is hidden on whichever ending path the stream takes.
 */
package com.ixdelio.antmall.presenter.mine;

import android.text.TextUtils;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.IdentityAuthContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealNamePresenter implements IdentityAuthContract.Presenter {

    /**
     * Must be an RxAppCompatActivity, because both requests cast it for lifecycle binding; it is
     * null after detachView.
     */
    private IdentityAuthContract.View view;

    public RealNamePresenter(IdentityAuthContract.View mView) {
        this.view = mView;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String tip) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) tip);
    }

    /**
     * Only checks for emptiness; null or "" in either field fails. The name is checked first, so
     * with both empty only the name message appears. The ID number's format is not checked here.
     */
    public boolean checkRealNameInput(String name, String idCard) {
        if (TextUtils.isEmpty(name)) {
            showToast("真实姓名不能为空");
            return false;
        } else if (TextUtils.isEmpty(idCard)) {
            showToast("身份证号不能为空");
            return false;
        }
        return true;
    }

    /**
     * Requests user info with argument 0. Call this only while the view is attached, since the
     * view is cast before the request is made.
     */
    public void loadUserInfo() {
        ApiClient.createService(MemberApi.class).getUserInfo(0)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<UserInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }


                    // On errcode 0 the returned UserInfoEntity goes straight to the view. Unlike
                    // the loading calls, this access has no null check, so it relies on the
                    // DESTROY binding having kept the callback alive only while the activity
                    // exists.
                    @Override
                    public void onNext(BaseData<UserInfoEntity> data) {
                        if(data.geterrcode() == 0){
                            view.showUserInfo(data.getData());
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
     * The two arguments go to checkIdCard unchanged; callers are expected to have passed
     * checkRealNameInput first. No loading state is shown here.
     */
    public void submitRealName(String name, String idCard) {
        ApiClient.createService(MemberService.class).checkIdCard(name, idCard)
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


                    // Success only notifies the view. The same onSuccess is used regardless of
                    // what the server returned in data.
                    @Override
                    public void onNext(BaseData data) {
                        if(data.geterrcode() == 0){
                            view.onSuccess();
                        }else {
                            showToast(data.geterrmsg());
                        }                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                });
    }



}
