/*
 * Claims a gift for the member and tells the view once the server accepts it. receiveGift shows a
 * loading state and converts the entity's said string to an int for MemberService.receiveGift. The
 * call runs on an io thread, and the reply is handled on the main thread, bound to the destruction
 * of the view, which must be an RxAppCompatActivity. On a zero errcode the same entity is handed
 * back through showMemberGift; otherwise the server or API error message is toasted.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.MemberGiftContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.MemberGiftEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  获取礼金
 *
 */

public class MemberGiftPresenter implements MemberGiftContract.MemberGiftPresenter {
    private MemberGiftContract.MemberGiftView view;

    public MemberGiftPresenter(MemberGiftContract.MemberGiftView view){
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(),message);
    }



    /**
     * Integer.parseInt throws NumberFormatException before any request is made if getSaid is not a
     * decimal integer. For example, "12" sends 12, while "12a" fails after the loading state is
     * already shown.
     */
    public void receiveGift(final MemberGiftEntity memberGiftEntity) {
        view.showLoading("领取中...");
        ApiClient.createService(MemberService.class)
                .receiveGift(Integer.parseInt(memberGiftEntity.getSaid()))
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData baseData) {
                        // The view receives the entity that was passed in, since no gift data is
                        // read from this reply.
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showMemberGift(memberGiftEntity);//展示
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

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void detachView() {
        // Callbacks check view for null, so a late reply after this point only toasts.
        view = null;
    }
}
