/*
 * Guide screen for applying to open a store. On start it asks ApplyProgressPresenter for the apply
 * progress and for the user's stores; the presenter answers through showApplyProcess and
 * showMyStore. showMyStore fills in the offline and online store rows and decides whether the
 * confirm button shows. Pressing confirm sets confirmPressed and asks for the progress again, and
 * the next showApplyProcess reply then opens either the application form or the progress chart.
 * myStore and storeStatus, set in showMyStore, are later read by onClick and showApplyProcess.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StoreApplyContract;
import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.presenter.merchant.ApplyProgressPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 开店申请指引
 */
public class ApplyStoreGuideActivity extends BaseActivity implements StoreApplyContract.StoreApplyView {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.rl_offline)
    RelativeLayout rlOffline;
    @Bind(R.id.rl_online)
    RelativeLayout rlOnline;
    @Bind(R.id.bt_confirm)
    Button btConfirm;
    @Bind(R.id.tv_offline)
    TextView tvOffline;
    @Bind(R.id.tv_online)
    TextView tvOnline;
    @Bind(R.id.iv_store_offline)
    ImageView ivOffline;
    @Bind(R.id.iv_store_online)
    ImageView ivOnline;
    @Bind(R.id.iv_logo)
    ImageView ivLogo;
    @Bind(R.id.iv_logo_alpha)
    ImageView ivLogoAlpha;


    /**
     * Stays 0 when neither store has status 1; when both do, the online check runs last, so the
     * value ends as 1.
     */
    private int storeStatus;//-1代表线下店铺，1代表线上店铺

    private ApplyProgressPresenter applyPresenter;

    /**
     * Only set from a non-null reply; the rows whose clicks read it are made visible in the same
     * call.
     */
    private MyStoreEntity myStore;

    /**
     * Nothing in this class resets it to false, so every progress reply after the first confirm
     * click leads to navigation.
     */
    private boolean confirmPressed;//是否点击确认提交按钮

    @Override
    public void showImage(ImageEntity entity) {

    }

    @Override
    public void showApplyProcess(ApplyProcessEntity entity) {
        // Without a confirm click, the progress reply asked for in initData does nothing visible
        // here.
        if (confirmPressed) {
            // Status 0 or 3 opens the application form with storeStatus; any other status, for
            // example 4, opens the progress chart with that status passed as process_status.
            if (entity.getStatus() == 0 || entity.getStatus() == 3) {
                //进入开店申请
                Bundle bundle = new Bundle();
                bundle.putInt("store_status", storeStatus);
                ActivityUtils.startActivity(ApplyStoreGuideActivity.this, ApplyStoreActivity.class, bundle);

            } else {
                //进入开店申请流程图
                Bundle bundle = new Bundle();
                bundle.putInt("process_status", entity.getStatus());
                ActivityUtils.startActivity(ApplyStoreGuideActivity.this, ApplyStoreProcessActivity.class, bundle);
                // Only the chart branch closes the guide; after the form branch the guide stays on
                // the back stack.
                finish();
            }
        } else {
            if (entity.getStatus() == 3) {
                if (!TextUtils.isEmpty(entity.getQrcode())) {

                }
            }
        }
    }

    @Override
    public void showMyStore(MyStoreEntity mMyStore) {
        if (mMyStore != null) {
            myStore = mMyStore;
            // Each store whose status is 1 has its row shown with its name and its show image,
            // using the default picture while the image loads.
            if (mMyStore.getOffline().getStatus() == 1) {
                //线下店铺
                storeStatus = -1;
                rlOffline.setVisibility(View.VISIBLE);
                tvOffline.setText(mMyStore.getOffline().getName());
                ImageLoader.loadImage(ApplyStoreGuideActivity.this, mMyStore.getOffline().getShow(), ivOffline, R.drawable.bg_default_pic);
            }
            if (mMyStore.getOnline().getStatus() == 1) {
                //线上店铺
                storeStatus = 1;
                rlOnline.setVisibility(View.VISIBLE);
                tvOnline.setText(mMyStore.getOnline().getName());
                ImageLoader.loadImage(ApplyStoreGuideActivity.this, mMyStore.getOnline().getShow(), ivOnline, R.drawable.bg_default_pic);
            }
            // Confirm is hidden only when both stores have status 1; with one or none it stays
            // visible.
            if (mMyStore.getOnline().getStatus() == 1 && mMyStore.getOffline().getStatus() == 1) {
                //不显示确认按钮
                btConfirm.setVisibility(View.GONE);
            } else {
                //显示确认按钮
                btConfirm.setVisibility(View.VISIBLE);
            }
            // With at least one existing store, the plain logo is swapped for the alpha version.
            if (mMyStore.getOnline().getStatus() == 1 || mMyStore.getOffline().getStatus() == 1) {
                //替换图片
                ivLogo.setVisibility(View.GONE);
                ivLogoAlpha.setVisibility(View.VISIBLE);
            }
        } else {
            // A null reply only shows the confirm button; the rows and the logo keep their current
            // state.
            btConfirm.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void initViews() {
        tvTitle.setText(getString(R.string.apply_store));
        ivSetting.setImageResource(R.mipmap.ic_explain);
    }

    @Override
    protected void initData() {
        // The presenter is kept both in the base class field and in a typed field, so this class
        // can call its load methods.
        presenter = applyPresenter = new ApplyProgressPresenter(this);
        // This first progress request runs while confirmPressed is false, so its reply never
        // navigates.
        applyPresenter.loadApplyProcessFirst();
        applyPresenter.loadMyStore();
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.rl_offline, R.id.rl_online, R.id.bt_confirm, R.id.iv_setting})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_offline:
                bundle = new Bundle();
                bundle.putString("store_title", myStore.getOffline().getName());
                ActivityUtils.startActivity(this, MyStoreOfflineActivity.class, bundle);
                break;
            case R.id.rl_online:
                bundle = new Bundle();
                bundle.putString("store_title", myStore.getOnline().getName());
                bundle.putString("store_img", myStore.getOnline().getShow());
                ActivityUtils.startActivity(this, MyStoreOnlineActivity.class, bundle);
                break;
            // The click opens no screen by itself; navigation waits for the progress reply handled
            // in showApplyProcess.
            case R.id.bt_confirm:
                confirmPressed = true;
                applyPresenter.loadApplyProcessFirst();

                break;
            case R.id.iv_setting:
                ActivityUtils.startActivity(ApplyStoreGuideActivity.this, ApplyStoreExplainActivity.class);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views that ApplyStoreGuideActivity$$ViewBinder looks up come from this layout.
        setContentView(R.layout.activity_apply_store_guide);
    }
}
