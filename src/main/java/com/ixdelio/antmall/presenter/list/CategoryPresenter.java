/*
 * Fetches the city list for the category screen and hands it to the bound CategoryView.
 * loadCategories builds the request through ApiClient and ties it to the hosting activity's
 * lifetime. It fetches on an IO thread and delivers replies on the main thread to an
 * ErrorHandlingSubscriber, which either shows the nested string lists or toasts the server's
 * message. The view given to the constructor must be an RxAppCompatActivity, because the request
 * is cast to one to bind its lifetime.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.CategoryContract.CategoryPresenterContract;
import com.ixdelio.antmall.contract.list.CategoryContract.CategoryView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryPresenter implements CategoryPresenterContract {
    /**
     * Set only by the constructor; detachView leaves it untouched, so it lives as long as the
     * presenter.
     */
    private CategoryView view;

    public CategoryPresenter(CategoryView view) {
        this.view = view;
    }

    public void loadCategories() {
        ApiClient.createService(OfflineShopApi.class)
                .getCityList(0)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<List<List<String>>>>() {
                    // Failure path: hide the spinner first, then toast the error text, so loading
                    // is not left showing.
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<List<List<String>>> listBaseData) {
                        // An errcode of 0 marks success; any other code shows the server's errmsg
                        // as a toast and leaves the view unchanged.
                        if (listBaseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showCityList(listBaseData.getData());
                            }
                        } else {
                            showToast(listBaseData.geterrmsg());
                        }

                    }

                    // Runs when the stream ends normally, so the spinner hides after both a
                    // success reply and a non-zero errcode reply.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    // Each emitted response is routed through handleResult.
                    @Override
                    public void onNext(BaseData<List<List<String>>> listBaseData) {
                        handleResult(listBaseData);
                    }
                });
    }

    /**
     * Uses MApplication's context rather than the view, so a toast needs no attached view.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void detachView() {
    }
}
