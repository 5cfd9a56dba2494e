/*
 * Requests the member configuration with argument 0 and reports only problems. A transport error
 * or a non-zero errcode becomes a toast, while a successful reply is not passed on to the view.
 * The request runs on an IO thread with callbacks on the main thread, and the view is used only to
 * hide the loading state.
 */
package com.ixdelio.antmall.presenter.mine;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.ConfigContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfigPresenter implements ConfigContract.Presenter {

    private ConfigContract.View view;

    public ConfigPresenter(ConfigContract.View mView) {
        this.view = mView;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String tip) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) tip);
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

    /**
     * This request is not bound to an activity lifecycle, so its callbacks can run after
     * detachView. Every access to the view is therefore guarded by a null check.
     */
    public void loadConfig() {
        ApiClient.createService(MemberService.class).getConfig(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData data) {
                        // Only a failure code leads to visible output; with errcode 0 the returned
                        // data is ignored.
                        if(data.geterrcode() != 0){
                            showToast(data.geterrmsg());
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
