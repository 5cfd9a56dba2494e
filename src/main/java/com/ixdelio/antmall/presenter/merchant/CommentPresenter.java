/*
 * Submits the product reviews held in the static commentEntity, refreshing the login token first
 * when it has expired. The constructor creates a fresh MuchCommentEntity that other code fills
 * through the static field, and validateComments checks that each entry has text. submit then, on
 * an io thread, gets a token through getAccessToken (which may block on loginAndSaveToken), stores
 * it on the entity and posts it to MemberApi.addComments. Replies arrive on the main thread.
 * detachView clears both the view and the shared entity.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.CheckoutContract;
import com.ixdelio.antmall.data.cache.LoginApi;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.data.entity.mine.CommetItemEntity;
import com.ixdelio.antmall.data.entity.mine.MuchCommentEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.mine.order.OrderItemCommentActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class CommentPresenter implements CheckoutContract.CheckoutPresenter {

    private CheckoutContract.CheckoutView view;
    /**
     * Static, so it is shared by every instance and reachable without one. Each constructor call
     * replaces it and detachView sets it to null, so it holds a usable entity only between those
     * two calls.
     */
    public static MuchCommentEntity commentEntity;
    private final String submitSuccessMessage = "提交成功";
    private final String submittingMessage = "提交中";
    private final String emptyCommentMessage = "请先输入评价内容";
    public CommentPresenter(CheckoutContract.CheckoutView view) {
        this.view = view;
        commentEntity = new MuchCommentEntity();
    }

    @Override
    public void onCreate() {
    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(), message);
    }

    /**
     * 登录
     */
    public void loginAndSaveToken(final String userName, final String pass, final String loginType) {

        // The call runs on an io thread, but toBlocking makes the caller wait until it ends, so
        // any saved token is in place when this method returns.
        Observable.create(new Observable.OnSubscribe<BaseData<AccessToken>>() {
            @Override
            public void call(Subscriber<? super BaseData<AccessToken>> subscriber) {
                try {
                    Response<BaseData<AccessToken>> response =
                            LoginApi.fetchAccessToken(userName, pass, loginType).execute();
                    if (response.isSuccessful()) {
                        BaseData<AccessToken> loginResult = response.body();
                        // The token is saved only for a successful HTTP reply with errcode 0. Any
                        // other result or an exception leaves the stored token unchanged, and the
                        // stream still completes.
                        if (loginResult.geterrcode() == 0) {
                            UserManager.save(loginResult.getData()); //保存授权信息
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).toBlocking().subscribe();
    }

    /**
     * 验证评论
     */
    public boolean validateComments(ArrayList<ArrayList<String>> files) {
        boolean valid = false;
        List<CommetItemEntity> commets = commentEntity.getCommets();
        // Returns false at the first entry with empty content. For example, with three entries
        // where the second is empty, the toast shows once and the third is never checked; an empty
        // list passes.
        for (int i = 0; i < commets.size(); i++) {
            //判断是否有评论
            if (TextUtils.isEmpty(commets.get(i).getContent())) {
                showToast(String.format(emptyCommentMessage, i + 1));
                return valid;
            }
        }

        valid = true;
        return valid;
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
        // Clearing the static entity affects every user of the class, not just this instance.
        commentEntity = null;
    }

    /**
     * 提交评论
     */
    public void submit() {

        view.showLoading(submittingMessage);
        // The token is fetched (a re-login when expired) and put on the entity on the io thread,
        // before the request is built, so the server gets the current token.
        Observable.defer(new Func0<Observable<BaseData>>() {
            @Override
            public Observable<BaseData> call() {
                String accessToken = getAccessToken();
                commentEntity.setAccess_token(accessToken);
                return ApiClient.createService(MemberApi.class)
                        .addComments(commentEntity);  //添加商品评论
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData data) {
                        if (data.geterrcode() == 0) {
                            showToast(submitSuccessMessage);
                            if (view != null) {
                                view.showCheckoutDone();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                            }
                            showToast(data.geterrmsg());
                            // errcode 10000 additionally sends the user to the login screen after
                            // the server message is shown.
                            if (data.geterrcode() == 10000) {  //重新登录
                                MApplication.getInstance().gotoLogin();  //跳到登录界面.
                            }
                        }
                    }

                    // Completion hides loading and resets the activity's upload index; the cast
                    // requires the view to be an OrderItemCommentActivity.
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                        ((OrderItemCommentActivity) view).uploadIndex = 0;//重置图片上传下标

                    }
                });
    }

    /**
     * 返回授权TOken，内部做了登录处理
     */
    public String getAccessToken() {
        // Re-login happens only when the user is logged in and the token has expired, using the
        // credentials kept by UserManager2. Either way the token is then read from UserManager, so
        // after a failed re-login the value returned is whatever UserManager already held.
        if (MApplication.getInstance().checkUserIslogin()) {
            if (UserManager.isTokenExpired2()) {  //登陆过期,重新登陆
                LoginInfo loginInfo = UserManager2.get();
                loginAndSaveToken(loginInfo.getLogin(), loginInfo.getPassword(), loginInfo.getType());
            }
        }

        //获取AccessToken
        AccessToken accessToken = UserManager.get();

        return accessToken.getAccess_token();
    }
}
