/*
 * Loads the three parts of a goods detail screen: a group-buy detail from OfflineShopApi, and a
 * goods detail and a page of comments from ShopService. Each loader follows the same pipeline. It
 * binds the request to the hosting activity until DESTROY, fetches on an IO thread, observes on
 * the main thread and passes each response through handleResult, where errcode 0 sends the data to
 * GoodsDetailView. The loaders are independent and can be called in any order, and none of them
 * shows or hides a loading indicator. detachView drops the view reference.
 */
package com.ixdelio.antmall.presenter.list;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.list.GoodsDetailContract.GoodsDetailPresenterContract;
import com.ixdelio.antmall.contract.list.GoodsDetailContract.GoodsDetailView;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AntGroupsEntity;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description：商品详情
 */
public class GoodsDetailPresenter implements GoodsDetailPresenterContract {
    /**
     * Set by the constructor and cleared by detachView; every request casts it to
     * RxAppCompatActivity to bind its lifetime.
     */
    private GoodsDetailView view;

    public GoodsDetailPresenter(GoodsDetailView view) {
        this.view = view;
    }

    /**
     * Fetches one group-buy by groupId and shows it with showGroupDetail; a non-zero errcode or an
     * ApiError becomes a toast.
     */
    public void loadGroupDetail(String groupId) {
        ApiClient.createService(OfflineShopApi.class).getGrouponDetail(groupId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<AntGroupsEntity>>() {
                    public void handleResult(BaseData<AntGroupsEntity> entity) {
                        if (entity.geterrcode() == 0) {
                            view.showGroupDetail(entity.getData());
                        } else {
                            showToast(entity.geterrmsg());
                        }
                    }

                    // Nothing to do on completion: no loading state is tied to this request.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<AntGroupsEntity> entity) {
                        handleResult(entity);
                    }
                });
    }

    /**
     * goodid and groupType go to getGoodDetail unchanged; on errcode 0 the GoodEntity goes to
     * showGoodDetail, otherwise errmsg is toasted.
     */
    public void loadGoodDetail(String goodid, int groupType) {
        ApiClient.createService(ShopService.class).getGoodDetail(goodid, groupType)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<GoodEntity>>() {
                    public void handleResult(BaseData<GoodEntity> entity) {
                        if (entity.geterrcode() == 0) {
                            view.showGoodDetail(entity.getData());
                        } else {
                            showToast(entity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<GoodEntity> entity) {
                        handleResult(entity);
                    }
                });
    }

    /**
     * size and page are passed to getGoodComments as given; for example, loadComments(id, 10, 2)
     * requests page 2 with size 10, and the PageEntity reply goes to showComments.
     */
    public void loadComments(String goodid, int size, int page) {
        ApiClient.createService(ShopService.class).getGoodComments(goodid, size, page)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<GoodsCommentEntity>>>() {
                    public void handleResult(BaseData<PageEntity<GoodsCommentEntity>> pageEntityBaseData) {
                        // Only errcode 0 reaches the view; any other code is dropped without a
                        // toast, unlike the other two loaders.
                        if (pageEntityBaseData.geterrcode() == 0) {
                            view.showComments(pageEntityBaseData.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A failed comment request is silent: no toast and no view call.
                    @Override
                    protected void onApiError(ApiError error) {

                    }

                    @Override
                    public void onNext(BaseData<PageEntity<GoodsCommentEntity>> pageEntityBaseData) {
                        handleResult(pageEntityBaseData);
                    }
                });
    }

    /**
     * Shared by all the callbacks; shows the message with MApplication's context, not the view's.
     */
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
    public void onCreate() {

    }

    /**
     * Clearing the reference lets the view be released; requests already running stay bound to the
     * activity's DESTROY event.
     */
    @Override
    public void detachView() {
        view = null;
    }
}
