/*
 * Fetches one AntBeiEntity for a queue entry and passes it to an AntBeiView, with a loading
 * indicator around the request. The view may be an RxAppCompatActivity or otherwise must be an
 * RxFragment, and the subscription is bound to that screen's DESTROY or DESTROY_VIEW event.
 * Results arrive on the main thread, where a non-zero errcode or an ApiError becomes a toast.
 */
package com.ixdelio.antmall.presenter.order;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.queue.AntBeiContract;
import com.ixdelio.antmall.data.api.LineUpApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AntBeiEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AntBeiPresenter implements AntBeiContract.AntBeiPresenter {


    private AntBeiContract.AntBeiView view;

    public AntBeiPresenter(AntBeiContract.AntBeiView view) {
        this.view = view;
    }



    @Override
    public void onCreate() {

    }

    public void loadAntBei(int lineUpId) {

        view.showLoading("");
        // Requests the entity through LineUpApi.cancelLineUp for lineUpId. In the binding below,
        // any view that is not an RxAppCompatActivity is cast to RxFragment, so a view of another
        // type fails with ClassCastException.
        Observable<BaseData<AntBeiEntity>> loadAntBeit = ApiClient.createService(LineUpApi.class).cancelLineUp(lineUpId);
        (view instanceof RxAppCompatActivity ? loadAntBeit.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : loadAntBeit.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<AntBeiEntity>>() {
            @Override
            protected void onApiError(ApiError apiError) {

                // The null check covers a view cleared by detachView; the toast still appears
                // because it uses the application context.
                if (view != null) {

                    view.hideLoading();
                }
                showToast(apiError.getMessage());
            }

            public void handleResult(BaseData<AntBeiEntity> data) {
                // Errcode 0 passes getData() to the view as it is, null included.
                if (data.geterrcode() == 0) {
                    view.showAntBei(data.getData());
                } else
                    showToast(data.geterrmsg());
            }

            @Override
            public void onCompleted() {

                // The indicator shown at the start is hidden here once the stream completes
                // normally.
                if (view != null) {

                    view.hideLoading();
                }
            }

            @Override
            public void onNext(BaseData<AntBeiEntity> data) {

                handleResult(data);
            }
        });
    }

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
    public void detachView() {

        // Clears the view; the null checks in onApiError and onCompleted rely on this.
        view = null;
    }
}
