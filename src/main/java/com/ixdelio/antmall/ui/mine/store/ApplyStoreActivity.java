/*
 * Collects a shop-opening application (store type, category, name, area, address, real name,
 * phone, SMS code and an optional invitation code) and hands it to StoreApplyPresenter2 for
 * validation and submission. initViews narrows the store-type choices from the store_status extra
 * and loads the categories for the starting type. The StoreCategoryView callbacks fill the
 * category list, start the get-code countdown, or open the result screen and close this one. The
 * area choice comes back through onActivityResult and writes the region ids directly into
 * presenter fields. onClick reads the shared storeType, categoryId, categories and codeReady when
 * the user submits or asks for a code.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ResourceUtils;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StoreCategoryContract;
import com.ixdelio.antmall.data.entity.store.StoreCategoryEntity;
import com.ixdelio.antmall.presenter.merchant.StoreApplyPresenter2;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.ui.home.HomeWebActivity;
import com.ixdelio.antmall.ui.mine.ChooseAddressActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:申请开店
 */
public class ApplyStoreActivity extends BaseActivity implements StoreCategoryContract.StoreCategoryView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_online_store)
    EditText etOnlineStore;
    @Bind(R.id.et_choice_type)
    EditText etChoiceType;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.et_choice_area)
    EditText etChoiceArea;
    @Bind(R.id.et_store_address)
    EditText etStoreAddress;
    @Bind(R.id.et_real_name)
    EditText etRealName;
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.et_invite_code)
    EditText etInvitationCode;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.cb_check)
    CheckBox cbCheck;

    private int storeType = 1;//店铺类型 1线上店 2线下店
    /**
     * Stays 0 until a category list arrives or one is picked in the dialog; the value sent is the
     * chosen entry's getScid.
     */
    private int categoryId;
    /**
     * A local copy kept in the same order as the category dialog's options, so the dialog's index
     * can be used to read categoryId.
     */
    List<StoreCategoryEntity> categories = new ArrayList<>();

    /**
     * initViews may replace this with a single-item array; index + 1 equals storeType only while
     * both items are present.
     */
    CharSequence[] storeTypeOptions = {"线上店", "线下店"};

    private StoreApplyPresenter2 storeApplyPresenter;

    /**
     * Opens ApplyStoreResultActivity and finishes this screen, so pressing Back on the result
     * screen does not return to the form.
     */
    @Override
    public void showCategoryLoading() {

        ActivityUtils.startActivity(this, ApplyStoreResultActivity.class);
        finish();

    }

    /**
     * Replaces the contents instead of the reference, so the list the dialog code reads stays the
     * same object. If the new list is empty, the earlier text and categoryId are kept.
     */
    @Override
    public void showStoreCategories(List<StoreCategoryEntity> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        if (this.categories.size() > 0) {
            etChoiceType.setText(this.categories.get(0).getName());
            categoryId = this.categories.get(0).getScid();
        }
    }

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.apply_store));
        // Starts with storeType 1 and both options when status is 0 or any other value. Status 1
        // gives storeType 2 with only the second option. Status -1 keeps storeType 1 with only the
        // first option. For example, status 1 leads to loadCategories(2).
        int status = getIntent().getIntExtra("store_status", 0);
        switch (status) {
            case 1:
                storeType = 2;
                storeTypeOptions = new CharSequence[]{"线下店",};
                break;
            case -1:
                storeTypeOptions = new CharSequence[]{"线上店",};
                break;
        }
        etOnlineStore.setText(storeTypeOptions[0]);

        // The presenter is stored in the inherited presenter field and also in a typed field, so
        // the region ids and calls below can use StoreApplyPresenter2 members.
        presenter = storeApplyPresenter = new StoreApplyPresenter2(this);
        storeApplyPresenter.loadCategories(storeType);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_store);
    }

    /**
     * Request code 18 matches the one passed when the area picker is opened. Integer.parseInt
     * throws if the picker leaves out one of the id extras or sends text that is not a number.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 18:
                    storeApplyPresenter.provinceId = Integer.parseInt(data.getStringExtra("privence_id"));
                    storeApplyPresenter.cityId = Integer.parseInt(data.getStringExtra("city_id"));
                    storeApplyPresenter.districtId = Integer.parseInt(data.getStringExtra("area_id"));
                    etChoiceArea.setText(data.getStringExtra("full_address"));
                    break;
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.et_choice_type, R.id.et_choice_area, R.id.et_online_store, R.id.tv_agreement, R.id.tv_get_code, R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_choice_area:
                ActivityUtils.startActivityForResult(this, ChooseAddressActivity.class, 18, new Bundle());
                break;
            case R.id.tv_agreement:
                ActivityUtils.startActivity(this, HomeWebActivity.class, "url", "http://mall.example/editor/item/register-agreement", "title", "《入驻服务协议》");
                break;
            case R.id.tv_get_code:
                // codeReady is false while the countdown runs, so taps during that time do
                // nothing. The number is checked on this side before the presenter sends a code.
                if (codeReady) {
                    String phone = etPhoneNumber.getText().toString();
                    if (StringUtils.isPhoneNumber(phone)) {
                        storeApplyPresenter.sendVerificationCode(phone);
                    } else showToast(ResourceUtils.getString(this, R.string.phone_number_false));
                }

                break;
            case R.id.bt_confirm:

                // The agreement box must be ticked before validation runs. The invitation code is
                // not validated and is only passed along to the submit call.
                if (cbCheck.isChecked()) {
                    String storeName = etStoreName.getText().toString();
                    String address = etStoreAddress.getText().toString();
                    String name = etRealName.getText().toString();
                    String phone = etPhoneNumber.getText().toString();
                    String code = etCode.getText().toString();
                    if (storeApplyPresenter.validateStoreForm(storeName, address, categoryId,
                            name, phone, code)) {
                        storeApplyPresenter.submitStoreApply(storeType, storeName, address, categoryId,
                                name, phone, code, etInvitationCode.getText().toString());
                    }
                } else ToastUtils.show(this, "请先阅读并勾选协议！");

                break;
            case R.id.et_choice_type:
                if (categories.size() > 0) {
                    // Options are built from the local list. The preselected index is the last
                    // entry whose name equals the current text, or 0 if none matches.
                    CharSequence[] options = new CharSequence[categories.size()];
                    String text = etChoiceType.getText().toString();
                    int selectedIndex = 0;
                    for (int i = 0; i < categories.size(); i++) {
                        options[i] = categories.get(i).getName();
                        if (text.equals(options[i])) selectedIndex = i;
                    }
                    new MaterialDialog.Builder(this)
                            .items(options)
                            .cancelable(false)
                            .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                                @Override
                                public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                    etChoiceType.setText(text);
                                    // which indexes the same list the options came from, so the
                                    // name shown and categoryId stay in step.
                                    categoryId = categories.get(which).getScid();
                                    return true;
                                }
                            })
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .negativeColorRes(R.color.theme_text_black_color)
                            .show();
                } else showToast("没有可供选择的店铺类型");

                break;

            case R.id.ll_back:
                finish();
                break;
            case R.id.et_online_store:
                // The second entry is preselected only when two options exist and the field
                // currently shows the second one.
                int selectedIndex = 0;
                if (storeTypeOptions.length > 1 && etOnlineStore.getText().toString().equals(storeTypeOptions[1])) {
                    selectedIndex = 1;
                }
                new MaterialDialog.Builder(this)
                        .items(storeTypeOptions)
                        .cancelable(false)
                        .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                etOnlineStore.setText(text);
                                // With a single option, index 0 would map to type 1 even when that
                                // option is the offline store, so storeType keeps the value
                                // initViews set. With two options, for example index 1 while
                                // storeType is 1, categories reload for type 2 before storeType
                                // becomes 2.
                                if (storeTypeOptions.length > 1) {
                                    if (which + 1 != storeType) {
                                        storeApplyPresenter.loadCategories(which + 1);
                                    }
                                    storeType = which + 1;
                                }
                                return true;
                            }
                        })
                        .positiveText(R.string.confirm)
                        .negativeText(R.string.cancel)
                        .negativeColorRes(R.color.theme_text_black_color)
                        .show();
                break;
        }
    }

    /**
     * Gates verification-code requests; true lets tv_get_code send, and false holds while the
     * countdown runs.
     */
    private boolean codeReady = true;


    /**
     * Locks the get-code button for 60 seconds, updating its label once a second; for example
     * millisUntilFinished 45300 shows (45). A tick stops the timer if codeReady has gone back to
     * true. The null checks cover the view being cleared by unbind.
     */
    @Override
    public void showCategoryEmpty() {
        codeReady = false;
        new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (codeReady) {
                    cancel();
                    return;
                }
                if (tvGetCode != null) {
                    String text = "重新获取(" + (millisUntilFinished / 1000) + ")";
                    tvGetCode.setText(text);
                }
            }

            @Override
            public void onFinish() {
                if (!codeReady) {
                    if (tvGetCode != null) {
                        codeReady = true;
                        tvGetCode.setText(R.string.get_code);
                    }
                }
            }
        }.start();
    }
}
