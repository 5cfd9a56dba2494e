/*
 * Runs the payment and coin-sale requests for a coin-purchase screen and reports each outcome
 * through the View2 callbacks. payWeChat and payAlipay ask the server for an order at a given
 * price, and payAlipaySdk hands an order string to the Alipay PayTask. sellAntCoin posts the price
 * and returns the unwrapped result. Every chain does its work on the io scheduler, delivers on the
 * main thread, and stops at the activity's DESTROY event.
 */
package com.ixdelio.antmall.presenter.mine;

import android.app.Activity;

import com.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.ixdelio.antmall.contract.mine.AntCoinBuyContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter implements AntCoinBuyContract.Presenter {

    /**
     * The view is also the host activity: every request casts it to RxAppCompatActivity or
     * Activity, so the constructor must get such an object or the first call throws
     * ClassCastException.
     */
    AntCoinBuyContract.View2 view;

    public PayPresenter(AntCoinBuyContract.View2 view) {
        this.view = view;
    }

    /**
     * The lifecycle hooks do nothing; there are no stored subscriptions to release, because every
     * chain already ends at the activity's DESTROY event.
     */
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

    }


    /**
     * The price goes to the server as text, so 9.9f is sent as "9.9". On success the whole
     * BaseData wrapper goes to showWeChatOrder, which is expected to take the order from there.
     */
    public void payWeChat(float price) {
        view.showLoading("");
        // bindUntilEvent(DESTROY) cuts the stream once the activity is destroyed, so no callback
        // reaches a view that is gone.
        ApiClient.createService(MemberService.class).makeWxPay(null, String.valueOf(price))
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<WXPayOrderInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // On an API error the view gets a null order, so showWeChatOrder must
                        // accept null and end its loading state on its own.
                        view.showWeChatOrder(null);
                        showError(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<WXPayOrderInfoEntity> entity) {
                        // Success needs both errcode 0 and non-null data. An errcode of 0 with
                        // null data still takes the failure branch and hides the loading
                        // indicator.
                        if (entity.geterrcode() == 0 && entity.getData() != null) {
                            view.showWeChatOrder(entity);
                        } else {
                            view.hideLoading();
                            showError(entity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    public void showError(String error) {
        // errors are currently not shown
    }

    /**
     * payV2 runs the Alipay flow and returns only when it ends, so it runs on the io scheduler.
     * Its result map is wrapped in PayResult and passed to showPayResult on the main thread.
     */
    public void payAlipaySdk(final String orderInfo) {
        Observable.create(new Observable.OnSubscribe<PayResult>() {
            @Override
            public void call(Subscriber<? super PayResult> sub) {
                // PayTask is built with the view cast to Activity.
                PayTask alipay = new PayTask((Activity) view);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                sub.onNext(new PayResult(result));
                sub.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .compose(((RxAppCompatActivity) view).<PayResult>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayResult payResult) {
                        view.showPayResult(payResult);
                    }
                });
    }

    /**
     * Follows the same request and check as payWeChat, with a success sent to showAlipayOrder. No
     * loading indicator is shown here.
     */
    public void payAlipay(float price) {
        ApiClient.createService(MemberService.class).makeAlipayPay(null, String.valueOf(price))
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<AlipayOrderInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.showWeChatOrder(null);
                        showError(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<AlipayOrderInfoEntity> entity) {
                        if (entity.geterrcode() == 0 && entity.getData() != null) {
                            view.showAlipayOrder(entity);
                        } else {
                            showError(entity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The price goes to buyAntbi as a float, not as text. On success only the unwrapped data
     * reaches showSellResult.
     */
    public void sellAntCoin(float price) {
        ApiClient.createService(MemberApi.class).buyAntbi(price)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<AntCoinSellEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showError(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<AntCoinSellEntity> entity) {
                        if (entity.geterrcode() == 0 && entity.getData() != null) {
                            view.showSellResult(entity.getData());
                        } else {
                            showError(entity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }



}
