/*
 * Loads paged goods lists for an activity-hosted list screen, either by category and type or
 * through the search endpoint with sort parameters. Both loaders run the request on the io
 * scheduler, bind it to the activity's DESTROY event and hand the result to handleResult on the
 * main thread. A successful non-null page is stored in goodsPage and shown through showData. Other
 * outcomes only produce a toast, and loading is hidden on completion or on an API error.
 */
package com.ixdelio.antmall.presenter.shop;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.shop.ListContract;
import com.ixdelio.antmall.data.api.ShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;

public class GoodsPresenter  implements ListContract.Presenter {
    private  ListContract.ListView2 view;
    /**
     * Public, last page received from either loader; whichever response arrives last overwrites
     * it, and it keeps its previous value when a response has no data or an error code.
     */
    public PageEntity<GoodEntity> goodsPage ;
    public GoodsPresenter(ListContract.ListView2  view){
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    /**
     * Passes the arguments to getAntbeiGoods in the same order; the view is cast to
     * RxAppCompatActivity, so this needs an activity host and a non-null view at call time.
     */
    public void loadGoods(int cateId,int page,int pageSiz,int typ){
        ApiClient.createService(ShopApi.class)
                .getAntbeiGoods(cateId,page,pageSiz,typ)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(view != null)
                            view.hideLoading();
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<PageEntity<GoodEntity>> baseData) {
                        if(baseData.geterrcode() ==0){
                            // errcode 0 with null data counts as no results: the toast is shown
                            // but showData is not called, so the list on screen stays unchanged.
                            if(baseData.getData() != null){
                                goodsPage = baseData.getData();
                                if(view != null)
                                    view.showData(baseData.getData());
                            }else{
                                showToast("暂无数据");
                            }
                        }else{
                            // Business errors only toast errmsg; unlike CartPresenter, no errcode
                            // leads to gotoLogin.
                            showToast(baseData.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if(view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

    /**
     * Sorted variant using searchGoods; ps and pn are forwarded in that order after cat_id, then a
     * fixed string argument, then f and o. Result handling matches loadGoods.
     */
    public void loadGoodsWithSort(int cat_id,int ps,int pn,int f,int o){
        ApiClient.createService(ShopApi.class)
                .searchGoods(cat_id,ps,pn,"",f,o)
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(view != null)
                            view.hideLoading();
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<PageEntity<GoodEntity>> baseData) {
                        if(baseData.geterrcode() ==0){
                            if(baseData.getData() != null){
                                goodsPage = baseData.getData();
                                if(view != null)
                                    view.showData(baseData.getData());
                            }else{
                                showToast("暂无数据");
                            }
                        }else{
                            showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if(view != null)
                            view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseData) o);
                    }
                });
    }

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
        // After this, callbacks skip view updates but still toast, since showToast uses the
        // application context.
        view =null;
    }
}
