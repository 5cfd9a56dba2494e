/*
 * Fetches two values from the message service for a view that must also be an RxAppCompatActivity:
 * the unread message count and the sign-in status. Each request runs on the io scheduler, delivers
 * on the Android main thread and is unsubscribed when the activity is destroyed. A response with
 * errcode 0 goes to the view, while a non-zero errcode or an ApiError becomes a toast. Both result
 * handlers check the view for null before calling it, so results that arrive after detachView are
 * dropped.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.MessageContract;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.MessageNumberEntity;
import com.ixdelio.antmall.data.entity.StatusEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class MessagePresenter implements MessageContract.Presenter {

    /**
     * Set by the constructor and cleared by detachView; the handlers below skip view updates once
     * it is null.
     */
    private MessageContract.MessageView view;

    public MessagePresenter(MessageContract.MessageView view) {
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    public void loadMessageNumber(int userId) {
        // Precondition: view must be an attached RxAppCompatActivity, because it is cast to bind
        // the request to the activity's DESTROY event; a result arriving after destruction is not
        // delivered.
        ApiClient.createService(MessageApi.class).getUnreadMessageCount(userId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is untyped, so the payload is cast to the shape
                        // getUnreadMessageCount returns; a different body type would throw
                        // ClassCastException here.
                        handleMessageNumber((BaseData<MessageNumberEntity>) o);
                    }

                    public void handleMessageNumber(BaseData<MessageNumberEntity> data) {
                        // errcode 0 means success; a success with null data updates nothing and
                        // shows no toast.
                        if (data.geterrcode() == 0) {
                            if (view != null && data.getData() != null)
                                view.showMessageNumber(data.getData());
                        } else {
                            showToast(data.geterrmsg());
                        }
                    }
                });
    }


    /**
     * Uses the application context, so the toast can be shown even after detachView has cleared
     * the view.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public void checkStatus() {
        ApiClient.createService(MessageApi.class).getSignStatus(0)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError ex) {
                        showToast(ex.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleStatus((BaseData<StatusEntity>) o);
                    }

                    public void handleStatus(BaseData<StatusEntity> data) {
                        if (data.geterrcode() == 0) {
                            if (view != null && data.getData() != null) {
                                // Only status 0 triggers the sign prompt; any other status leaves
                                // the view unchanged.
                                if (data.getData().getStatus() == 0)
                                    view.showSignPrompt();
                            }
                        } else {
                            showToast(data.geterrmsg());
                        }
                    }
                });
    }
}
