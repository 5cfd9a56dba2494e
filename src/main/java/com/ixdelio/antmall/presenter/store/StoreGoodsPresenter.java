/*
 * Drives a goods detail screen whose view is also an RxAppCompatActivity. It loads the goods
 * detail, loads a page of comments, and adds or removes the goods from the user's collection. Each
 * request is a ShopService call built by ApiClient and bound to the activity until DESTROY. It
 * runs on the IO scheduler and is observed on the main thread, where onNext casts the raw reply to
 * BaseData and passes it to handleResult. A zero errcode counts as success. For the two collection
 * calls, errcode 10000 also calls MApplication's gotoLogin. detachView clears the view.
 */
package com.ixdelio.antmall.presenter.store;

import com.ixdelio.antmall.contract.store.StoreGoodsContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodEntity;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.hy.libs.utils.ToastUtils;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreGoodsPresenter implements StoreGoodsContract.Presenter{

    /**
     * Package-private, and must also be an RxAppCompatActivity, since every request casts it to
     * bind its lifecycle.
     */
    StoreGoodsContract.View view;

    public StoreGoodsPresenter(StoreGoodsContract.View view){
        this.view = view;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    /**
     * 取消收藏
     * @param goodId
     */
    public void cancelCollect(String goodId){
        ApiClient.createService(ShopService.class)
                .cancelCollection(goodId)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        // The second argument tells the view which action finished: 1 for
                        // cancelling here, 0 for adding in collect. For example, a failed cancel
                        // reports onCollectResult(false, 1).
                        view.onCollectResult(false, 1);
                    }

                    // On a non-zero errcode the view is told first and the message is shown next;
                    // the login redirect follows only for errcode 10000.
                    public void handleResult(BaseData data) {
                        if(data.geterrcode() == 0){
                            view.onCollectResult(true,1);
                            showToast("取消收藏成功");
                        }else{
                            view.onCollectResult(false, 1);
                            showToast(data.geterrmsg());
                            // 10000: 需要重新登录
                            if(data.geterrcode() == 10000){
                                 MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    // Nothing to do on completion, because no loading indicator is shown for
                    // collection calls.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData)data);
                    }
                });
    }


    /**
     * 收藏
     * @param goodId
     * @param type
     */
    public void collect(String goodId, int type){
        ApiClient.createService(ShopService.class)
                .addCollection(goodId, type)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        view.onCollectResult(false, 0);
                    }

                    // Same outcome mapping as cancelCollect, except the action code is 0 and, on
                    // failure, the toast comes before the view callback.
                    public void handleResult(BaseData data) {
                        if(data.geterrcode() == 0){
                            view.onCollectResult(true, 0);
                            showToast("收藏成功");
                        }else{
                            showToast(data.geterrmsg());
                            view.onCollectResult(false, 0);
                            if(data.geterrcode() == 10000){
                               MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData)data);
                    }
                });
    }



    /**
     * 加载评论数据
     * @param goodId
     * @param page
     * @param pageSize
     */
    public void loadComments(String goodId, int page,int pageSize){
        // Comments are shown only on a zero errcode; an ApiError or any other errcode leaves the
        // view unchanged and shows no message.
        ApiClient.createService(ShopService.class)
                .getGoodComments(goodId, page, pageSize)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {

                    }

                    public void handleResult(BaseData<PageEntity<GoodsCommentEntity>> data) {
                        if(data.geterrcode() == 0){
                            view.showComments(data.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<PageEntity<GoodsCommentEntity>>)data);
                    }
                });
    }





    /**
     * showAll is sent to getGoodDetail as given. The detail goes to showGoods on success;
     * otherwise only a toast appears.
     */
    public void loadGoods(String goodId, int showAll){
        ApiClient.createService(ShopService.class)
                .getGoodDetail(goodId, showAll)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<GoodEntity> data) {
                        if(data.geterrcode() == 0){
                            view.showGoods(data.getData());
                        } else {
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object data) {
                        handleResult((BaseData<GoodEntity>)data);
                    }
                });
    }



    /**
     * Uses the application context, so toasts do not depend on the view still being attached.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }



    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Drops the presenter's only reference to the activity.
        view = null;
    }
}
