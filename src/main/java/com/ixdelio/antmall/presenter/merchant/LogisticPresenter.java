/*
 * Looks up shipment tracking for one tracking number and shows it in the logistics view.
 * loadLogistic sends the number to findLogistics, binds the request to the hosting activity's
 * DESTROY event, runs it on the IO scheduler and delivers the result on the main thread. The view
 * field is the only state. detachView nulls it, and each callback checks it before calling the
 * view, while toasts go through the application context.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.LogisticContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.order.LogisticEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LogisticPresenter implements LogisticContract.LogisticPresenter {

    private LogisticContract.LogisticView view;

    public LogisticPresenter(LogisticContract.LogisticView view) {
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
        // After this, callbacks stop updating the view, but toasts still appear.
        view = null;
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * The view must be an RxAppCompatActivity for the lifecycle binding cast. A response with
     * errcode 0 passes its entity to showLogistic; otherwise its errmsg is toasted. The loader is
     * hidden on completion or on an API error, but this method never shows it.
     */
    public void loadLogistic(String trackingNumber) {
        ApiClient.createService(MemberApi.class).findLogistics(trackingNumber)
                .compose(((RxAppCompatActivity) view).<BaseData<LogisticEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<LogisticEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<LogisticEntity> baseData) {
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showLogistic(baseData.getData());
                            }
                        } else {
                            showToast(baseData.geterrmsg());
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
