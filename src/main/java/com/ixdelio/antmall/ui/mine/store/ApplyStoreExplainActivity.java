/*
 * Shows a title and an explanation image chosen by the guide_img_title extra. initViews creates
 * ApplyProgressPresenter and asks it for an image by number. The result comes back through
 * showImage, which loads the image into ivTip. The process and store callbacks of the contract are
 * left empty.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StoreApplyContract;
import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.presenter.merchant.ApplyProgressPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * Des:申请开店说明
 */
public class ApplyStoreExplainActivity extends BaseActivity implements StoreApplyContract.StoreApplyView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_tip)
    ImageView ivTip;

    private ApplyProgressPresenter applyProgressPresenter;


    @Override
    public void showImage(ImageEntity entity) {
        // DiskCacheStrategy.NONE keeps nothing in Glide's disk cache, so a later visit fetches the
        // image again.
        Glide.with(this).load(entity.getImg()).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(ivTip);
    }

    @Override
    public void showApplyProcess(ApplyProcessEntity processEntity) {

    }

    @Override
    public void showMyStore(MyStoreEntity storeEntity) {

    }

    @Override
    protected void initViews() {

        // The presenter is also stored in the inherited presenter field, alongside the typed field
        // used below.
        presenter = applyProgressPresenter = new ApplyProgressPresenter(this);

        String title = getIntent().getStringExtra("guide_img_title");
        // Without a title, the default title and image 4 are used. A title other than the one
        // compared below is only displayed, and no image is requested, so ivTip stays empty.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText(R.string.store_explain);
            //申请开店说明图片
            applyProgressPresenter.uploadImage(4);
        } else {
            tvTitle.setText(title);
            if (title.equals("赚蚁贝")) {
                //赚蚁贝说明
                applyProgressPresenter.uploadImage(6);
            }
        }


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
        setContentView(R.layout.activity_apply_store_explain);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
