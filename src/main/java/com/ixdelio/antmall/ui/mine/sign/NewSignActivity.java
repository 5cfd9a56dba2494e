/*
 * Shows a daily sign-in page with up to seven reward slots and a running total. initData creates a
 * SignPresenter with this activity as its view and asks for the sign info. The presenter answers
 * through showSignInfo, which stores the counters and lights slots through the chained bindItem
 * methods, or through showSignError. Tapping the sign button asks the presenter to sign, and
 * showSignSuccess bumps the counters, lights the slot for the new day and opens a reward dialog
 * whose button hides it. The fields signInfo, signDays, totalSign and signedToday are shared
 * between the two callbacks. A slot lights on success only if the info has arrived.
 */
package com.ixdelio.antmall.ui.mine.sign;

import android.graphics.Color;
import android.os.Bundle;
import android.support.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hy.libs.image.ImageLoader;
import com.hy.libs.utils.StringUtils;
import com.hy.libs.utils.ToastUtils;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.contract.mine.SignContract;
import com.ixdelio.antmall.data.entity.mine.SignInfoEntity;
import com.ixdelio.antmall.data.entity.mine.SignSuccessEntity;
import com.ixdelio.antmall.presenter.merchant.SignPresenter;
import com.ixdelio.antmall.ui.base.BaseActivity;
import com.ixdelio.antmall.widget.CustomDialog;

import java.util.List;

/**
 * 新的签到页面
 */

public class NewSignActivity extends BaseActivity implements View.OnClickListener, SignContract.SignView {

    /**
     * These are the image views of slots 1 to 7. Each one shows either its reward image (lit) or
     * its unsigned image, as chosen in bindItemN or in showSignSuccess.
     */
    @Bind(R.id.iv_item1_reward) ImageView ivItem1Reward;
    @Bind(R.id.iv_item2_reward) ImageView ivItem2Reward;
    @Bind(R.id.iv_item3_reward) ImageView ivItem3Reward;
    @Bind(R.id.iv_item4_reward) ImageView ivItem4Reward;
    @Bind(R.id.iv_item5_reward) ImageView ivItem5Reward;
    @Bind(R.id.iv_item6_reward) ImageView ivItem6Reward;
    @Bind(R.id.iv_item7_reward) ImageView ivItem7Reward;
    /**
     * This class only sets the ticks to visible and never hides them, so a tick stays on for the
     * life of the page once shown.
     */
    @Bind(R.id.iv_item1_tick) ImageView ivItem1Tick;
    @Bind(R.id.iv_item2_tick) ImageView ivItem2Tick;
    @Bind(R.id.iv_item3_tick) ImageView ivItem3Tick;
    @Bind(R.id.iv_item4_tick) ImageView ivItem4Tick;
    @Bind(R.id.iv_item5_tick) ImageView ivItem5Tick;
    @Bind(R.id.iv_item6_tick) ImageView ivItem6Tick;
    @Bind(R.id.iv_item7_tick) ImageView ivItem7Tick;
    /**
     * These are the containers of each slot, used as transition roots so that the tick appearing
     * in that slot is animated.
     */
    @Bind(R.id.rl_item1_reward) RelativeLayout rlItem1Reward;
    @Bind(R.id.rl_item2_reward) RelativeLayout rlItem2Reward;
    @Bind(R.id.rl_item3_reward) RelativeLayout rlItem3Reward;
    @Bind(R.id.rl_item4_reward) RelativeLayout rlItem4Reward;
    @Bind(R.id.rl_item5_reward) RelativeLayout rlItem5Reward;
    @Bind(R.id.rl_item6_reward) RelativeLayout rlItem6Reward;
    @Bind(R.id.rl_item7_reward) RelativeLayout rlItem7Reward;
    @Bind(R.id.btn_sign)
    Button btnSign;
    @Bind(R.id.tv_count_sign) TextView tvCountSign;
    @Bind(R.id.ll_back)
    LinearLayout llBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    /**
     * This presenter is also stored in the base class's presenter field in initData. It stays null
     * until initData runs, and onClick relies on it.
     */
    private SignPresenter signPresenter;
    /**
     * Set to true when the info reports is_sign 0 or after a successful sign. It lets the bind
     * methods light slot 1, and it lights every slot once a full cycle has been completed.
     */
    private boolean signedToday;
    /**
     * Stays null until showSignInfo runs. showSignSuccess checks it before picking a slot.
     */
    private SignInfoEntity signInfo;
    /**
     * Signs in the current run: the count from the server, plus one for each success on this page.
     * Its remainder by the reward count picks the slot.
     */
    private int signDays;
    /**
     * Total number of signs shown in tvCountSign. It starts from total_sign and gains one on each
     * success.
     */
    private int totalSign;
    /**
     * Replaced by a new dialog on each success that has a reward entity. The dialog's button hides
     * it through onClick.
     */
    private CustomDialog rewardDialog;

