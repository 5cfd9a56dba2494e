/*
 * Loads refund-coin records for an order into a CoinBackView from one of two LineUpApi endpoints:
 * getLineUpRebates for loadCoinBack and getAntbeiRebates for loadCoinBackDetail. Both methods bind
 * to the view's lifecycle in the same way, run on IO and deliver on the main thread. Both feed the
 * list into the same showCoinBacks call. Neither method calls showLoading; they only hide loading
 * when they finish or fail.
 */
package com.ixdelio.antmall.presenter.order;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.queue.CoinBackContract;
import com.ixdelio.antmall.data.api.LineUpApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AntCoinBackEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 退币记录  Presenter
 */

public class AntCoinBackPresenter implements CoinBackContract.CoinBackPresenter {


    /**
     * Set by the constructor and set to null by detachView; onApiError and onCompleted check it
     * for null.
     */
    private CoinBackContract.CoinBackView view;

    public AntCoinBackPresenter(CoinBackContract.CoinBackView view) {
        this.view = view;
    }



    @Override
    public void onCreate() {

    }

    /**
     * Requests rebate records for orderId through getLineUpRebates.
     */
    public void loadCoinBack(int orderId) {

        // An RxAppCompatActivity view binds to ActivityEvent.DESTROY. Anything else is cast to
        // RxFragment and binds to FragmentEvent.DESTROY_VIEW, so the view must be one of the two.
        Observable<BaseData<List<AntCoinBackEntity>>> loadCoinBack = ApiClient.createService(LineUpApi.class).getLineUpRebates(orderId);
        (view instanceof RxAppCompatActivity ? loadCoinBack.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : loadCoinBack.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<List<AntCoinBackEntity>>>() {
            @Override
            protected void onApiError(ApiError apiError) {

                // The toast is shown before the null check, so it still appears after detachView.
                showToast(apiError.getMessage());
                if (view != null){

                    view.hideLoading();
                }
            }

            public void handleResult(BaseData<List<AntCoinBackEntity>> data) {
                // Errcode 0 passes the list as returned, null or empty included, straight to
                // showCoinBacks.
                if (data.geterrcode() == 0) {
                    view.showCoinBacks(data.getData());
                } else
                    showToast(data.geterrmsg());
            }

            @Override
            public void onCompleted() {

                // Hides loading after a normal completion, if the view is still attached.
                if (view != null){

                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<List<AntCoinBackEntity>> data) {

                handleResult(data);
            }
        });
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onStart() {


    }

    /**
     * 获取退币记录
     */
    public void loadCoinBackDetail(int orderId) {
        // Same pipeline as loadCoinBack but through getAntbeiRebates; the result goes to the same
        // showCoinBacks, so the view receives both kinds alike.
        Observable<BaseData<List<AntCoinBackEntity>>> loadAntBeit = ApiClient.createService(LineUpApi.class).getAntbeiRebates(orderId);
        (view instanceof RxAppCompatActivity ? loadAntBeit.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : loadAntBeit.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<List<AntCoinBackEntity>>>() {
            @Override
            protected void onApiError(ApiError apiError) {

                // The toast comes first and does not depend on the view being attached.
                showToast(apiError.getMessage());
                if (view != null){

                    view.hideLoading();
                }

            }

            public void handleResult(BaseData<List<AntCoinBackEntity>> data) {
                if (data.geterrcode() == 0) {
                    view.showCoinBacks(data.getData());
                } else
                    showToast(data.geterrmsg());
            }

            @Override
            public void onCompleted() {

                if (view != null){

                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<List<AntCoinBackEntity>> data) {

                handleResult(data);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {

        // Clears the view so the null checks above skip view calls afterwards.
        view = null;
    }
}
