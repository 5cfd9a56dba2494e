/*
 * Shows a three-step progress timeline for an application. The screen title comes from the "title"
 * extra. initData turns the integer "process_status" extra into step entries and hands them to the
 * adapter that initViews creates, so initViews must have run first. The failure status also
 * reveals the confirm button. Tapping it opens ApplyAgentActivity with an apply type chosen from
 * the title or the button text.
 */
package com.ixdelio.antmall.ui.mine.requisition;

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
import com.ixdelio.antmall.ui.mine.store.ApplyStoreProcessAdapter;

import java.util.ArrayList;
import java.util.List;

public class ApplyProcessStatusActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_process)
    RecyclerView rvProcess;
    @Bind(R.id.bt_confirm)
    Button btConfirm;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_tip)
    TextView tvTip;

    /**
     * Created in initViews and filled in initData; it is null until initViews has run.
     */
    private ApplyStoreProcessAdapter processAdapter;

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        rvProcess.setLayoutManager(new LinearLayoutManager(this));
        rvProcess.setAdapter(processAdapter = new ApplyStoreProcessAdapter(this));

    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so no step is marked done. For example, 1 marks only the first
        // step and 2 marks the first two.
        int apply_status = getIntent().getIntExtra("process_status", 0);
        List<ApplyProcessEntity> processList = new ArrayList<>();
        processList.add(new ApplyProcessEntity("提交申请", apply_status > 0));
        processList.add(new ApplyProcessEntity("完善信息", apply_status > 1));
        // 4: failed, 5: in progress, 3: succeeded
        if (apply_status == 4) {
            processList.add(new ApplyProcessEntity("申请失败", true));
            btConfirm.setVisibility(View.VISIBLE);
        } else if (apply_status == 5) {
            processList.add(new ApplyProcessEntity("正在申请城市合伙人", true));
        } else if (apply_status == 3) {
            processList.add(new ApplyProcessEntity("申请成功", true));
            tvStatus.setText("恭喜您申请成功");
            tvTip.setText("请及时查看站内信信息");
        } else {
            // Any status other than 3, 4 or 5 ends with a success step that is marked done only
            // above 2. So 0, 1 and 2 leave it open, while an unmatched value such as 6 marks it
            // done.
            processList.add(new ApplyProcessEntity("申请成功", apply_status > 2));
        }
        processAdapter.setItems(processList);
    }

    @OnClick({R.id.bt_confirm, R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                Bundle bundle = new Bundle();
                // The type is 2 when the title equals the apply_agent string or the button reads
                // the upgrade text; otherwise it is 1.
                if (tvTitle.getText().toString().equals(getString(R.string.apply_agent))||btConfirm.getText().equals("升级为城市合伙人"))
                    bundle.putInt("apply_type", 2);//城市合伙人
                else
                    bundle.putInt("apply_type", 1);
                ActivityUtils.startActivity(this, ApplyAgentActivity.class, bundle);
                break;
            case R.id.ll_back:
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
