/*
 * Fetches one order's detail for an activity view and shows it, with a loading indicator around
 * the request. loadOrderDetail shows the indicator, then sends getOrderDetail through ApiClient,
 * bound to the activity until DESTROY. The reply is handled on the main thread: a zero errcode
 * with data goes to showOrderDetail, while a non-zero errcode or an ApiError shows a toast. The
 * indicator is hidden in onCompleted or onApiError, whichever ends the stream.
 */
package com.ixdelio.antmall.presenter.store;

import com.ixdelio.antmall.contract.store.OrderDetailContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.order.OrderDetailEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.hy.libs.utils.ToastUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreOrderDetailPresenter implements OrderDetailContract.Presenter{

    /**
     * Must also be an RxAppCompatActivity, because loadOrderDetail casts it for lifecycle binding.
     */
    private OrderDetailContract.View2 view;

    public StoreOrderDetailPresenter(OrderDetailContract.View2 view){
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    /**
     * 加载订单详情
     * @param orderId
     */
    public void loadOrderDetail(String orderId){
        // Called before the request with no null check, so the view must be attached when loading
        // starts.
        view.showLoading("数据获取中...");
        ApiClient.createService(ShopService.class)
                .getOrderDetail(orderId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {

                        if(view != null){
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<OrderDetailEntity> data) {
                        if(data.geterrcode() == 0){
                            // A successful reply with null data shows nothing and no toast, and
                            // onCompleted still hides the indicator.
                            if(data.getData()!=null){
                                if(view != null){
                                    view.showOrderDetail(data.getData());
                                }

                            }
                        }else{
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<OrderDetailEntity>)data);
                    }
                });
    }



    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }


    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // After this, the callbacks skip their view updates but still show toasts.
        view = null;
    }
}
