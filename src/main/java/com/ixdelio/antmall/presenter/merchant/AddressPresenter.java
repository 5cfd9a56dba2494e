/*
 * Validates and submits a new delivery address. The caller sets the public provinceId, cityId and
 * districtId fields, calls checkAddressInput with the typed fields and, on true, calls
 * submitAddress, which sends the three ids together with the form values to MemberApi.addAddress.
 * Validation and result messages are fixed strings held in final fields and shown as
 * application-context toasts.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.contract.mine.ProfileContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.mine.AddressResult;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressPresenter implements ProfileContract.ProfilePresenter {
    private final String successText = "添加成功";
    private final String pendingText = "提交中";
    private final String addressUnsetText = "地址未选择";
    private final String receiverEmptyText = "收货人未填写";
    private final String detailEmptyText = "详细地址未填写";
    private final String phoneEmptyText = "联系电话未填写";
    private final String phoneInvalidText = "不正确的手机号码";
    private final String postcodeEmptyText = "没有邮编地址";
    private final String postcodeInvalidText = "不正确邮编地址";

    private ProfileContract.ProfileView view;

    /**
     * Null means not chosen; all three must be set before checkAddressInput returns true, and
     * submitAddress sends whatever they hold at that moment.
     */
    public Integer provinceId = null;
    public Integer cityId = null;
    public Integer districtId = null;

    public AddressPresenter(ProfileContract.ProfileView view) {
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

    /**
     * 保证地址 数据的完整性
     *
     * @param receiver 收件人
     * @param phone    收货电话
     * @param address  详情地址
     * @param postcode 邮编
     */
    public boolean checkAddressInput(String receiver, String phone, String address, String postcode) {
        // Checks stop at the first failure, in the order region, receiver, phone, phone format,
        // detail address; postcode is accepted as given. For example all ids set, receiver "A" and
        // phone "" give phoneEmptyText and false.
        boolean flag = false;
        // A missing province, city or district all produce the same addressUnsetText.
        if (provinceId == null) {
            showToast(addressUnsetText);
        } else if (cityId == null) {
            showToast(addressUnsetText);
        } else if (districtId == null) {
            showToast(addressUnsetText);
        } else if (TextUtils.isEmpty(receiver)) {
            showToast(receiverEmptyText);
        } else if (TextUtils.isEmpty(phone)) {
            showToast(phoneEmptyText);
        } else if (!ValidateUtils.isMobile((CharSequence) phone)) {
            showToast(phoneInvalidText);
        } else if (TextUtils.isEmpty(address)) {
            showToast(detailEmptyText);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 添加新地址
     *
     * @param receiver 收件人
     * @param phone    收货电话
     * @param address  详情地址
     * @param postcode 邮编
     */
    public void submitAddress(String receiver, String phone, String address, String postcode) {
        // The pending text is shown before subscribing; loading is hidden again in onCompleted, on
        // a non-zero errcode and on an API error.
        view.showLoading(pendingText);
        ApiClient.createService(MemberApi.class)
                .addAddress(provinceId, cityId, districtId, receiver, phone, address, postcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<AddressResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber() {
                    @Override
                    public void onCompleted() {
                        // Callbacks can arrive after detachView has cleared view, so each view use
                        // is guarded; toasts go through the application context and need no view.
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    public void handleResponse(BaseData<AddressResult> response) {
                        if (response.geterrcode() == 0) {
                            // On success the activity behind the view is finished rather than
                            // refreshed, after the success toast.
                            showToast(successText);
                            if (view != null) {
                                ((RxAppCompatActivity) view).finish();
                            }
                        } else {
                            if (view != null) {
                                view.hideLoading();
                            }
                            showToast(response.geterrmsg());
                        }
                    }

                    @Override
                    protected void onApiError(ApiError error) {
                        if (view != null) {
                            view.hideLoading();
                        }
                        showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseData) o);
                    }
                });
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * Uses the application context so messages still appear once the view is gone.
     */
    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }
}
