/*
 * Loads one page of balance detail records and shows it in the detail view. loadDetailedItems
 * picks one of three member API endpoints by type, then runs the chosen request on the IO
 * scheduler, observes it on the main thread and binds it to the activity's DESTROY event. Results
 * pass through the shared view field, which detachView nulls. Callbacks check that field for null
 * before using it, and toasts use the application context.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.DetailedItemContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.DetailedItem;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 明细
 */
public class DetailedItemPresenter implements DetailedItemContract.DetailedItemPresenter {

    /**
     * Must be an RxAppCompatActivity, since loadDetailedItems casts it to bind the request to the
     * activity lifecycle.
     */
    private DetailedItemContract.DetailedItemView view;


    public DetailedItemPresenter(DetailedItemContract.DetailedItemView view) {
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


    /**
     * 获取明细
     */
    public void loadDetailedItems(int type, int p, int size) {
        Observable<BaseData<PageEntity<DetailedItem>>> observable;
        if (type==0){
            observable = ApiClient.createService(MemberApi.class).getAntbiDetails(p, size);
        }else if (type==1){
            observable = ApiClient.createService(MemberApi.class).getPurseDetails(p, size);
        }else {
            observable = ApiClient.createService(MemberApi.class).getAntbeiDetails(p, size);
        }

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<PageEntity<DetailedItem>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<DetailedItem>>>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<PageEntity<DetailedItem>> baseData) {
                        // errcode 0 delivers the page to the view, even if its data is null. Any
                        // other code shows the server's errmsg and leaves the view as it was.
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showDetailedItems(baseData.getData());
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

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
