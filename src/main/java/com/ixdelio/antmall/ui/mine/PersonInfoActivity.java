package com.ixdelio.antmall.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hy.libs.image.ImageLoader;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.UserInfoEntity;
import com.ixdelio.antmall.ui.base.BaseActivity;

/**
 * 个人信息：显示 extra "user_info" 的头像、昵称和手机号。头像和昵称的 transitionName 与
 * MineAdapter 的共享元素一致。
 */
public class PersonInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("个人信息");
    }

    @Override
    protected void initData() {
        UserInfoEntity userInfo = (UserInfoEntity) getIntent().getSerializableExtra("user_info");
        ImageView ivAvator = (ImageView) findViewById(R.id.iv_avator);
        TextView tvName = (TextView) findViewById(R.id.tv_mine_name);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        if (userInfo == null || TextUtils.isEmpty(userInfo.getNickname())) {
            tvName.setText("未登录");
            ivAvator.setImageResource(R.mipmap.ic_avator);
            return;
        }
        tvName.setText(userInfo.getNickname());
        tvPhone.setText(userInfo.getPhone());
        if (!TextUtils.isEmpty(userInfo.getHead_url())) {
            ImageLoader.loadImage(this, userInfo.getHead_url(), ivAvator, R.mipmap.ic_avator);
        } else {
            ivAvator.setImageResource(R.mipmap.ic_avator);
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
