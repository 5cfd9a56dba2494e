/*
 * Loads one page of mail messages and hands it to the list view. The request is bound to the
 * hosting activity's DESTROY event, runs on an IO thread and delivers its callbacks on the main
 * thread. A successful page with at least one message goes to showMessages, while errors and
 * failure codes become toasts. The loading state is hidden on both the error and the completion
 * path.
 */
package com.ixdelio.antmall.presenter.mine;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.MailMessageContract;
import com.ixdelio.antmall.data.api.MessageApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.MessageEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListPresenter implements MailMessageContract.Presenter {

    private MailMessageContract.MailMessageView view;

    public MessageListPresenter(MailMessageContract.MailMessageView view) {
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

    /**
     * page and rows are passed to the message API unchanged. The view must still be attached and
     * must be an RxAppCompatActivity, because it is cast for the lifecycle binding.
     */
    public void loadMessages(int page, int rows) {
        ApiClient.createService(MessageApi.class).getMessages(page, rows)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<MessageEntity>>>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<MessageEntity>> data) {
                        // With errcode 0 the page reaches the view only if its list is non-null
                        // and non-empty, so an empty page leaves the view as it was. onCompleted
                        // still hides the loading state in that case. getData() is read without a
                        // null check when the code is 0.
                        if(data.geterrcode() == 0){
                            if (view != null){
                                if(data.getData().getList() != null && !data.getData().getList().isEmpty()){
                                    view.showMessages(data.getData());
                                }
                            }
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


    /**
     * Uses the application context, so toasts can still be shown after the view has been detached.
     */
    public void showToast(String tip) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) tip);
    }



}
