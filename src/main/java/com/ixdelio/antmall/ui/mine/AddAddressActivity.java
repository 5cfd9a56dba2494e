/*
 * Screen for entering a new shipping address. The region is not typed in: tapping the
 * choose-address row opens ChooseAddressActivity for a result, and onActivityResult stores the
 * returned province, city and district ids on the AddressPresenter and shows the full address
 * text. Tapping apply reads the name, phone, detail address and postcode. It validates them
 * through the presenter and, only if they pass, submits them together with the stored region ids.
 */
package com.ixdelio.antmall.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.ProfileContract;
import com.ixdelio.antmall.presenter.merchant.AddressPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LoadingDialog;

/**
 * 添加地址
 */

public class AddAddressActivity extends BaseActivity implements ProfileContract.ProfileView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_tel)
    EditText etTel;
    @Bind(R.id.et_belong_address)
    EditText etBelongAddress;
    @Bind(R.id.et_detail_address)
    EditText etDetailAddress;
    @Bind(R.id.et_postcode)
    EditText etPostcode;
    private AddressPresenter addressPresenter;

    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.add_address));

        // The inherited presenter field and addressPresenter refer to the same object; the typed
        // copy is needed to reach the region-id fields and the submit methods.
        presenter = new AddressPresenter(this);
        addressPresenter = (AddressPresenter) presenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showLoading(String tip) {
        LoadingDialog.showProgress(this, tip);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reply is read as the region picker's reply, because the request code is
        // not checked.
        if (resultCode == RESULT_OK) {
            // Integer.parseInt throws if an extra is missing or not numeric, so the picker must
            // return all three ids as numeric strings.
            addressPresenter.provinceId = Integer.parseInt(data.getStringExtra("privence_id"));
            addressPresenter.cityId = Integer.parseInt(data.getStringExtra("city_id"));
            addressPresenter.districtId = Integer.parseInt(data.getStringExtra("area_id"));
            etBelongAddress.setText(data.getStringExtra("full_address"));
        }

    }

    @OnClick({R.id.iv_back, R.id.bt_apply, R.id.rl_choose_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_choose_address:
                // Request code 18 starts the picker with an empty Bundle; the answer arrives in
                // onActivityResult.
                ActivityUtils.startActivityForResult(this, ChooseAddressActivity.class, 18, new Bundle());
                break;
            case R.id.bt_apply:
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String detailAddress = etDetailAddress.getText().toString().trim();
                String postcode = etPostcode.getText().toString().trim();

                // The region ids are not passed here; submitAddress gets them from the fields that
                // onActivityResult set. If no region was picked, they keep whatever values the
                // presenter already holds.
                if (addressPresenter.checkAddressInput(name, tel, detailAddress, postcode)) {
                    addressPresenter.submitAddress(name, tel, detailAddress, postcode);
                }

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }


}
