/*
 * Edits an existing shipping address. initData reads the AddressEntity passed under
 * "address_info", and initListeners fills the form and seeds the presenter's province, city and
 * district ids from it. That needs initViews and initData to have run first, since it uses both
 * the presenter and the entity. The region row opens ChooseAddressActivity for a result, whose ids
 * and joined name replace the seeded ones. Apply trims the four text fields, validates them
 * through AddressEditPresenter and submits them with the address's own id.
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
import com.ixdelio.antmall.contract.mine.PlaceholderContract;
import com.ixdelio.antmall.data.entity.mine.AddressEntity;
import com.ixdelio.antmall.presenter.merchant.AddressEditPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.LoadingDialog;

/**
 * EditAddress Activity
 */
public class EditAddressActivity extends BaseActivity implements PlaceholderContract.PlaceholderView {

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

    /**
     * Null when the intent carries no "address_info" extra; the form then stays empty and no ids
     * are seeded.
     */
    AddressEntity address;
    private AddressEditPresenter addressEditPresenter;


    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.edit_address));
        presenter = new AddressEditPresenter(this);
        // Kept as a typed copy so the id fields and validate/submit can be reached without casting
        // the base presenter each time.
        addressEditPresenter = (AddressEditPresenter) presenter;
    }

    @Override
    protected void initData() {
        address = (AddressEntity) getIntent().getSerializableExtra("address_info");
    }

    @Override
    public void showLoading(String msg) {
        LoadingDialog.showProgress(this, msg);
    }

    @Override
    protected void initListeners() {
        if (address != null) {
            etName.setText(address.getName());
            // The three region names are joined with no separator, while a pick from
            // ChooseAddressActivity shows them hyphen-joined.
            etBelongAddress.setText(address.getPname() + address.getCname() + address.getDname());
            etDetailAddress.setText(address.getAddress());
            etPostcode.setText(address.getPost_code());
            etTel.setText(address.getTel());
            addressEditPresenter.provinceId = address.getP_id();
            addressEditPresenter.cityId = address.getCity_id();
            addressEditPresenter.districtId = address.getD_id();
        }
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismissProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The picker returns ids as strings, and parseInt throws on a missing or non-numeric
            // id. Any OK result is taken, whatever its request code.
            addressEditPresenter.provinceId = Integer.parseInt(data.getStringExtra("privence_id"));
            addressEditPresenter.cityId = Integer.parseInt(data.getStringExtra("city_id"));
            addressEditPresenter.districtId = Integer.parseInt(data.getStringExtra("area_id"));
            etBelongAddress.setText(data.getStringExtra("full_address"));
        }
    }

    @OnClick({R.id.rl_choose_address, R.id.iv_back, R.id.bt_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.rl_choose_address:
                // 请求码 18：选择省市区
                ActivityUtils.startActivityForResult(EditAddressActivity.this, ChooseAddressActivity.class, 18, new Bundle());
                break;
            case R.id.bt_apply:
                //点击确定
                String name = etName.getText().toString().trim();
                String tel = etTel.getText().toString().trim();
                String detailAddress = etDetailAddress.getText().toString().trim();
                String postCode = etPostcode.getText().toString().trim();
                // submit dereferences address, so applying needs the entity from the intent.
                if (addressEditPresenter.validate(name, tel, detailAddress, postCode))
                    addressEditPresenter.submit(address.getMaid(), name, tel, detailAddress, postCode);
                break;
        }
    }

}
