/*
 * Shows a page of level rules passed in by the caller, with a fixed title and a back area that
 * closes the screen. initViews joins the "level_list" string list from the launching Intent into
 * one text block. When that list is absent or empty it shows fallback text instead.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.base.BaseActivity;

import java.util.List;

public class IntegralLevelActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_level);
    }

    @Override
    protected void initViews() {
        tvTitle.setText("等级说明");
        // The list is null when the launcher put no "level_list" extra, which MemberCenterActivity
        // does when it has no notices to pass.
        List<String> list = getIntent().getStringArrayListExtra("level_list");
        if (list != null && !list.isEmpty()) {
            String text = "";
            for (String string : list) {
                // Each entry ends with a newline, so a list of "a" and "b" becomes "a\nb\n",
                // including the trailing line break.
                text += string + "\n";
            }
            tvContent.setText(text);
        } else tvContent.setText("暂无说明");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
    @OnClick({ R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
