/*
 * Asks the server for coin exchange figures and passes them to a rate view. loadRate fetches the
 * current rate, and loadAntCoinSell fetches the sell result for a given amount of money. Each
 * method builds its own request, so they can be called in either order. Both run on the io
 * scheduler, deliver on the main thread and are bound to the activity's DESTROY event. Both send
 * failures and non-zero codes to an application-context toast, and neither shows or hides a
 * loading indicator.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.RateContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.RateDataEntity;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;

public class AntCoinPresenter implements RateContract.RatePresenter {

    /**
     * Cleared by detachView; it must be an RxAppCompatActivity whenever a load method runs,
     * because each one casts it to bind the request to the activity lifecycle.
     */
    private RateContract.RateView view;

    public AntCoinPresenter(RateContract.RateView view) {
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


    // 获取兑付蚂蚁币数量
    public void loadAntCoinSell(float money) {
        // The money value is sent unchanged to sellAntbi. compose sits before subscribeOn here,
        // which does not change when the lifecycle binding unsubscribes.
        ApiClient.createService(MemberApi.class)
                .sellAntbi(money)
                .compose(((RxAppCompatActivity) view).<BaseData<AntCoinSellEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<AntCoinSellEntity>>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<AntCoinSellEntity> listBaseData) {

                        if (listBaseData.geterrcode() == 0) {
                            // Error code 0 passes the AntCoinSellEntity to showCoinSellRate; any
                            // other code shows geterrmsg instead.
                            view.showCoinSellRate(listBaseData.getData());
                        } else {
                            showToast(listBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }


    // 获取兑付蚂蚁币比例
    public void loadRate() {
        // getAntbiRate is called with a fixed argument of 0 rather than a value from the caller.
        ApiClient.createService(MemberApi.class)
                .getAntbiRate(0)
                .compose(((RxAppCompatActivity) view).<BaseData<RateDataEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<RateDataEntity>>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<RateDataEntity> listBaseData) {

                        if (listBaseData.geterrcode() == 0) {
                            // Error code 0 passes the rate entity to showRate; any other code
                            // toasts geterrmsg and showRate is not called.
                            view.showRate(listBaseData.getData());
                        } else {
                            showToast(listBaseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
    public void showToast(String remind) {
        // Uses the application context rather than the view, so it does not depend on the view
        // field being non-null.
        ToastUtils.show(MApplication.getAppContext(), remind);
    }
}
