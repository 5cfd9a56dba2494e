/*
 * Fetches one level of the region tree from the member API and hands the list to the
 * choose-address view. loadAddresses runs the request on the IO scheduler, delivers results on the
 * Android main thread and binds the subscription to the hosting activity's DESTROY event, so the
 * view must be an RxAppCompatActivity. The only shared state is the view reference, which
 * detachView clears. Every callback checks that reference for null before touching the view, while
 * toasts go through the application context and still show after detach.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.ChooseAddressContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.ChooseAddressEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter2 implements ChooseAddressContract.ChooseAddressPresenter {

    private ChooseAddressContract.ChooseAddressView view;

    public AddressPresenter2(ChooseAddressContract.ChooseAddressView view) {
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
        // Clearing the reference lets in-flight callbacks skip view updates; the request itself
        // keeps running until the activity's DESTROY event unsubscribes it.
        view = null;
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * level and parentId go to getRegions unchanged. A response with errcode 0 delivers its data
     * list, and any other code shows its errmsg instead. No loader is shown here; it is only
     * hidden on completion or on an API error.
     */
    public void loadAddresses(int level, String parentId) {
        ApiClient.createService(MemberApi.class).getRegions(level, parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<List<ChooseAddressEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<List<ChooseAddressEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<List<ChooseAddressEntity>> baseData) {
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showChooseAddresses(baseData.getData());
                            }
                        } else {
                            showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
