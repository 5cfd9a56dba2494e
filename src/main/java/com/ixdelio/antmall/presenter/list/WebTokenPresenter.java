/*
 * Refreshes the user's access token for a view hosted by an RxAppCompatActivity. refreshToken
 * shows a loading message, then runs a blocking Retrofit call inside Observable.create on the io
 * scheduler. When errcode is 0 it saves the returned token through UserManager, and it delivers
 * the result on the main thread. On both outcomes the view gets hideLoading, and it receives
 * showToken with the data on success or with null on any failure.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.Logger;
import com.ixdelio.antmall.contract.list.WebTokenContract;
import com.ixdelio.antmall.data.cache.LoginApi;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;

public class WebTokenPresenter implements WebTokenContract.Presenter {
    /**
     * Set by the constructor and cleared by detachView.
     */
    WebTokenContract.View view;

    public WebTokenPresenter(WebTokenContract.View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    public void refreshToken(final String userId, final String token, final String key) {
        // Loading is shown before subscribing, so it stays visible for the whole network call;
        // view must be attached at this point.
        view.showLoading("用户刷新中...");
        // The token request is executed synchronously on the subscription thread
        Observable.create(new Observable.OnSubscribe<BaseData<AccessToken>>() {
            @Override
            public void call(Subscriber<? super BaseData<AccessToken>> subscriber) {
                Logger.log("WebTokenPresenterImpl", "into call()");
                Response<BaseData<AccessToken>> response;
                try {
                    // execute() blocks, which is why the call sits inside OnSubscribe and runs on
                    // the io scheduler; the raw result is cast to the typed Response, and any
                    // exception it throws falls into the catch below.
                    response = (Response<BaseData<AccessToken>>) LoginApi.fetchAccessToken(userId, token, key).execute();
                    if (response.isSuccessful()) {
                        Logger.log("WebTokenPresenterImpl", "isSuccessful");
                        BaseData<AccessToken> baseData = response.body();
                        // Only a zero errcode saves the token and emits it; every failure path
                        // signals an error to the subscriber.
                        if (baseData.geterrcode() == 0) {
                            // The token is saved before onNext, so it is already stored when
                            // showToken runs.
                            UserManager.save(baseData.getData());
                            subscriber.onNext(baseData);
                            subscriber.onCompleted();
                        } else {
                            // Failure paths are delivered through onError on the main thread.
                            subscriber.onError(new Exception("token refresh failed"));
                        }
                    } else {
                        subscriber.onError(new Exception("token refresh failed"));
                    }
                } catch (Exception e) {
                    // Exceptions thrown while handling the response are caught here too (for
                    // example a null body makes geterrcode throw), so they also end in onError.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseData<AccessToken>>() {
            @Override
            public void onCompleted() {
                // Loading is hidden here after a successful emission, or in onError on failure.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log("WebTokenPresenterImpl", "onError()");
                view.hideLoading();
                // null tells the view that the refresh failed; showToken with data is sent only
                // from onNext.
                view.showToken(null);
            }

            @Override
            public void onNext(BaseData<AccessToken> baseData) {
                Logger.log("WebTokenPresenterImpl", "onNext()");
                Logger.log("WebTokenPresenterImpl", "baseData :" + baseData.getData().toString());
                view.showToken(baseData);
            }
        });
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