    /**
     * Only the layout is set here. Listeners and the first data load are set up in initViews and
     * initData.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_sign);
    }

    /**
     * Only the sign button and the back area get listeners here. The dialog's button is registered
     * later in showSuccessDialog, when the dialog is built.
     */
    @Override protected void initViews() {
        btnSign.setOnClickListener(this);
        llBack.setOnClickListener(this);
        tvTitle.setText("签到领奖");
    }

    @Override protected void initData() {
        // The value setView returns is stored in both the base presenter field and signPresenter.
        presenter = signPresenter = new SignPresenter().setView(this);
        // The reply arrives through showSignInfo or showSignError.
        signPresenter.loadSignInfo();
    }

    @Override protected void initListeners() {

    }

    /**
     * One handler serves three ids, including the button inside the reward dialog.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_sign:
                // There is no check of signedToday here. A second request is blocked only because
                // showSigned disables the button.
                signPresenter.loadSignSuccess();
                break;
            case R.id.btn_get_reward:
                // rewardDialog is set whenever this id can be clicked, since the button exists
                // only in the dialog that showSuccessDialog builds and assigns.
                rewardDialog.hide();
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }

    @Override public void showSignMessage(String message) {
        ToastUtils.show(this, message);

    }

    @Override public void showSignSuccess(SignSuccessEntity signSuccessEntity) {
        ToastUtils.show(this, "签到成功");
        // The counters are bumped before the slot is chosen, so mode below already counts today's
        // sign.
        showSigned();
        signedToday = true;
        signDays += 1;
        totalSign += 1;
        tvCountSign.setText(String.valueOf(totalSign));
        // Without sign info or rewards (the info call failed) no slot is lit; only the dialog shows.
        if (signInfo == null || signInfo.getReward() == null || signInfo.getReward().isEmpty()) {
            showSuccessDialog(signSuccessEntity);
            return;
        }
        // Example with 5 rewards: a count of 3 becomes 4, mode is 4, and reward index 3 lights
        // slot 4. A count of 4 becomes 5, mode is 0, and the cycle is complete.
        int mode = signDays % signInfo.getReward().size();
        //如果是0，表示签到次数为奖励数量的整数倍,否则刷新对应的点亮签到图片
        SignInfoEntity.RewardBean rewardBean;
        // A remainder of 0 means the cycle just ended, so the last reward is used, e.g. 7 rewards
        // and signDays 14 give index 6.
        if (mode == 0) {
            rewardBean = signInfo.getReward().get(signInfo.getReward().size() - 1);
        } else {
            rewardBean = signInfo.getReward().get(mode - 1);
        }
        if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
            // A finished cycle lights the slot of the last reward, e.g. slot 5 with 5 rewards.
            // Slots go up to 7; any other value changes no slot, but the dialog still shows.
            switch (mode == 0 ? signInfo.getReward().size() : mode) {
                // Each case loads the reward image, then begins a delayed transition on that
                // slot's container before making the tick visible, so the visibility change is
                // animated. Starting the transition after the change would skip the animation.
                case 7:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem7Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem7Reward);
                    ivItem7Tick.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem1Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem1Reward);
                    ivItem1Tick.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem2Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem2Reward);
                    ivItem2Tick.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem3Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem3Reward);
                    ivItem3Tick.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem4Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem4Reward);
                    ivItem4Tick.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem5Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem5Reward);
                    ivItem5Tick.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem6Reward, R.drawable.bg_default_pic);
                    TransitionManager.beginDelayedTransition(rlItem6Reward);
                    ivItem6Tick.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // This runs whether or not a slot was lit. It shows nothing when signSuccessEntity is
        // null.
        showSuccessDialog(signSuccessEntity);
    }

    /**
     * The error text goes straight to a toast, and no state changes.
     */
    @Override public void showSignError(String throwable) {
        ToastUtils.show(this, throwable);
    }

    /**
     * signInfoEntity is dereferenced at once, so the presenter must not pass null here.
     */
    @Override public void showSignInfo(SignInfoEntity signInfoEntity) {
        this.signInfo = signInfoEntity;
        signDays = signInfoEntity.getCount();
        totalSign = signInfoEntity.getTotal_sign();
        if (signInfoEntity.getIs_sign() == 0) {//当天签到过了
            signedToday = true;
            showSigned();
        }
        // The bind methods read signDays and signedToday, so both are set above before this call.
        bindRewards(signInfoEntity);
        tvCountSign.setText(String.valueOf(totalSign));
    }

    /**
     * 显示签到页面，已签，按钮禁用
     */
    private void showSigned() {
        // Disabling the button is what keeps a second sign request from being sent.
        btnSign.setEnabled(false);
        btnSign.setBackgroundResource(R.mipmap.ic_have_sign);
        btnSign.setText("已签到");
        btnSign.setTextColor(Color.parseColor("#535353"));
    }

