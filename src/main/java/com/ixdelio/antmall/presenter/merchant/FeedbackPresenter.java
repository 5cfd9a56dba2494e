/*
 * Validates and sends a complaint or suggestion for a view that must be an RxAppCompatActivity.
 * The screen calls validate with name, phone and content, and on true calls submitFeedback.
 * submitFeedback posts those values and the feedbackPhone list to MemberApi.submitComplaint on an
 * io thread. A zero errcode calls showCancelDone; any other code or an API error toasts a message.
 * This presenter never shows the loading state itself but hides it on error and on completion.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ValidateUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.CancelContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter implements CancelContract.CancelPresenter {
    private CancelContract.CancelView view;

    public FeedbackPresenter(CancelContract.CancelView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), message);
    }


    /**
     * All arguments go to the API unchanged and are not re-checked here, so validate must run
     * first.
     */
    public void submitFeedback(String userName, String phone, String content, List<String> feedbackPhone) {
        ApiClient.createService(MemberApi.class)
                .submitComplaint(userName, phone, content, feedbackPhone)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void handleResult(BaseData data) {
                        if (data.geterrcode() == 0) {
                            if (view != null) {
                                view.showCancelDone();
                            }
                        } else {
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
     * 判断是否完整
     */
    public boolean validate(String name, String phone, String content) {
        // Stops at the first failed check: an empty name, then a phone rejected by
        // ValidateUtils.isMobile (the only phone check), then empty content.
        boolean valid = false;
        if (TextUtils.isEmpty(name)) {
            showToast("请先输入姓名");
        } else if (!ValidateUtils.isMobile(phone)) {
            showToast("手机号码输入不正确");
        } else if (TextUtils.isEmpty(content)) {
            showToast("请先输入投诉或建议内容");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Callbacks check view for null, so a reply that arrives after detach only toasts.
        view = null;
    }
}
