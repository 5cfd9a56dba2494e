/*
 * Serves a LineUpView two queue requests: a paged list of the user's entries through getMyLineUps,
 * and the current entry through getCurrentLineUp with argument 0. Both bind to
 * ActivityEvent.DESTROY for an RxAppCompatActivity and to FragmentEvent.DESTROY_VIEW otherwise,
 * run on the IO scheduler and report on the main thread. On a non-zero errcode, each passes null
 * to its show method and then toasts the server message.
 */
package com.ixdelio.antmall.presenter.order;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.queue.LineUpContract;
import com.ixdelio.antmall.data.api.LineUpApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpCurrentEntity;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 排队记录
 */

public class LineUpPresenter implements LineUpContract.LineUpPresenter {


	/**
	 * Set by the constructor and set to null by detachView; every use in the callbacks is
	 * null-checked.
	 */
	private LineUpContract.LineUpView view;

	public LineUpPresenter(LineUpContract.LineUpView view) {
		this.view = view;
	}



	@Override
	public void onCreate() {

	}

	/**
	 * 获取排队列表
	 */
	public void loadLineUp(int page, int count) {

		// Page and count are forwarded unchanged, and the binding chosen below depends on whether
		// the view is an activity or a fragment.
		Observable<BaseData<PageEntity<LineUpEntity>>> current = ApiClient.createService(LineUpApi.class).getMyLineUps(page, count);
		(view instanceof RxAppCompatActivity ? current.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : current.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<LineUpEntity>>>() {
			@Override
			protected void onApiError(ApiError apiError) {

				showToast(apiError.getMessage());

				if (view != null){

					view.hideLoading();
				}
			}

			public void handleResult(BaseData<PageEntity<LineUpEntity>> data) {
				// Success forwards the page as returned, possibly null. Failure calls
				// showLineUpPage(null) before the toast, so the view gets a callback on either
				// errcode.
				if (data.geterrcode() == 0) {

					if (null != view)
						view.showLineUpPage(data.getData());
				} else {
					if (null != view)
						view.showLineUpPage(null );
					showToast(data.geterrmsg());
				}
			}

			@Override
			public void onCompleted() {

				// Hides loading after a normal completion, if the view is still attached.
				if (view != null){

					view.hideLoading();
				}
			}

			@Override
			public void onNext(BaseData<PageEntity<LineUpEntity>> data) {

				handleResult(data);
			}
		});
	}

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
	public void detachView() {

		// After this, the guarded callbacks stop touching the view, though toasts still show.
		view = null;
	}

	/**
	 * 获取当前排队列表
	 *
	 */
	public void loadCurrentLineUp() {

		// Argument 0 is passed unchanged to getCurrentLineUp.
		Observable<BaseData<LineUpCurrentEntity>> current = ApiClient.createService(LineUpApi.class).getCurrentLineUp(0);
		(view instanceof RxAppCompatActivity ? current.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY)) : current.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<LineUpCurrentEntity>>() {
			@Override
			protected void onApiError(ApiError apiError) {

				// This path only toasts and hides loading; showCurrentLineUp is not called here.
				showToast(apiError.getMessage());

				if (view != null){

					view.hideLoading();
				}
			}

			public void handleResult(BaseData<LineUpCurrentEntity> data) {
				// Mirrors loadLineUp: success forwards the entity, and a non-zero errcode forwards
				// null and then toasts errmsg.
				if (data.geterrcode() == 0) {

					if (null != view)
						view.showCurrentLineUp(data.getData());
				} else {

					if (null != view)
						view.showCurrentLineUp(null);
					showToast(data.geterrmsg());
				}
			}

			@Override
			public void onCompleted() {

				if (view != null){

					view.hideLoading();
				}
			}

			@Override
			public void onNext(BaseData<LineUpCurrentEntity> data) {

				handleResult(data);
			}
		});
	}
}
