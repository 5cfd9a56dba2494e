/*
 * Handles the payment step for a mall order on a view that is both an RxAppCompatActivity and an
 * Activity. requestWechatPay and requestAlipayOrder ask MemberService for payment parameters and
 * hand them to onWechatOrder or onAlipayOrder. requestPay pays the order through ShopService and
 * reports onPayResult. requestAlipaySdk runs the Alipay PayTask with an order string and reports
 * onAlipayResult. Each network call is bound to the activity until DESTROY, runs on the IO
 * scheduler and calls back on the main thread, where a zero errcode means success. The methods
 * share no state except the view field, which detachView clears.
 */
package com.ixdelio.antmall.presenter.store;

import android.app.Activity;

import com.alipay.PayResult;
import com.alipay.sdk.app.PayTask;
import com.ixdelio.antmall.contract.store.PayMethodView;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AlipayOrderInfoEntity;
import com.ixdelio.antmall.data.entity.BaseData;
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

public class StoreOrderPayPresenter implements PayMethodView.Presenter{

    /**
     * Cast to RxAppCompatActivity in each request and to Activity in requestAlipaySdk, so the view
     * must be both.
     */
    PayMethodView.View view;

    public StoreOrderPayPresenter(PayMethodView.View view){
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }


    /**
     * 获取微信支付参数
     * @param orderId
     */
    public void requestWechatPay(String orderId){
        view.showLoading("");
        ApiClient.createService(MemberService.class)
                .makeWxPay(orderId, null)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // A transport error reports null, and the view hides the loading for it; a
                        // failed errcode only shows a toast, after onNext has hidden the loading.
                        view.onWechatOrder(null);
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<WXPayOrderInfoEntity> data) {
                        // Success needs both a zero errcode and a non-null payload. A reply with
                        // errcode 0 but no data falls to the toast branch, and the view gets no
                        // onWechatOrder call.
                        if(data.geterrcode() == 0 && data.getData() != null){
                            view.onWechatOrder(data);
                        }else{
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        // Hiding the indicator before handleResult means every server reply clears
                        // it, whichever branch handleResult then takes.
                        view.hideLoading();
                        handleResult((BaseData<WXPayOrderInfoEntity>)data);
                    }
                });
    }


    /**
     * 网络请求付款
     * @param orderId
     * @param type
     */
    public void requestPay(String orderId, int type, float lon, float lat, String msg){
        // The indicator is cleared by onApiError on failure and by onCompleted after a reply, so
        // each path ends with it hidden.
        view.showLoading("支付中...");
        ApiClient.createService(ShopService.class)
                .payOrder(orderId, type, lon, lat, msg)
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

                    // Both branches forward the reply, so the view decides from its errcode what
                    // to do; a non-zero errcode also shows the server message first.
                    public void handleResult(BaseData data) {
                        if (data.geterrcode() == 0) {
                            view.onPayResult((BaseData)data);
                        } else {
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
                        handleResult((BaseData)data);
                    }
                });
    }








    /**
     * 获取支付宝支付订单
     */
    public void requestAlipayOrder(String orderId){
        // Unlike requestWechatPay, this request shows no loading indicator.
        ApiClient.createService(MemberService.class)
                .makeAlipayPay(orderId, null)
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
                        // As with the WeChat reply, errcode 0 with null data only shows a toast.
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
     * 请求支付宝SDK支付
     * @param orderInfo
     */
    public void requestAlipaySdk(String orderInfo){

        // payV2 blocks until the payment flow returns, so it is wrapped in an Observable and run
        // on the IO scheduler instead of the main thread.
        Observable.create(new Observable.OnSubscribe<PayResult>(){
            @Override
            public void call(Subscriber<? super PayResult> subscriber) {
                    // The view is cast to Activity here because PayTask is constructed with one.
                    Map<String, String> result = new PayTask((Activity) view).payV2(orderInfo, true);
                    // The raw result map is wrapped in PayResult before it reaches the view.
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
                        // Delivered on the main thread by observeOn, so the view may update its UI
                        // directly.
                        view.onAlipayResult(payResult);
                    }
                });

    }



    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Uses the application context, so it does not touch the view.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
