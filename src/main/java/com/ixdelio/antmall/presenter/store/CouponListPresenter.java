/*
 * Loads coupons from the member API and passes them to a view that is either an activity or a
 * fragment. Both load methods build the request through ApiClient and bind it to the view's
 * lifecycle. They run the call on the io scheduler and deliver results on the Android main thread
 * through an ErrorHandlingSubscriber. The view field is shared with those callbacks; detachView
 * clears it, and each callback checks for null before touching the view. Toasts still appear after
 * a detach because they use the application context. A non-zero errcode or an API error ends in a
 * toast rather than a view update.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.CouponContract.CouponListContract;
import com.ixdelio.antmall.contract.store.CouponContract.CouponView;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.data.entity.mine.CouponEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListPresenter implements CouponListContract {

    /**
     * Set by the constructor and cleared by detachView, so callbacks from requests still running
     * must test it for null.
     */
    private CouponView view;

    public CouponListPresenter(CouponView view) {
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

    /**
     * Requests already in flight keep running after this; their callbacks skip the view but can
     * still show toasts.
     */
    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Uses the application context instead of the view, so it works after detachView has nulled
     * the view.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * Passes status, page and pageSize unchanged to getCoupons. This method never shows a loading
     * indicator itself, but it hides one on completion or on an API error.
     */
    public void loadCoupons(int status,int page, int pageSize) {
        Observable<BaseData<PageEntity<CouponEntity>>> observable =
                ApiClient.createService(MemberApi.class).getCoupons(status,page, pageSize);
        // the view is either an activity or a fragment
        if (view instanceof RxAppCompatActivity) {
            // bindUntilEvent ends the subscription when the activity reaches DESTROY, so no
            // callback fires into a destroyed screen.
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            // Every view that is not an RxAppCompatActivity is cast to RxFragment here. The
            // subscription is dropped at DESTROY_VIEW, when the fragment's view hierarchy goes
            // away, even though the fragment itself may live on.
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        // The network call runs on the io scheduler, and every callback below runs on the main
        // thread, where view methods may be called.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // ErrorHandlingSubscriber hands values over as Object, so they are cast
                        // back to the type the observable was declared with.
                        onResult((BaseData<PageEntity<CouponEntity>>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void onResult(BaseData<PageEntity<CouponEntity>> result) {
                        // errcode 0 marks success and the page goes to the view. Any other code
                        // shows the server's errmsg instead. In both cases the loading indicator
                        // is left to onCompleted.
                        if (result.geterrcode() == 0) {
                            if (view != null)
                                view.showCoupons(result.getData());
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    // Hides loading on the error path as well, then shows the error's message.
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Uses the same pipeline as loadCoupons but asks getCouponsByItems for the coupons of the
     * given goods ids. Results land in the same showCoupons, so the view cannot tell which of the
     * two requests produced a page.
     */
    public void loadCouponsByIds(int[] goods_ids) {
        Observable<BaseData<PageEntity<CouponEntity>>> observable =
                ApiClient.createService(MemberApi.class).getCouponsByItems(goods_ids);
        // The same activity-or-fragment lifecycle binding as in loadCoupons.
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<PageEntity<CouponEntity>>) o);
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void onResult(BaseData<PageEntity<CouponEntity>> result) {
                        if (result.geterrcode() == 0) {
                            if (view != null)
                                view.showCoupons(result.getData());
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }
                });
    }


}
