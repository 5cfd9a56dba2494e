/*
 * Loads the state of a store application, plus related images and store details, from the member
 * API and hands each result to a store-apply view. Every request follows one pattern. It calls the
 * endpoint on the io scheduler, observes on the main thread and binds to the activity's DESTROY
 * event. It then passes the data to the view when the error code is 0, or toasts the server
 * message otherwise. loadApplyProcessFirst, Second and Third differ only in the endpoint and all
 * report through showApplyProcess, so only the method the caller invoked tells which step's status
 * came back. uploadImage fetches audit images by type, and loadMyStore fetches an existing store's
 * details.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.StoreApplyContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;

public class ApplyProgressPresenter implements StoreApplyContract.StoreApplyPresenter {

    /**
     * Set by the constructor and cleared by detachView; onApiError and onCompleted check it for
     * null because detachView may run before a response arrives.
     */
    private StoreApplyContract.StoreApplyView view;

    public ApplyProgressPresenter(StoreApplyContract.StoreApplyView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
    }


    //获取授权牌照图片
    public void uploadImage(int typeId) {
        // Sends typeId to getAuditImages, a read, and passes the returned ImageEntity to showImage
        // when the error code is 0. No showLoading precedes it, but hideLoading is still called
        // when the request ends.
        ApiClient.createService(MemberApi.class)
                .getAuditImages(typeId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<ImageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<ImageEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ImageEntity> detailDataEntity) {
                        if (detailDataEntity.geterrcode() == 0) {
                            view.showImage(detailDataEntity.getData());
                        } else {
                            showToast(detailDataEntity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Calling hideLoading here and in onApiError covers both ways the request
                        // can end.
                        if (null != view) {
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
        view = null;
    }


    public void showToast(String remind) {
        ToastUtils.show(MApplication.getAppContext(), remind);
    }


    //加载还未申请邦定的用户提交联盟店驿站申请的进程
    public void loadApplyProcessFirst() {
        // Shows the loading indicator before the request; onCompleted or onApiError hides it,
        // depending on how the stream ends.
        view.showLoading("");
        // The fixed argument 0 is passed unchanged to getApplyShopStatus; the cast in compose
        // requires the view to be an RxAppCompatActivity.
        ApiClient.createService(MemberApi.class)
                .getApplyShopStatus(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<ApplyProcessEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<ApplyProcessEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ApplyProcessEntity> detailDataEntity) {
                        // Only error code 0 forwards the data. A non-zero code toasts geterrmsg
                        // and skips showApplyProcess, but onCompleted still hides the loading
                        // indicator afterwards.
                        if (detailDataEntity.geterrcode() == 0) {
                            view.showApplyProcess(detailDataEntity.getData());
                        } else {
                            showToast(detailDataEntity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }


    //     绑定成功,申请提交第一步（代理信息），或被后台驳回,或正在申请第二步~~~获取第一步状态的进度详情
    public void loadApplyProcessSecond() {
        // Same flow as loadApplyProcessFirst, so the view receives this step's status through the
        // same showApplyProcess callback.
        view.showLoading("");
        // Apart from the endpoint, getAuditMakerStatus called with 0, the request is the same as
        // in the first step.
        ApiClient.createService(MemberApi.class)
                .getAuditMakerStatus(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<ApplyProcessEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<ApplyProcessEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ApplyProcessEntity> detailDataEntity) {
                        if (detailDataEntity.geterrcode() == 0) {
                            view.showApplyProcess(detailDataEntity.getData());
                        } else {
                            showToast(detailDataEntity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }

    //申请进程，点击进入后的第三步（店铺信息）,获取第一步状态的进度详情
    public void loadApplyProcessThird() {
        view.showLoading("");
        // Only the endpoint changes, here getAuditAgentStatus with 0; the handlers below match the
        // other two steps line for line.
        ApiClient.createService(MemberApi.class)
                .getAuditAgentStatus(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<ApplyProcessEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<ApplyProcessEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ApplyProcessEntity> detailDataEntity) {
                        if (detailDataEntity.geterrcode() == 0) {
                            view.showApplyProcess(detailDataEntity.getData());
                        } else {
                            showToast(detailDataEntity.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }


    //已是联盟店或联盟驿站，请求信息
    public void loadMyStore() {

        // No showLoading call precedes this request, yet both end paths call hideLoading, so any
        // indicator the view already shows is dismissed when the store data arrives or the call
        // fails.
        ApiClient.createService(MemberApi.class)
                .getMyStore(0)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<MyStoreEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<MyStoreEntity>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (null != view) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<MyStoreEntity> detailDataEntity) {

                        if (detailDataEntity.geterrcode() == 0) {
                            // Error code 0 passes the MyStoreEntity to showMyStore; otherwise the
                            // server message is toasted and showMyStore is not called.
                            view.showMyStore(detailDataEntity.getData());
                        } else {
                            showToast(detailDataEntity.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if (null != view) {
                            view.hideLoading();
                        }
                    }
                });
    }

}
