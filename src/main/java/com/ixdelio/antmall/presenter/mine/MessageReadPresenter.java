/*
 * Marks one mail message as read on the server. The request is bound to the hosting activity's
 * DESTROY event, runs on an IO thread and calls back on the main thread. Nothing is sent to the
 * view on success beyond hiding the loading state; errors and non-zero errcodes are shown as
 * toasts.
 */
package com.ixdelio.antmall.presenter.mine;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.MailMessageDetailContract;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageReadPresenter implements MailMessageDetailContract.Presenter {

    private MailMessageDetailContract.MailMessageDetailView view;

    public MessageReadPresenter(MailMessageDetailContract.MailMessageDetailView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String tip) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) tip);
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

    private final String markReadText = "标记为已读";

    /**
     * id is passed to the message API unchanged. The view must be an attached RxAppCompatActivity,
     * because it is cast for the lifecycle binding before the request starts.
     */
    public void markAsRead(int id) {
        ApiClient.createService(MessageApi.class).markMailRead(id)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null){
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // Errcode 0 produces no toast and no view callback; only onCompleted then
                        // hides the loading state.
                        if(data.geterrcode() != 0){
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
