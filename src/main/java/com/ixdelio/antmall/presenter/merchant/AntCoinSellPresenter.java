/*
 * Sends one MemberApi.buyAntbi request for a given amount and, on errcode 0, passes the returned
 * AntCoinSellEntity to the view's showCoinSell. The request runs on the io scheduler, reports on
 * the main thread and is bound to the view's activity until DESTROY, so the view must be an
 * RxAppCompatActivity.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.ixdelio.antmall.contract.mine.CoinSellContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.AntCoinSellEntity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AntCoinSellPresenter implements CoinSellContract.CoinSellPresenter {
    CoinSellContract.CoinSellView view;

    public AntCoinSellPresenter(CoinSellContract.CoinSellView view) {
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

    }

    /**
     * The amount is passed to buyAntbi unchanged; no range or sign check happens here.
     */
    public void sellAntCoin(float amount) {
        ApiClient.createService(MemberApi.class)
                .buyAntbi(amount)
                .compose(((RxAppCompatActivity) view).<BaseData<AntCoinSellEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    public void handleResponse(BaseData<AntCoinSellEntity> response) {
                        // Only errcode 0 reaches showCoinSell; other codes and API errors route
                        // their message to this class's showToast.
                        if (response.geterrcode() == 0) {
                            view.showCoinSell(response.getData());
                        } else {
                            showToast(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    public void showToast(String msg) {
    }
}
