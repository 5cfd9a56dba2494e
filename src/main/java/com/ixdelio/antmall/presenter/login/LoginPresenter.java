/*
 * Drives the login screen for a VerifyCodeView. It checks input locally, then sends either a
 * phone-only request or a phone-and-password request through MemberService. On success it saves
 * the returned AccessToken and a LoginInfo, posts a LoginSuccessEvent and closes both login
 * activities. The view must be an RxAppCompatActivity, because both requests cast it to bind to
 * its lifecycle. Network work runs on the IO scheduler, and results come back on the main thread
 * as view calls.
 */
package com.ixdelio.antmall.presenter.login;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.account.VerifyCodeContract;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.cache.UserManager2;
import com.ixdelio.antmall.data.cache.UserManager;
import com.ixdelio.antmall.data.entity.AccessToken;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LoginInfo;
import com.ixdelio.antmall.data.event.LoginSuccessEvent;
import com.ixdelio.antmall.ui.MApplication;
import com.ixdelio.antmall.ui.login.LoginActivity;
import com.ixdelio.antmall.ui.login.LoginIndexActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 登录
 */

public class LoginPresenter implements VerifyCodeContract.VerifyCodePresenter {


	/**
	 * Set by the constructor and set to null by detachView. The callbacks here use it directly, so
	 * they expect the view to still be attached.
	 */
	private VerifyCodeContract.VerifyCodeView view;

	public LoginPresenter(VerifyCodeContract.VerifyCodeView view) {
		this.view = view;
	}



	@Override
	public void onCreate() {

	}

	/**
	 * 验证码登录
	 */
	public void loginByPhone(String phone) {

		// Sends the phone with device type 2 to wechatLogin. The cast requires the view to be an
		// RxAppCompatActivity, and binding to DESTROY ends the subscription when that activity is
		// destroyed.
		ApiClient.createService(MemberService.class).wechatLogin(phone, 2).subscribeOn(Schedulers
				.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new ErrorHandlingSubscriber<BaseData<AccessToken>>() {

					@Override
					protected void onApiError(ApiError apiError) {

						view.showToast(apiError.getMessage());
					}

					public void handleResult(BaseData<AccessToken> data) {

						// Success needs both errcode 0 and a non-null payload; errcode 0 with null
						// data falls to the last branch and shows errmsg. Errcode 1200 instead
						// hands the phone back through view.showMessage, and any other code shows
						// errmsg as a toast.
						if (data.geterrcode() == 0 && data.getData() != null) {

							UserManager.save(data.getData());
							// Here the LoginInfo is built from the phone and password_md5 in the
							// response, not from user input as in login.
							UserManager2.save(new LoginInfo(data.getData().getPhone(),data.getData().getPassword_md5()));
							// The event is posted only after both stores are written, and the two
							// login activities are closed afterwards through the app's activity
							// manager.
							EventBus.getDefault().post(new LoginSuccessEvent());
							MApplication.getInstance().appManager.finishActivity(LoginActivity.class);
							MApplication.getInstance().appManager.finishActivity(LoginIndexActivity.class);

						} else if (data.geterrcode() == 1200)
							view.showMessage(phone);
						else
							view.showToast(data.geterrmsg());
					}

					@Override
					public void onCompleted() {

						// In RxJava, onCompleted runs only after the stream ends normally, so the
						// loading indicator is hidden on that path.
						view.hideLoading();
					}

					@Override
					public void onNext(BaseData<AccessToken> data) {

						handleResult(data);
					}
				});
	}

	/**
	 * Returns true only when the phone is non-empty and passes ValidateUtils.isMobile, and the
	 * password is non-empty. Otherwise it toasts the first failing check, phone before password,
	 * and returns false. For example, an empty phone with an empty password shows only the
	 * not_null_login message.
	 */
	public boolean validateLoginInput(String phone, String password) {
		boolean validate = false;

		if (TextUtils.isEmpty(phone) || !ValidateUtils.isMobile(phone)) {

			showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_login));

		} else if (TextUtils.isEmpty(password)) {

			showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_pwd));
		} else {
			validate = true;
		}

		return validate;
	}

	@Override
	public void onStart() {


	}

	/**
	 * Uses the application context, so a toast can be shown whether or not a view is attached.
	 */
	public void showToast(String msg) {
		ToastUtils.show(MApplication.getAppContext(), msg);
	}

	/**
	 * 登录
	 */
	public void login(final String phone, final String pwd) {

		// Shows a loading indicator with an empty message; onCompleted hides it again.
		view.showLoading("");
		int deviceType = 2;
		ApiClient.createService(MemberService.class).loginWithPassword(phone, pwd, deviceType).subscribeOn(Schedulers
				.io())
				.observeOn(AndroidSchedulers.mainThread())
				.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY))
				.subscribe(new ErrorHandlingSubscriber<BaseData<AccessToken>>() {

					@Override
					protected void onApiError(ApiError apiError) {

						view.showToast(apiError.getMessage());
					}

					public void handleResult(BaseData<AccessToken> data) {

						// Any non-zero errcode, or errcode 0 with no payload, ends in a toast of
						// errmsg; there is no 1200 branch on this path.
						if (data.geterrcode() == 0 && data.getData() != null) {

							UserManager.save(data.getData());
							// Stores the phone and password exactly as the caller passed them in.
							UserManager2.save(new LoginInfo(phone,pwd));
							EventBus.getDefault().post(new LoginSuccessEvent());
							MApplication.getInstance().appManager.finishActivity(LoginActivity.class);
							MApplication.getInstance().appManager.finishActivity(LoginIndexActivity.class);

						} else
							view.showToast(data.geterrmsg());
					}

					@Override
					public void onCompleted() {

						view.hideLoading();
					}

					@Override
					public void onNext(BaseData<AccessToken> data) {

						handleResult(data);
					}
				});
	}

	@Override
	public void onResume() {

	}

	@Override
	public void detachView() {

		// Drops the reference so the presenter no longer holds the screen.
		view = null;
	}
}
