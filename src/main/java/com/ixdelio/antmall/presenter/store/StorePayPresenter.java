/*
 * Handles payment for an offline shop purchase on a view that is both an RxAppCompatActivity and
 * an Activity. requestWechatPay and requestAlipayOrder create a prepay order through
 * OfflineShopApi from a price, a pay amount and an out-trade id, and hand it to onWechatOrder or
 * onAlipayOrder. requestLineUpPay pays offline and reports onPayResult. requestAlipaySdk runs the
 * Alipay PayTask with an order string and reports onAlipayResult. Each network call is bound to
 * the activity until DESTROY, runs on the IO scheduler and calls back on the main thread, where a
 * zero errcode means success.
 */
package com.ixdelio.antmall.presenter.store;

import android.app.Activity;

import com.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.ixdelio.antmall.contract.store.PayTypeView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpIdEntity;
import com.ixdelio.antmall.data.entity.WXPayOrderInfoEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.hy.libs.utils.ToastUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StorePayPresenter implements PayTypeView.Presenter {

    /**
     * Typed as a callback but also used as the activity: requests cast it to RxAppCompatActivity,
     * and requestAlipaySdk casts it to Activity.
     */
    PayTypeView.PayTypeCallback view;

    public StorePayPresenter(PayTypeView.PayTypeCallback view){
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }


    /**
     * 获取微信预支付订单
     */
    public void requestWechatPay(float price, String payAmount, String outTradeId){
        // The progress shown here is hidden by the view itself; no subscriber in this method calls
        // hideLoading.
        view.showLoading("");
        // price, payAmount and outTradeId are sent as given together with the fixed value 4, and
        // createAlipayOrder sends the same four values.
        ApiClient.createService(OfflineShopApi.class)
                .createWxOrder(price,payAmount,outTradeId,4)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // On a transport error or a failed errcode the view receives null.
                        view.onWechatOrder(null);
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<WXPayOrderInfoEntity> data) {
                        // Both conditions are needed: a reply with errcode 0 but null data takes
                        // the failure branch, so the view gets null and the server message is
                        // shown.
                        if(data.geterrcode() == 0 && data.getData() != null){
                            view.onWechatOrder(data);
                        }else{
                            view.onWechatOrder(null);
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<WXPayOrderInfoEntity>)data);
                    }
                });
    }

    /**
     * 请求线下支付
     * @param physical_quantity
     * @param cpuser
     * @param order_id
     * @param out_trade_id
     */
    public void requestLineUpPay(float physical_quantity,String cpuser,String order_id,String out_trade_id){
        // Paired with hideLoading in onApiError and onCompleted, so the indicator is cleared on
        // each way the stream can end.
        view.showLoading("支付中...");
        ApiClient.createService(OfflineShopApi.class)
                .payOffline(physical_quantity, cpuser, order_id, out_trade_id)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                        view.onPayResult((BaseData)null);
                    }

                    // Both branches forward the reply as raw BaseData, so the view reads the
                    // errcode itself; a failure also shows the server message.
                    public void handleResult(BaseData<LineUpIdEntity> data) {
                        if(data.geterrcode() == 0){
                            view.onPayResult((BaseData)data);
                        }else{
                            showToast(data.geterrmsg());
                            view.onPayResult((BaseData)data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<LineUpIdEntity>)data);
                    }
                });
    }






    /**
     * 请求支付宝SDK支付
     * @param orderInfo
     */
    public void requestAlipaySdk(String orderInfo){
        // payV2 blocks until the Alipay flow returns, so the call is made inside an Observable
        // subscribed on the IO scheduler.
        Observable.create(new Observable.OnSubscribe<PayResult>(){
            @Override
            public void call(Subscriber<? super PayResult> subscriber) {
                // The view is cast to Activity because PayTask is constructed with one.
                Map<String, String> result = new PayTask((Activity) view).payV2(orderInfo, true);
                // The result map is wrapped in PayResult and emitted once before the stream
                // completes.
                subscriber.onNext(new PayResult(result));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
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
                        // Runs on the main thread because of observeOn, after the PayTask call has
                        // finished.
                        view.onAlipayResult(payResult);
                    }
                });
    }





    /**
     * Creates an Alipay order from the same inputs as requestWechatPay, but shows no loading
     * indicator.
     */
    public void requestAlipayOrder(float price, String payAmount, String outTradeId){
        ApiClient.createService(OfflineShopApi.class)
                .createAlipayOrder(price, payAmount, outTradeId, 4)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.onWechatOrder(null);
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<AlipayOrderInfoEntity> data) {
                        // Errcode 0 with null data only shows a toast, and the view gets no
                        // onAlipayOrder call.
                        if(data.geterrcode() == 0 && data.getData()!=null){
                            view.onAlipayOrder(data);
                        }else{
                            showToast(data.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<AlipayOrderInfoEntity>)data);
                    }
                });
    }








    /**
     * Uses the application context, so showing a toast does not depend on the view.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }






    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Clears the presenter's only reference to the view.
        view = null;
    }
}
