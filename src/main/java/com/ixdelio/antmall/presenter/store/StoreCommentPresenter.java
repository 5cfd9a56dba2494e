/*
 * Loads one page of a goods item's comments and passes it to a view that is also an RxFragment.
 * loadComments builds the request through ApiClient and ties it to the fragment's view lifecycle.
 * The request runs on the IO scheduler and its callbacks run on the main thread. A zero errcode
 * hands the page to showComments; a non-zero errcode or an ApiError shows a toast. The loading
 * indicator is hidden on completion or on error, and because detachView clears the view, the
 * callbacks test it for null first.
 */
package com.ixdelio.antmall.presenter.store;

import com.ixdelio.antmall.contract.store.StoreCommentContract;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.GoodsCommentEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.hy.libs.utils.ToastUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreCommentPresenter implements StoreCommentContract.Presenter{

    /**
     * Must also be an RxFragment, because loadComments casts it to bind the request to the
     * fragment lifecycle.
     */
    private StoreCommentContract.View view;

    public StoreCommentPresenter(StoreCommentContract.View view){
        this.view = view;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Uses the application context rather than the view, so it still works after detachView.
     */
    public void showToast(String msg){
        ToastUtils.show(MApplication.getAppContext(), msg);
    }


    //加载评论数据
    public void loadComments(String goodId,int page, int pageSize, int flag){
        // The flag value is sent unchanged, and DESTROY_VIEW unsubscribes the request when the
        // fragment's view is torn down.
        ApiClient.createService(ShopService.class)
                .getGoodCommentsWithFlag(goodId, page, pageSize, flag)
                .compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if(view != null){
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    public void handleResult(BaseData<PageEntity<GoodsCommentEntity>> data) {
                        if(data.geterrcode() == 0){
                            if(view!=null){
                                view.showComments(data.getData());
                            }
                        } else {
                            // A failed errcode only shows the server message; onCompleted still
                            // hides the loading indicator afterwards.
                            showToast(data.geterrmsg());
                        }


                    }

                    // RxJava ends a stream with either onCompleted or an error, not both, so the
                    // indicator is hidden here and in onApiError.
                    @Override
                    public void onCompleted() {
                        if(view!=null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(Object data) {
                        // Only the raw BaseData type is checked at runtime; the generic part of
                        // the cast is unchecked.
                        handleResult((BaseData<PageEntity<GoodsCommentEntity>>)data);
                    }
                });

    }



    @Override
    public void detachView() {
        view = null;
    }
}
