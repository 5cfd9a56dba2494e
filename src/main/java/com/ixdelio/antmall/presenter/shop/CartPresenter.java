/*
 * Drives the shopping-cart screen: each public method calls a ShopApi endpoint on the io
 * scheduler, delivers the result on the Android main thread and forwards it to the held view. Each
 * subscription is tied to the host's lifecycle through RxLifecycle, so it is dropped when the
 * screen is destroyed. Each response arrives as Object in onNext, is cast to BaseData and routed
 * to handleResult, where errcode 0 means success. The view field is shared by all callbacks and
 * set to null by detachView.
 */
package com.ixdelio.antmall.presenter.shop;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.shop.ShopCartContract;
import com.ixdelio.antmall.data.api.ShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CartPresenter implements ShopCartContract.Presenter{
    /**
     * Set in the constructor and cleared by detachView; the lifecycle casts below also require it
     * to be an RxAppCompatActivity or an RxFragment, otherwise they throw ClassCastException.
     */
    ShopCartContract.View view;
    public CartPresenter(ShopCartContract.View v){
        view = v;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Requests the cart with the access token read from UserManager at call time.
     */
    public void loadCart(int page){
        Observable obs = ApiClient.createService(ShopApi.class)
                .getCart(UserManager.get().getAccess_token());
        // 根据宿主类型绑定生命周期
        if(view instanceof  RxAppCompatActivity)
            obs =obs.compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY));
        else
            obs =obs.compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        obs.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {

                    }

                    public void handleResult(BaseData<List<ShopCartItemEntity>> baseData) {
                        // Items are shown only when errcode is 0, the list is non-null and the
                        // view is still attached; any other response changes nothing on screen.
                        if(baseData.geterrcode() == 0 && baseData.getData() != null && view != null){
                            view.showCartItems(baseData.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so each emission is cast back to BaseData here
                        // before reaching handleResult.
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * Toasts through the application context, so it does not depend on the view.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(),(CharSequence) msg);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Only loadCart's result callback checks for null, so it alone stops updating the UI after
        // this.
        view = null;
    }

    /**
     * Shows a loading message, then adds the item; the lifecycle cast assumes an
     * RxAppCompatActivity host, so a fragment view throws ClassCastException here.
     */
    public void addToCart(String key,String version,int qta,int ply){
        view.showLoading("正在加入购物车...");
        ApiClient.createService(ShopApi.class)
                .addToCart(key,version,qta,ply)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                        view.setAddToCartResult(false);
                    }

                    public void handleResult(BaseData baseData) {
                        if(baseData.geterrcode() ==0){
                            showToast("加入购物车成功...");
                            view.setAddToCartResult(true);
                        }else{
                            showToast(baseData.geterrmsg());
                            view.setAddToCartResult(false);
                            // errcode 10000 also calls gotoLogin on the application instance,
                            // after the failure has been reported to the view.
                            if(baseData.geterrcode() == 10000)
                                MApplication.getInstance().gotoLogin();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Loading is hidden on completion, so both success and business-error
                        // responses clear it after handleResult has run.
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }



    /**
     * Deletes all given cart ids in one request; the list is copied to a String array, and the
     * lifecycle binding is chosen by host type as in loadCart.
     */
    public void deleteCartItems(List<String> cart_ids){
        view.showLoading("正在删除...");
        Observable obs = ApiClient.createService(ShopApi.class)
                .deleteCartItems(cart_ids.toArray(new String[cart_ids.size()]));
        if(view instanceof  RxAppCompatActivity)
            obs =obs.compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY));
        else
            obs =obs.compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        obs.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                        view.setDeleteResult(false);
                    }

                    public void handleResult(BaseData baseData) {
                        if(baseData.geterrcode() ==0){
                            showToast("删除购物车成功...");
                            view.setDeleteResult(true);
                        }else{
                            showToast(baseData.geterrmsg());
                            view.setDeleteResult(false);
                            // Same session rule as addToCart: 10000 calls gotoLogin.
                            if(baseData.geterrcode() == 10000)
                                MApplication.getInstance().gotoLogin();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }
}
