/*
 * Shows the store application's progress as a vertical list of steps built from the process_status
 * extra. initViews sets up the RecyclerView with ApplyStoreProcessAdapter, and initData then fills
 * it, so initViews must run first. Status 4 or 5 replaces the last step with a failed-review step
 * and reveals the confirm button, which reopens the application form and closes this screen.
 */
package com.ixdelio.antmall.ui.mine.store;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.ApplyProcessEntity;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家入驻开店流程进度图
 */
public class ApplyStoreProcessActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_process)
    RecyclerView rvProcess;
    @Bind(R.id.bt_confirm)
    Button btConfirm;

    private ApplyStoreProcessAdapter processAdapter;

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.apply_store);
        rvProcess.setLayoutManager(new LinearLayoutManager(this));
        rvProcess.setAdapter(processAdapter = new ApplyStoreProcessAdapter(this));
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, which marks every step as not done.
        int status = getIntent().getIntExtra("process_status", 0);
        List<ApplyProcessEntity> list = new ArrayList<>();
        // Steps are done by threshold: status 2 marks the first two as done, and 3 or more would
        // also mark the final success step.
        list.add(new ApplyProcessEntity("提交申请", status > 0));
        list.add(new ApplyProcessEntity("完善信息", status > 1));
        // Statuses 4 and 5 add a failed-review step that is always marked done instead of the
        // success step; both still satisfy the first two thresholds.
        if (status == 4) {
            list.add(new ApplyProcessEntity("首次审核不通过", true));
            btConfirm.setVisibility(View.VISIBLE);
        } else if (status == 5) {
            btConfirm.setVisibility(View.VISIBLE);
            list.add(new ApplyProcessEntity("二次审核不通过", true));
        } else {
            list.add(new ApplyProcessEntity("开店成功", status > 2));
        }
        // The adapter draws the connecting line under every step but the last.
        processAdapter.setItems(list);

    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.bt_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.bt_confirm:
                //进入开店申请
                ActivityUtils.startActivity(ApplyStoreProcessActivity.this, ApplyStoreActivity.class);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_store_process);
    }
}
