/*
 * Validates and submits a store application form and sends the verification code it needs.
 * sendVerificationCode records the phone number the code went to, and checkInput later compares
 * the form's number with it. checkInput also requires the three public selection fields, which are
 * set by the caller and sent with each submission. submitStore and updateStore post the same
 * arguments to auditMaker and auditAgent respectively and call showReloading when the server
 * returns code 0. All requests run on the io scheduler, report on the main thread and stop when
 * the activity is destroyed.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ReloadContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class StoreApplyPresenter implements ReloadContract.ReloadPresenter {

    /**
     * Must be an RxAppCompatActivity when a request is made, since every request casts it to bind
     * to the activity lifecycle.
     */
    private ReloadContract.ReloadView view;

    public StoreApplyPresenter(ReloadContract.ReloadView view) {
        this.view = view;
    }

    /**
     * Stays null until the caller sets it; checkInput refuses the form while any is null.
     */
    public Integer storeType = null;

    /**
     * Like storeType, this must be non-null for checkInput to pass, and it is sent unchanged with
     * both submissions.
     */
    public Integer storeCategory = null;

    public Integer storeArea = null;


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
        view = null;
    }


    public void showToast(String remind) {
        ToastUtils.show(MApplication.getAppContext(), remind);
    }


    /**
     * The number that the last verification code was requested for. It stays null until
     * sendVerificationCode runs, and while it is null or empty checkInput skips the mismatch
     * check.
     */
    private String phone;

    /**
     * 检验数据完整性
     */
    public boolean checkInput(String name, String mPhoneNumberView, String mVerificationCodeView) {
        // The checks run in order and only the first failure is toasted, so an empty name is
        // reported even when the phone number is also invalid; true is returned only when all five
        // checks pass.
        boolean checkOk = false;

        if (TextUtils.isEmpty(name)) {
            view.showToast("真实姓名不能为空");
        } else if (storeType == null || storeCategory == null || storeArea == null) {
            view.showToast("地址未选择");
        } else if (!ValidateUtils.isMobile(mPhoneNumberView)) {//验证手机号格式
            view.showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.phone_number_false));
        } else if (TextUtils.isEmpty(mVerificationCodeView)) {
            view.showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_verification_code));
        } else if (!TextUtils.isEmpty(phone) && !phone.equals(mPhoneNumberView)) {
            view.showToast("与获取验证码的手机号不匹配，请重新获取验证码");
        } else {
            checkOk = true;//数据完整
        }
        return checkOk;
    }

    /**
     * 提交实体店信息
     */
    public void submitStore(int og_used_for, String card_name, String og_shop_name, String og_shop_address, String postcode, List<String> images) {

        // storeType, storeCategory and storeArea are sent exactly as set; a true result from
        // checkInput beforehand means none of them is null.
        ApiClient.createService(MemberApi.class)
                .auditMaker(og_used_for, card_name, og_shop_name, og_shop_address, postcode, storeType, storeCategory, storeArea, images)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        // onCompleted does not run after an error, so hideLoading is called here.
                        view.hideLoading();
                        view.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            // Code 0 leads to showReloading; any other code toasts geterrmsg, and
                            // onCompleted then hides the loading indicator in both cases.
                            view.showReloading();
                        } else {
                            //失败吐司
                            view.showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        //隐藏加载框
                        view.hideLoading();
                    }
                });
    }


    /**
     * 发送验证码
     *
     * @param phoneNumber 手机号
     */
    public void sendVerificationCode(final String phoneNumber) {

        // showReloadComplete is called before the request is built, so it happens whether or not
        // the code is actually sent.
        view.showReloadComplete();

        // Stored before the request, so checkInput compares against this number even if sending
        // fails.
        phone = phoneNumber;

        ApiClient.createService(MemberService.class)
                .sendApplyCode(phoneNumber)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        view.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            // Success is toasted through the application context, while failures
                            // go through the view's own showToast.
                            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.verification_code_put));
                        } else {
                            //吐司错误信息
                            view.showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    //提交代理信息
    public void updateStore(int og_used_for, String card_name, String og_shop_name, String og_shop_address, String postcode, List<String> images) {

        // Takes the same arguments and handling as submitStore but posts to auditAgent; this path
        // never calls hideLoading.
        ApiClient.createService(MemberApi.class)
                .auditAgent(og_used_for, card_name, og_shop_name, og_shop_address, postcode, storeType, storeCategory, storeArea, images)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.showToast(error.getMessage());
                    }

                    @Override
                    public void onNext(BaseData baseData) {
                        if (baseData.geterrcode() == 0) {
                            view.showReloading();
                        } else {
                            //失败吐司
                            view.showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

}
