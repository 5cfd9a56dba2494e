/*
 * Loads a page of service coupons for a status value and hands it to the view. The view must be an
 * RxFragment, so the subscription ends on the fragment's DESTROY event. loadCoupons passes
 * mStatus, page and pageSize to MemberApi.getServiceCoupons, runs the call on an io thread and
 * handles the reply on the main thread. A zero errcode passes the PageEntity to
 * showServiceCoupons; other codes and API errors toast a message. Loading is hidden on error and
 * on completion.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.ServiceCouponContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.ServiceCouponEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceCouponPresenter implements ServiceCouponContract.ServiceCouponPresenter {
    private ServiceCouponContract.ServiceCouponView view;

    public ServiceCouponPresenter(ServiceCouponContract.ServiceCouponView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), message);
    }

    /**
     * mStatus, page and pageSize go to the API as given. This method does not show a loading
     * state; it only hides one.
     */
    public void loadCoupons(int mStatus, int page, int pageSize) {
        ApiClient.createService(MemberApi.class)
                .getServiceCoupons(mStatus, page, pageSize) //获取服务卷列表.
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<ServiceCouponEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData<PageEntity<ServiceCouponEntity>> data) {
                        // Success passes getData through without checking it for null, so the view
                        // receives null if the reply has no page.
                        if (data.geterrcode() == 0) {
                            if (view != null) {
                                view.showServiceCoupons(data.getData());//展示
                            }

                        } else {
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

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {
    }

    @Override
    public void detachView() {
        // Callbacks check view for null, so a reply after detach only toasts.
        view = null;
    }
}
