/*
 * Loads three category lists for a fragment-hosted screen: top-level categories, a second-level
 * list and a hot list, each from its own ShopApi endpoint called with 0. Each load runs on the io
 * scheduler, is bound to the fragment's DESTROY_VIEW event and delivers on the main thread to
 * handleResult. Every callback checks view for null, because detachView can clear it while a
 * request is in flight. Failures show a toast and hide the loading indicator; onCompleted hides it
 * too, so hideLoading can run twice for one request.
 */
package com.ixdelio.antmall.presenter.shop;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.shop.CategoryContract;
import com.ixdelio.antmall.data.api.ShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodsOneCateEntity;
import com.ixdelio.antmall.data.entity.GoodsTwoCateEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CategoryPresenter implements CategoryContract.Presenter{
    /**
     * Must be a non-null RxFragment when a load starts, because each load dereferences and casts
     * it to bind the request lifecycle; after detachView it is null.
     */
    private CategoryContract.View view;

    public CategoryPresenter(CategoryContract.View  view){
        this.view = view;
    }

    @Override
    public void onCreate() {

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
        view =null;
    }

    public void loadSubCategories(){
        // subscribeOn comes before the lifecycle binding here; RxJava honours the first
        // subscribeOn wherever it sits, so the request still runs on io.
        ApiClient.createService(ShopApi.class).getAntbeiCategories(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if(view != null)
                            view.hideLoading();
                    }

                    public void handleResult(BaseData<List<GoodsTwoCateEntity>> baseData) {
                        if(baseData.geterrcode() == 0){
                            // On success the data is passed on even if null or empty; the view
                            // handles rendering it.
                            if(view != null)
                                view.showSubCategories(baseData.getData());
                        }else{
                            showToast(baseData.geterrmsg());
                            if(view != null){
                                // A business error still calls showSubCategories, with null,
                                // before hiding loading.
                                view.showSubCategories(null);
                                view.hideLoading();
                            }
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
     * Fetches the hot list via getHotCategories and hands it to showHotCategories; the flow
     * mirrors loadSubCategories.
     */
    public void loadSubCategoryList(){
        ApiClient.createService(ShopApi.class).getHotCategories(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if(view != null)
                            view.hideLoading();
                    }

                    public void handleResult(BaseData<List<GoodsTwoCateEntity>> baseData) {
                        if(baseData.geterrcode() == 0){
                            if(view != null)
                                view.showHotCategories(baseData.getData());
                        }else{
                            showToast(baseData.geterrmsg());
                            if(view != null){
                                view.showHotCategories((List<GoodsTwoCateEntity>) null);
                                view.hideLoading();
                            }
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
     * Fetches top-level categories; unlike the other two loaders it forwards them only when the
     * list is non-null and non-empty.
     */
    public void loadTopCategories(){
        ApiClient.createService(ShopApi.class).getCategories(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if(view != null)
                            view.hideLoading();
                    }

                    public void handleResult(BaseData<List<GoodsOneCateEntity>> baseData) {
                        if(baseData.geterrcode() == 0 ){
                            if(baseData.getData() != null && baseData.getData().size()>0){
                                if(view != null)
                                    view.showCategories(baseData.getData());
                            }else{
                                // An empty or missing list only hides loading, so the view keeps
                                // what it showed before; for example, data of size 0 ends here and
                                // showCategories is not called.
                                if(view != null)
                                    view.hideLoading();
                            }
                        }else{
                            showToast(baseData.geterrmsg());
                            if(view != null)
                                view.hideLoading();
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
}
