/*
 * Loads and acts on daily sign-in data for two kinds of view. The constructor taking a
 * SignDetailView serves the deprecated loadSignDetail, signIn and receiveGift, while setView
 * supplies the SignView used by loadSignInfo and loadSignSuccess; each method reads only its own
 * view, so the matching one must be set first. Every request follows one pipeline: build
 * MemberService, bind to the activity behind that view until DESTROY, run on io, report on the
 * main thread, cast onNext to BaseData and branch on errcode 0. detachView clears both views.
 */
package com.ixdelio.antmall.presenter.merchant;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.SignContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.SignEntity;
import com.ixdelio.antmall.data.entity.mine.SignInfoEntity;
import com.ixdelio.antmall.data.entity.mine.SignSuccessEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignPresenter implements SignContract.SignPresenter {
    private SignContract.SignDetailView detailView;//逐渐要移除的
    private SignContract.SignView view;

    /**
     * Leaves both views null; setView must follow before loadSignInfo or loadSignSuccess is
     * called.
     */
    public SignPresenter() {
    }

    public SignPresenter(SignContract.SignDetailView detailView) {
        this.detailView = detailView;
    }

    /**
     * Returns this so it can be chained onto construction, as in new SignPresenter().setView(v).
     */
    public SignPresenter setView(SignContract.SignView view) {
        this.view = view;
        return this;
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
        // Clears both references; a presenter built for only one view already holds null in the
        // other.
        detailView = null;
        view=null;
    }


    @Deprecated//逐渐要移除的
    public void loadSignDetail(String month) {
        detailView.showLoading("查看中...");
        ApiClient.createService(MemberService.class)
                .getSignStatus(month)
                .compose(((RxAppCompatActivity) detailView).<BaseData<SignEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData<SignEntity> response) {
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null && detailView != null) {
                                detailView.showSign(response.getData());
                            }
                        } else {
                            showToast( response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                        showToast( error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    /**
     * Requests getSignDetail with the fixed argument 1; a non-zero errcode or an API error is
     * reported through the view's showSignMessage rather than a toast.
     */
    public void loadSignInfo() {
        view.showLoading("查看中...");
        ApiClient.createService(MemberService.class)
                .getSignDetail(1)
                .compose(((RxAppCompatActivity) view).<BaseData<SignInfoEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData<SignInfoEntity> response) {
                        if (response.geterrcode() == 0) {
                            if (response.getData() != null && view != null) {
                                view.showSignInfo(response.getData());
                            }
                        } else {
                            view.showSignMessage( response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) { if (view != null) {
                        view.hideLoading();
                        view.showSignMessage(error.getMessage());
                    }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    /**
     * Requests signNews with the fixed argument 1 and an empty loading text; the data goes to
     * showSignSuccess as it arrives, and failures go to showSignError.
     */
    public void loadSignSuccess() {
        view.showLoading("");
        ApiClient.createService(MemberService.class)
                .signNews(1)
                .compose(((RxAppCompatActivity) view).<BaseData<SignSuccessEntity>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData<SignSuccessEntity> response) {
                        if (response.geterrcode() == 0) {
                            if (view != null) {
                                view.showSignSuccess(response.getData());
                            }
                        } else {
                            view.showSignError(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                            view.showSignError(error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }


    /**
     * Application-context toast used by the detail-view methods, so messages still appear after
     * detach.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), (CharSequence) msg);
    }


    @Deprecated//逐渐要移除的
    public void signIn(int point) {
        detailView.showLoading("签到中...");
        ApiClient.createService(MemberService.class)
                .signIn(point)
                .compose(((RxAppCompatActivity) detailView).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                    }

            public void handleResponse(BaseData response) {
                if (response.geterrcode() == 0) {
                    if (detailView != null) {
                        detailView.refreshSign();
                    }
                } else {
                     // Errcode 10000 calls MApplication.gotoLogin before the server message is
                     // toasted; other failure codes only toast.
                     if (response.geterrcode() == 10000) {
                        MApplication.getInstance().gotoLogin();
                    }
                     showToast(response.geterrmsg());
                }
            }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    @Deprecated//逐渐要移除的
    public void receiveGift(final SignEntity.GiftListBean bean) {
        detailView.showLoading("领取礼物中...");
        ApiClient.createService(MemberService.class)
                .receiveGift(bean.getSaid())
                .compose(((RxAppCompatActivity) detailView).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData response) {
                        if (response.geterrcode() == 0) {
                            if (detailView != null) {
                                detailView.showGift(bean);
                            }
                        } else {
                            showToast( response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (detailView != null) {
                            detailView.hideLoading();
                        }
                        showToast( error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }
}