    /**
     * Slot 1 is lit when the count sits inside a cycle or the user signed today. With 5 rewards,
     * signDays 3 gives 3 % 5 = 3, so it is lit. signDays 5 with signedToday false gives 0, so the
     * unsigned image starts a new cycle. no_signs must hold an entry for each slot bound.
     */
    private void bindItem1(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        if ((signDays != 0 && signDays % rewards.size() > 0) || signedToday) {//不能显示没点亮的图片
            ivItem1Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(0);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem1Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(0);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem1Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * It binds slot 1 first, so each bindItemN fills slots 1 to N in order. Slot 2 lights when at
     * least two days of the current cycle are done, or when a whole cycle was finished today. With
     * 5 rewards and signDays 10, all slots light if signedToday is true and none light if it is
     * false.
     */
    private void bindItem2(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem1(rewards, no_signs);
        if (signDays % rewards.size() > 1 || (signDays != 0 && signDays % rewards.size() == 0 && signedToday)) {
            ivItem2Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(1);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem2Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(1);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem2Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * Slot 3 follows the same rule with a threshold of a remainder above 2, e.g. 6 rewards and
     * signDays 3 leave slot 3 unlit.
     */
    private void bindItem3(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem2(rewards, no_signs);
        if (signDays % rewards.size() > 2 || (signDays != 0 && signDays % rewards.size() == 0 && signedToday)) {
            ivItem3Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(2);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem3Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(2);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem3Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * Slot 4 lights when the remainder is above 3, or on a cycle completed today.
     */
    private void bindItem4(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem3(rewards, no_signs);
        if (signDays % rewards.size() > 3 || (signDays != 0 && signDays % rewards.size() == 0 && signedToday)) {
            ivItem4Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(3);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem4Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(3);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem4Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * Slot 5 lights when the remainder is above 4, or on a cycle completed today. rewards.get(4)
     * needs at least five rewards, which bindRewards ensures by calling this only for sizes 5 and
     * up.
     */
    private void bindItem5(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem4(rewards, no_signs);
        if (signDays % rewards.size() > 4 || (signDays != 0 && signDays % rewards.size() == 0 && signedToday)) {
            ivItem5Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(4);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem5Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(4);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem5Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * Slot 6 lights when the remainder is above 5. That is possible only with 7 rewards, e.g.
     * signDays 6 gives 6 % 7 = 6.
     */
    private void bindItem6(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem5(rewards, no_signs);
        if (signDays % rewards.size() > 5 || (signDays != 0 && signDays % rewards.size() == 0 && signedToday)) {
            ivItem6Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(5);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem6Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(5);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem6Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * Slot 7 has no remainder test, because with 7 rewards the remainder never exceeds 6. It
     * lights only on a finished cycle signed today, e.g. signDays 14.
     */
    private void bindItem7(List<SignInfoEntity.RewardBean> rewards, List<SignInfoEntity.NoSignBean> no_signs) {
        bindItem6(rewards, no_signs);
        if (signDays != 0 && signDays % rewards.size() == 0 && signedToday) {
            ivItem7Tick.setVisibility(View.VISIBLE);
            SignInfoEntity.RewardBean rewardBean = rewards.get(6);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getImg_url())) {
                ImageLoader.loadImage(this, rewardBean.getImg_url(), ivItem7Reward, R.drawable.bg_default_pic);
            }
        } else {
            SignInfoEntity.NoSignBean rewardBean = no_signs.get(6);
            if (rewardBean != null && !StringUtils.isEmpty(rewardBean.getNo_sign_url())) {
                ImageLoader.loadImage(this, rewardBean.getNo_sign_url(), ivItem7Reward, R.drawable.bg_default_pic);
            }
        }
    }

    /**
     * 按奖励数量绑定对应个数的签到格子
     */
    private void bindRewards(SignInfoEntity signInfoEntity) {
        // A null list binds nothing. A size of 0 or above 7 matches no case and also binds
        // nothing.
        if (signInfoEntity.getReward() == null) return;
        // The size picks the highest slot, and that method chains down to slot 1, e.g. size 4
        // calls bindItem4, which binds slots 1 to 4.
        switch (signInfoEntity.getReward().size()) {
            case 1:
                bindItem1(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 2:
                bindItem2(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 3:
                bindItem3(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 4:
                bindItem4(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 5:
                bindItem5(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 6:
                bindItem6(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;
            case 7:
                bindItem7(signInfoEntity.getReward(), signInfoEntity.getNo_sign());
                break;

        }
    }

    private void showSuccessDialog(SignSuccessEntity signSuccessEntity) {
        if (signSuccessEntity != null) {
            // A fresh dialog is inflated on each call and replaces the old reference held in
            // rewardDialog.
            rewardDialog = CustomDialog.inflate(this, R.layout.dialog_sign_success);
            ImageView ivReward = (ImageView) rewardDialog.findViewById(R.id.iv_reward);
            TextView tvRewardHint = (TextView) rewardDialog.findViewById(R.id.tv_reward_hint);
            // Routing the dialog's button to onClick is what lets the btn_get_reward case hide
            // this dialog.
            rewardDialog.findViewById(R.id.btn_get_reward).setOnClickListener(this);
            tvRewardHint.setText(signSuccessEntity.getName());
            // The reward image falls back to the default picture while it loads.
            ImageLoader.loadImage(this, signSuccessEntity.getImg_url(), ivReward, R.drawable.bg_default_pic);
            rewardDialog.show();
        }
    }
}
