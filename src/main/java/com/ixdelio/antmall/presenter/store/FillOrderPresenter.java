/*
 * Drives the order-filling screen. It checks postage for a cart item, submits normal and group
 * orders, verifies a real name with an ID card, and fetches the data that decides whether an
 * ID-card dialog is shown. Each request first shows loading on the view and casts the view to
 * RxAppCompatActivity so the request is bound until the activity's DESTROY event. Work runs on the
 * io scheduler and results arrive on the main thread. A non-zero errcode becomes a toast, and in
 * the postage and submit requests errcode 10000 also sends the user to login. detachView clears
 * the shared view field.
 */
package com.ixdelio.antmall.presenter.store;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.store.FillOrderViews.FillOrderContract;
import com.ixdelio.antmall.contract.store.FillOrderViews.FillOrderView;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.cache.UserInfoManager;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.ShopCartItemEntity;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.data.entity.home.GroupOrderCommand;
import com.ixdelio.antmall.data.entity.order.FillOrderResultEntity;
import com.ixdelio.antmall.data.entity.order.OrderCommand;
import com.ixdelio.antmall.data.entity.store.PostageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FillOrderPresenter implements FillOrderContract {

    /**
     * Package-private. It is cleared by detachView, and the callbacks below use it while the
     * request is bound to the activity.
     */
    FillOrderView view;

    public FillOrderPresenter(FillOrderView view) {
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
        this.view = null;
    }

    /**
     * The item is captured by the callback and changed in place, so the caller's cart entry
     * carries the new postage afterwards.
     */
    public void updatePostage(final ShopCartItemEntity item, int area_id) {
        view.showLoading("");
        ApiClient.createService(ShopService.class)
                .checkPostage(area_id, item.getItem_id(), item.getMivid())
                .compose(((RxAppCompatActivity) view).<BaseData<PostageEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<PostageEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onResult(BaseData<PostageEntity> result) {
                        if (result.geterrcode() == 0) {
                            // The view is told only when the postage actually differs. Example: if
                            // the item holds 10 and the server returns 12, the item is set to 12
                            // and onPostageChanged fires; if the server returns 10, nothing
                            // happens.
                            if (item.getPostage() != result.getData().getPostage()){
                                item.setPostage(result.getData().getPostage());
                                view.onPostageChanged();
                            }
                        } else {
                            showToast(result.geterrmsg());
                            // Code 10000 shows the message and then opens login through the
                            // application instance.
                            if (result.geterrcode() == 10000) {
                                MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Sends the group order through OfflineShopApi.createGroupOrder. Success is handled exactly as
     * in submitOrder, with the result going to onOrderSubmitted.
     */
    public void submitGroupOrder(GroupOrderCommand command){
        view.showLoading("");
        ApiClient.createService(OfflineShopApi.class)
                .createGroupOrder(command)
                .compose(((RxAppCompatActivity) view).<BaseData<FillOrderResultEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<FillOrderResultEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onResult(BaseData<FillOrderResultEntity> result) {
                        if (result.geterrcode() == 0) {
                            view.onOrderSubmitted(result.getData());
                        } else {
                            showToast(result.geterrmsg());
                            if (result.geterrcode() == 10000) {
                                MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Creates an order through ShopService.createPostageOrder and hands the returned
     * FillOrderResultEntity to the view on errcode 0.
     */
    public void submitOrder(OrderCommand command) {
        view.showLoading("");
        ApiClient.createService(ShopService.class)
                .createPostageOrder(command)
                .compose(((RxAppCompatActivity) view).<BaseData<FillOrderResultEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<FillOrderResultEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onResult(BaseData<FillOrderResultEntity> result) {
                        if (result.geterrcode() == 0) {
                            view.onOrderSubmitted(result.getData());
                        } else {
                            showToast(result.geterrmsg());
                            if (result.geterrcode() == 10000) {
                                MApplication.getInstance().gotoLogin();
                            }
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * Uses the application context, so it does not depend on the view being attached.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * realName and idCard are final so the callback can write them into the cached user info after
     * the server accepts them.
     */
    public void saveRealName(final String realName, final String idCard) {
        view.showLoading("");
        // Unlike the other requests here, the compose call has no explicit type argument, and
        // onNext casts to a raw BaseData because only errcode and errmsg are read.
        ApiClient.createService(MemberService.class).checkIdCard(realName, idCard)
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData) o);
                    }

                    @Override
                    public void onCompleted() {
                        // This request's completion and error callbacks skip the view once
                        // detachView has cleared it.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void onResult(BaseData result) {
                        if (result.geterrcode() == 0) {
                            // On success the cached UserInfoEntity is read, given the new name and
                            // ID card, and saved back before the view is told. As a result, later
                            // reads of UserInfoManager see the verified values.
                            UserInfoEntity userInfoEntity = UserInfoManager.get();
                            userInfoEntity.setName(realName);
                            userInfoEntity.setId_card(idCard);
                            UserInfoManager.save(userInfoEntity);
                            view.onRealNameSaved();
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

    /**
     * Calls getAbroadPostage with the goods ids and reads its payload as a UserInfoEntity. The
     * returned errcode then decides what the ID-card dialog gets.
     */
    public void loadUserInfos(int[] goodsIds) {
        view.showLoading("");
        ApiClient.createService(ShopService.class).getAbroadPostage(goodsIds)
                .compose(((RxAppCompatActivity) view).<BaseData<UserInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        onResult((BaseData<UserInfoEntity>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    public void onResult(BaseData<UserInfoEntity> result) {
                        // 50000 is tested first and opens the dialog with no data. 0 opens it with
                        // the returned UserInfoEntity. 200 does nothing at all, not even a toast.
                        // Any other code shows the server's message.
                        if (result.geterrcode() == 50000) {
                            view.showIdCardDialog(null);
                        } else if (result.geterrcode() == 0) {
                            view.showIdCardDialog(result.getData());
                        } else if (result.geterrcode() == 200) {
                            return;
                        } else {
                            showToast(result.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }
                });
    }
}
