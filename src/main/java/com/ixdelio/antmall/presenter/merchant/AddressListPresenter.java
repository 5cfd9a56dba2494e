/*
 * Fetches the member's shipping addresses for an address-list screen and pushes them into the
 * attached view. loadAddressList shows a loading indicator and runs getAddresses on the io
 * scheduler. It delivers the result on the main thread and stops listening when the hosting
 * activity is destroyed. A zero error code hands the list to showAddresses; any other code, or a
 * failed request, ends in a toast.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.AddressListContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AddressListPresenter implements AddressListContract.AddressListPresenter {

    /**
     * Set by the constructor and cleared by detachView, so onApiError and onCompleted check it for
     * null in case detachView runs before a response arrives.
     */
    private AddressListContract.AddressListView view;

    public AddressListPresenter(AddressListContract.AddressListView view) {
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
        view = null;
    }


    public void showToast(String remind) {
        // Goes through the application context rather than the view, so it works even after the
        // view has been set to null.
        ToastUtils.show(MApplication.getAppContext(), remind);
    }

    //获取收货地址列表
    public void loadAddressList() {
        // Must be called while a view is attached, because the view is dereferenced here and cast
        // to RxAppCompatActivity in the chain below.
        view.showLoading("");
        // bindUntilEvent(DESTROY) unsubscribes once the activity is destroyed, so no callback runs
        // against a finished screen; the cast requires the view to be an RxAppCompatActivity.
        ApiClient.createService(MemberApi.class)
                .getAddresses()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<List<AddressEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<List<AddressEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<List<AddressEntity>> listBaseData) {

                        // Error code 0 is the only success case: code 0 with three entries passes
                        // all three to showAddresses, while a non-zero code toasts geterrmsg and
                        // showAddresses is not called.
                        if (listBaseData.geterrcode() == 0) {
                            if (null != view) {
                                view.showAddresses(listBaseData.getData());
                            }
                        } else {
                            showToast(listBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The loading indicator is hidden here on normal completion and in
                        // onApiError on failure, which covers both ways the stream can end.
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }
}
