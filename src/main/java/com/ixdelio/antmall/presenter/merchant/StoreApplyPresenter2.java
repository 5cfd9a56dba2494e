/*
 * Backs a store application form: it loads the categories to choose from, sends a verification
 * code to a phone number, checks the form and submits the application. Region ids are set on the
 * public fields from outside, and sendVerificationCode records the number the code went to.
 * validateStoreForm reads both, and submitStoreApply sends the regions with the form but does not
 * call validateStoreForm itself. Every request runs on the IO scheduler, delivers on the main
 * thread and is bound to the activity's DESTROY event, so the view must be an RxAppCompatActivity.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.ToastUtils;
import com.hy.libs.utils.ValidateUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StoreCategoryContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.MemberService;
import com.ixdelio.antmall.data.api.OfflineShopApi;
import com.ixdelio.antmall.data.api.ShopService;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreApplyPresenter2 implements StoreCategoryContract.StoreCategoryPresenter {
    private StoreCategoryContract.StoreCategoryView view;
    /**
     * Region ids are set from outside and sent as they are with the application. Each stays null
     * until it is assigned; validateStoreForm refuses the form while any is null.
     */
    public Integer provinceId = null;
    public Integer cityId = null;
    public Integer districtId = null;
    /**
     * The number the last verification code was requested for. It is null until
     * sendVerificationCode runs, and each call replaces it whether or not the send succeeds.
     */
    private String phone;

    public StoreApplyPresenter2(StoreCategoryContract.StoreCategoryView view) {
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
        view = null;
    }


    /**
     * Offline store categories from OfflineShopApi, requested with the argument 0.
     */
    private void loadStoreCategories() {
        ApiClient.createService(OfflineShopApi.class).getOfflineCategories(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<List<StoreCategoryEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<List<StoreCategoryEntity>>>() {

                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<List<StoreCategoryEntity>> baseData) {
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showStoreCategories(baseData.getData());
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

    /**
     * Shop types from ShopService, also requested with 0. Results go to the same
     * showStoreCategories as in loadStoreCategories, so the view cannot tell the two lists apart
     * by the callback.
     */
    private void loadStoreTypes() {
        ApiClient.createService(ShopService.class).getShopCategories(0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity) view).<BaseData<List<StoreCategoryEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData<List<StoreCategoryEntity>>>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        showToast(error.getMessage());
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onNext(BaseData<List<StoreCategoryEntity>> baseData) {
                        if (baseData.geterrcode() == 0) {
                            if (view != null) {
                                view.showStoreCategories(baseData.getData());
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


    /**
     * type 1 loads shop types; every other value, for example 0 or 2, loads offline store
     * categories.
     */
    public void loadCategories(int type) {
        if (type == 1) {
            loadStoreTypes();
        } else {
            loadStoreCategories();
        }

    }


    /**
     * The stored provinceId, cityId and districtId are sent with the form.
     * Unlike the other callbacks, these call view without a null check, so a response that arrives
     * after detachView throws.
     */
    public void submitStoreApply(int shopType, String shopName, String shopAddress, int shopCategory, String linkMan, String mobile, String captcha,
                                 String remark) {
        ApiClient.createService(MemberApi.class).
                applyShop(shopType, shopName, provinceId, cityId, districtId, shopAddress, shopCategory, linkMan, mobile, captcha, remark)
                .subscribeOn(Schedulers.io())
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
                            // On errcode 0 the view's showCategoryLoading is called; any other
                            // code toasts the server message through the view. No loader is hidden
                            // in any branch.
                            view.showCategoryLoading();
                        } else {
                            view.showToast(baseData.geterrmsg());
                        }

                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    public void showToast(String msg) {
        ToastUtils.show(MApplication.getAppContext(), msg);
    }

    /**
     * Checks run in order and stop at the first failure, whose message alone is toasted through
     * the view: store name, address, the three region ids, real name, phone format, captcha, and
     * then whether the phone matches the number the last code was sent to. That last check is
     * skipped while no code has been requested, because this.phone is still null. Otherwise a form
     * holding one valid number fails if the code went to another. For example, an empty name
     * together with a bad phone reports only the name. storeCategory is not checked.
     */
    public boolean validateStoreForm(String storeName, String storeAddress, int storeCategory, String realName, String phone, String captcha) {
        if (TextUtils.isEmpty(storeName)) {
            view.showToast("店铺名称不能为空");
            return false;
        } else if (TextUtils.isEmpty(storeAddress)) {
            view.showToast("店铺地址不能为空");
            return false;
        } else if (provinceId == null || cityId == null || districtId == null) {
            view.showToast("地址未选择");
            return false;
        } else if (TextUtils.isEmpty(realName)) {
            view.showToast("真实姓名不能为空");
            return false;

        } else if (!ValidateUtils.isMobile(phone)) {
            view.showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.phone_number_false));
            return false;
        }else if (TextUtils.isEmpty(captcha)) {
            view.showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.not_null_verification_code));
            return false;
        }else  if (!TextUtils.isEmpty(this.phone)&&!this.phone.equals(phone)){
            // the code was requested for a different number
            view.showToast("手机号不正确，请重新获取验证码");
            return false;
        }

        // Reached only when every check passes and the phone equals the requested number, or no
        // code has been requested yet.
        return true;
    }

    /**
     * showCategoryEmpty is called on the view before the request starts. The number is stored at
     * once, so validateStoreForm compares against it even if the send then fails.
     */
    public void sendVerificationCode(String phone) {
        view.showCategoryEmpty();

        this.phone = phone;

        ApiClient.createService(MemberService.class).sendApplyCode(phone)
                .subscribeOn(Schedulers.io())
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

                            // Success is toasted through the presenter's application-context
                            // toast, while errors go through view.showToast.
                            showToast(ResourceUtils.getString(MApplication.getAppContext(), R.string.verification_code_put));

                        } else {
                            view.showToast(baseData.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                });
    }
}
