/*
 * Loads one page of queue history into a LineUpPageView. The view must be an RxFragment, because
 * the request is cast to one and bound to its DESTROY_VIEW event. Page and count go straight to
 * getLineUpHistory, and results come back on the main thread.
 */
package com.ixdelio.antmall.presenter.order;

import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.queue.LineUpPageContract;
import com.ixdelio.antmall.data.api.LineUpApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.LineUpEntity;
import com.ixdelio.antmall.data.entity.PageEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * desc   : 排队分页记录
 */

public class LineUpPagePresenter implements LineUpPageContract.LineUpPagePresenter {


	private LineUpPageContract.LineUpPageView view;

	public LineUpPagePresenter(LineUpPageContract.LineUpPageView view) {
		this.view = view;
	}



	@Override
	public void onCreate() {

	}

	/**
	 * 获取排队列表
	 */
	public void loadLineUpPage(int page, int count) {

		// The view is cast to RxFragment with no activity branch, so any other view type fails
		// this cast with ClassCastException.
		ApiClient.createService(LineUpApi.class).getLineUpHistory(page, count)
				.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandlingSubscriber<BaseData<PageEntity<LineUpEntity>>>() {
			@Override
			protected void onApiError(ApiError apiError) {

				showToast(apiError.getMessage());
				if (view != null) {

					view.hideLoading();
				}
			}

			public void handleResult(BaseData<PageEntity<LineUpEntity>> data) {
				if (data.geterrcode() == 0) {

					// Both the payload and the view are checked for null, so a success with no
					// data, or one arriving after detachView, leaves the view untouched.
					if (null != data.getData() && null != view)
						view.showLineUpPage(data.getData());
				} else
					showToast(data.geterrmsg());
			}

			@Override
			public void onCompleted() {

				// Hides loading after a normal completion, if the view is still attached.
				if (view != null) {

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

		// Clears the view; every view call above is guarded against this.
		view = null;
	}
}
