/*
 * Starts WeChat and Alipay top-ups and runs the Alipay client payment for a pay view. requestWxPay
 * and requestAlipay send the recharge amount to MemberService and hand the returned order info to
 * the view. alipayPay takes an order string, runs the Alipay SDK call off the main thread and
 * passes the wrapped PayResult to showAlipayResult. The view must be an RxAppCompatActivity for
 * requestWxPay and an Activity for alipayPay, because each of those methods casts it.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.app.Activity;

import com.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.ixdelio.antmall.contract.mine.PayContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 微信支付、支付宝支付 实现类
 */
public class PayPresenter implements PayContract.PayPresenter {

    /**
     * Set once by the constructor; no method in this class reassigns it.
     */
    PayContract.PayView view;

    public PayPresenter(PayContract.PayView view) {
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

    }

    public void onPayResult(String msg) {

    }

    /**
     * 微信支付
     */
    public void requestWxPay(float rechargeMoney) {
        // Shows the loading indicator before asking the server for a WeChat order.
        view.showLoading("");

        // The first argument is passed as null and the amount as a string: String.valueOf(10.5f)
        // gives "10.5" and String.valueOf(10f) gives "10.0".
        ApiClient.createService(MemberService.class)
                .makeWxPay(null,
                        String.valueOf(rechargeMoney))
                .compose(((RxAppCompatActivity) view).<BaseData<WXPayOrderInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<WXPayOrderInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // On failure the view receives a null order, and the error text is passed
                        // to onPayResult.
                        view.showWxPayOrder(null);
                        onPayResult(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<WXPayOrderInfoEntity> dataBaseData) {

                        // Success needs both error code 0 and non-null data, so code 0 with null
                        // data still falls through to onPayResult with geterrmsg.
                        if (dataBaseData.geterrcode() == 0 && dataBaseData.getData() != null) {
                            view.showWxPayOrder(dataBaseData);
                        } else {
                            onPayResult(dataBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 支付宝 充值
     */
    public void requestAlipay(float rechargeMoney) {
        // This request is not composed with bindUntilEvent, so it does not need the view to be an
        // RxAppCompatActivity.
        ApiClient.createService(MemberService.class)
                .makeAlipayPay(null,
                        String.valueOf(rechargeMoney))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<AlipayOrderInfoEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.showWxPayOrder(null);
                        onPayResult(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<AlipayOrderInfoEntity> dataBaseData) {

                        // Same success rule as the WeChat path; a valid order goes to
                        // showAlipayOrder.
                        if (dataBaseData.geterrcode() == 0 && dataBaseData.getData() != null) {
                            view.showAlipayOrder(dataBaseData);
                        } else {
                            onPayResult(dataBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * 支付宝 支付
     */
    public void alipayPay(final String orderInfo) {
        // payV2 blocks and must not run on the main thread, so it runs inside a subscription moved
        // to rx.schedulers.Schedulers.io().
        Observable<PayResult> observable = Observable.create(new Observable.OnSubscribe<PayResult>() {
            @Override
            public void call(Subscriber<? super PayResult> subscriber) {
                // PayTask needs an Activity, so the view is cast here; this body runs on the io
                // thread chosen by subscribeOn below.
                PayTask alipay = new PayTask((Activity) view);
                // payV2 returns the result as a map of string fields, which PayResult wraps before
                // it reaches the view.
                Map<String, String> payResult = alipay.payV2(orderInfo, true);
                subscriber.onNext(new PayResult(payResult));
                subscriber.onCompleted();
            }
        });

        observable.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from payV2 or the PayResult wrapper are swallowed; the view gets no result
                    // in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PayResult aliPayResult) {

                        // Runs on the main thread because of observeOn, so the view can update its
                        // UI directly.
                        view.showAlipayResult(aliPayResult);
                    }
                });
    }
}
