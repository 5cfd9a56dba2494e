/*
 * Shows the member's points, a level label and bar, and a list of gifts to claim. initData creates
 * two presenters and asks the info presenter for member info. Its callback, showMemberInfo, stores
 * the entity and fills the points, level bar, label and adapter items. Tapping a row's button
 * sends that gift to the gift presenter, and its callback showMemberGift marks the gift claimed
 * and redraws its row. The level-intro link passes the stored notices to IntegralLevelActivity.
 */
package com.ixdelio.antmall.ui.mine.member;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.widget.BaseRecyclerAdapter;
import com.hy.libs.utils.ActivityUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.MemberGiftContract;
import com.ixdelio.antmall.contract.mine.MemberInfoContract;
import com.ixdelio.antmall.data.entity.mine.MemberGiftEntity;
import com.ixdelio.antmall.data.entity.mine.MemberInfoEntity;
import com.ixdelio.antmall.presenter.merchant.MemberGiftPresenter;
import com.ixdelio.antmall.presenter.merchant.MemberInfoPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;

public class MemberCenterActivity extends BaseActivity implements MemberInfoContract.MemberInfoView, MemberGiftContract.MemberGiftView {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_credits)
    TextView tvCredits;
    @Bind(R.id.pb_level)
    ProgressBar pbLevel;
    @Bind(R.id.rv_gift)
    RecyclerView rvGift;
    @Bind(R.id.iv_level_bg)
    ImageView ivLevelBg;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    private MemberTaskAdapter adapter;
    private MemberInfoPresenter infoPresenter;
    private MemberGiftPresenter giftPresenter;

    /**
     * Holds the last info received. It is null until showMemberInfo runs, which onClick checks
     * before reading the notices.
     */
    private MemberInfoEntity memberInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
    }

    @Override
    protected void initViews() {
        rvGift.setLayoutManager(new LinearLayoutManager(this));
        rvGift.setAdapter(adapter = new MemberTaskAdapter(this));
        // giftPresenter is set in initData and must exist before any row button is tapped.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                giftPresenter.receiveGift(adapter.getItem(position));
            }
        });
    }

    @Override
    protected void initData() {
        // Only infoPresenter goes into the inherited presenter field, and giftPresenter is
        // detached separately in onDestroy.
        presenter = infoPresenter = new MemberInfoPresenter(this);
        giftPresenter = new MemberGiftPresenter(this);
        infoPresenter.loadMemberInfo(0);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick({R.id.ll_back, R.id.tv_rent_intro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_rent_intro:
                Bundle bundle = new Bundle();
                // Without info or notices the bundle stays empty, and IntegralLevelActivity then
                // shows its fallback text.
                if (memberInfo != null && memberInfo.getPoint_notice() != null)
                    bundle.putStringArrayList("level_list", memberInfo.getPoint_notice());
                ActivityUtils.startActivity(this, IntegralLevelActivity.class, bundle);
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        giftPresenter.detachView();
    }

    @Override
    public void showMemberGift(MemberGiftEntity info) {
        // MemberTaskAdapter disables the button for any status above zero, so status 2 locks this
        // gift against a second claim.
        info.setStatus(2);
        info.setStatus_msg("已领取");
        // The row is found by looking the entity up in the adapter's current list rather than by
        // the clicked position.
        adapter.notifyItemChanged(adapter.getItems().indexOf(info));
    }

    @Override
    public void showMemberInfo(MemberInfoEntity info) {
        memberInfo = info;
        tvCredits.setText(info.getPoints());
        int i = 0;
        try {
            // A level that is not an integer leaves i at 0, so the bar gets zero width and the
            // label reads V0.
            i = Integer.parseInt(info.getLevel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info.getGift_list() != null)
            adapter.setItems(info.getGift_list());
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) pbLevel.getLayoutParams(); //取控件当前的布局参数
        // Each level is a tenth of the background's width, for example 300 px wide at level 4
        // gives 120. Level 12 gives 360, which the next line caps at 300. If the background has
        // not been laid out yet, getWidth is 0 and so is the bar.
        int width = (int) ((ivLevelBg.getWidth() / 10d) * i);
        linearParams.width = width > ivLevelBg.getWidth() ? ivLevelBg.getWidth() : width;
        pbLevel.setLayoutParams(linearParams);
        // The label uses the parsed number, so a text level that fails to parse shows as V0.
        tvLevel.setText("V"+i);
    }
}
