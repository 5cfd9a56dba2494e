/*
 * Entry screen for the maker application. On start it asks ApplyProgressPresenter for a tip image
 * with argument 3 and shows the result in ivTip through Glide. On confirm it asks for the
 * second-stage apply process, and the returned status picks the next step: 0 opens
 * ApplyAgentActivity as type 1, 5 only shows the description as a toast, and any other status
 * opens ApplyProcessStatusActivity with that status and the title.
 */
package com.ixdelio.antmall.ui.mine.requisition;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hy.libs.utils.ActivityUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.StoreApplyContract;
import com.ixdelio.antmall.data.entity.ImageEntity;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.data.entity.store.MyStoreEntity;
import com.ixdelio.antmall.presenter.merchant.ApplyProgressPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 立即申请创客
 */
public class ApplyMakerGuideActivity extends BaseActivity implements StoreApplyContract.StoreApplyView {

    @Bind(R.id.tv_title)
    TextView tvTitle;    // 标题
    @Bind(R.id.iv_tip)
    ImageView ivTip;

    /**
     * Also assigned to the inherited presenter field in initData.
     */
    private ApplyProgressPresenter guidePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_guide);
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.apply_maker);
    }

    @Override
    protected void initData() {
        guidePresenter = new ApplyProgressPresenter(this);
        presenter = guidePresenter;
        // This screen passes 3, where the agent screen passes 2; the image arrives later through
        // showImage.
        guidePresenter.uploadImage(3);
    }

    @Override
    protected void initListeners() {
    }

    @OnClick({R.id.bt_confirm, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // The result of this request arrives through showApplyProcess.
            case R.id.bt_confirm:// 立即申请
                guidePresenter.loadApplyProcessSecond();
                break;
            case R.id.ll_back: // 点击了返回按钮
                finish();
                break;
        }
    }

    @Override
    public void showApplyProcess(ApplyProcessEntity processEntity) {
        // Status 0 and the fallback branch both call finish after navigating, so going back skips
        // this screen; status 5 keeps it open.
        if (processEntity.getStatus() == 0) {// 跳转到填写申请页面
            Bundle bundle = new Bundle();
            bundle.putInt("apply_type", 1);
            ActivityUtils.startActivity(this, ApplyAgentActivity.class, bundle);
            finish();
        } else if(processEntity.getStatus() == 5) {
            ToastUtils.show(this, processEntity.getDescription());
        } else {// 其他状态跳转到状态页面
            Bundle bundle = new Bundle();
            bundle.putInt("process_status", processEntity.getStatus());
            // The status screen receives this screen's heading as its title.
            bundle.putString("title", tvTitle.getText().toString());
            ActivityUtils.startActivity(this, ApplyProcessStatusActivity.class, bundle);
            finish();
        }
    }

    /**
     * Required by the view interface; this screen does nothing with it.
     */
    @Override
    public void showMyStore(MyStoreEntity myStoreEntity) {}

    @Override
    public void showImage(ImageEntity image) {
        // With DiskCacheStrategy.NONE the tip image is never stored in or read from Glide's disk
        // cache.
        Glide.with(this).load(image.getImg()).diskCacheStrategy(DiskCacheStrategy.NONE).crossFade().into(ivTip);
    }
}
