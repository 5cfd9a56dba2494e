/*
 * Submits a six-field form through MemberApi.withdrawMoney for a view defined by the logout
 * contract. submitForm shows a loading indicator, runs the request on the io scheduler and
 * delivers on the main thread. It is unsubscribed when the activity is destroyed. Error code 0
 * leads to the view's confirmLogout, while other codes and failed requests are toasted.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.LogoutContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;

public class SubmitPresenter implements LogoutContract.LogoutPresenter {

    /**
     * Cleared by detachView; submitForm needs it set, and it must be an RxAppCompatActivity,
     * because it is dereferenced and cast for the lifecycle binding.
     */
    private LogoutContract.LogoutView view;

    public SubmitPresenter(LogoutContract.LogoutView view) {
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
        this.view = null;
    }


    public void showToast(String remind) {
        ToastUtils.show(MApplication.getAppContext(), remind);
    }

    /***
     * 提交申请
     */
    public void submitForm(String logo, String name, String id_number, String view_passport_card, String view_burn_card, String view_mudi_card) {
        // hideLoading is called in onCompleted and in onApiError.
        view.showLoading("");
        // The six strings are forwarded in the order received, with no checks on them here.
        ApiClient.createService(MemberApi.class)
                .withdrawMoney(logo, name, id_number, view_passport_card, view_burn_card, view_mudi_card)
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData listBaseData) {

                        // Only code 0 calls confirmLogout. A non-zero code shows geterrmsg, and
                        // the view is only touched again when onCompleted hides the loading
                        // indicator.
                        if (listBaseData.geterrcode() == 0) {
                            view.confirmLogout();
                        } else {
                            showToast(listBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                });

    }

}
