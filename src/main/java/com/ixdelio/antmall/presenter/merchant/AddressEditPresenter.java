/*
 * Validates and submits an edit to an existing shipping address for the attached view, which must
 * be an RxAppCompatActivity. The screen first sets provinceId, cityId and districtId, then calls
 * validate with the text fields, and calls submit only when that returns true. submit sends the
 * ids and fields to MemberApi.modifyAddress on an io thread and handles the reply on the main
 * thread. A zero errcode shows the success toast and finishes the activity; other codes and API
 * errors hide loading and toast the server message.
 */
package com.ixdelio.antmall.presenter.merchant;

import android.text.TextUtils;

import com.hy.libs.utils.ValidateUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.contract.mine.PlaceholderContract;
import com.ixdelio.antmall.data.api.MemberApi;
import com.ixdelio.antmall.data.api.client.ApiClient;
import com.ixdelio.antmall.data.api.client.ApiError;
import com.ixdelio.antmall.data.api.client.ErrorHandlingSubscriber;
import com.ixdelio.antmall.data.entity.BaseData;
import com.ixdelio.antmall.ui.MApplication;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressEditPresenter implements PlaceholderContract.PlaceholderPresenter{

    /**提交*/
    private final String  submittingMessage="提交中";
    /**
     * Toast texts for each validation failure; the three separate region checks all share
     * addressNotSelectedMessage.
     */
    private final String addressNotSelectedMessage="地址未选择";
    private final String consigneeEmptyMessage="收货人未填写";
    private final String detailAddressEmptyMessage="详细地址未填写";
    private final String phoneEmptyMessage="联系电话未填写";
    private final String invalidPhoneMessage="不正确的手机号码";
    private final String postcodeEmptyMessage="没有邮编地址";
    private final String invalidPostcodeMessage="不正确邮编地址";
    private final String updateSuccessMessage="修改成功";

    private PlaceholderContract.PlaceholderView view;
    /**省市区Id初始值设置为null*/
    public Integer provinceId=null;
    public Integer cityId=null;
    public Integer districtId=null;


    public AddressEditPresenter(PlaceholderContract.PlaceholderView view) {
        this.view = view;
    }

    @Override
    public void onCreate() {

    }

    public void showToast(String message) {
        ToastUtils.show(MApplication.getAppContext(),message);
    }

    /**
     * 数据验证
     * */
    public boolean validate(String consignee,String phone,String detailAddress,String postcode){
        boolean valid = false;
        // Checks run in a fixed order and stop at the first failure, so only one toast shows. For
        // example, a missing cityId together with an empty phone reports only the unselected
        // address.
        if (provinceId==null){
            showToast(addressNotSelectedMessage);
        }else if (cityId==null){
            showToast(addressNotSelectedMessage);
        }else if(districtId==null){
            showToast(addressNotSelectedMessage);
        }else if(TextUtils.isEmpty(consignee)){
            showToast(consigneeEmptyMessage);
        }else if(TextUtils.isEmpty(phone)){
            showToast(phoneEmptyMessage);
        }else if(!ValidateUtils.isMobile(phone)){
            showToast(invalidPhoneMessage);
        }else if (TextUtils.isEmpty(postcode)){
            showToast(postcodeEmptyMessage);
        }else if (!Pattern.compile("[1-9]\\d{5}").matcher(postcode).matches()){
            showToast(invalidPostcodeMessage);  //邮政编码
        }else if (TextUtils.isEmpty(detailAddress)){
            showToast(detailAddressEmptyMessage);
        }else {
            valid = true;
        }
        return valid;
    }

    /**
     * 提交
     * */
    public void submit(int addressId,String consignee,String phone,String detailAddress,String postcode){
        view.showLoading(submittingMessage);
        // The cast requires the view to be an RxAppCompatActivity, and the binding stops
        // delivering the reply once that activity is destroyed.
        ApiClient.createService(MemberApi.class)
                .modifyAddress(provinceId,cityId,districtId,consignee,phone,detailAddress,addressId,postcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ErrorHandlingSubscriber<BaseData>() {
                    @Override
                    protected void onApiError(ApiError error) {
                        view.hideLoading();
                        showToast(error.getMessage());
                    }

                    @Override
                    public void handleResult(BaseData data) {
                        // Success finishes the activity instead of hiding the loading state here;
                        // only the failure branch hides it before showing the server message.
                        if (data.geterrcode() == 0) {
                            showToast(updateSuccessMessage);
                            ((RxAppCompatActivity)view).finish();
                        } else {
                            view.hideLoading();
                            showToast(data.geterrmsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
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
        // Drops the presenter's reference to the view so it no longer holds the activity.
        view = null;
    }
}
