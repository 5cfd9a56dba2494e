/*
 * Copies the sign page's views into the activity's fields and clears them again. bind looks up
 * each view by its resource id in source, checks it against the field's widget type and assigns
 * it. unbind sets the same fields back to null. Every lookup is required, so the layout given as
 * source must contain the reward image, tick and container of all seven slots, plus the sign
 * button, count text, back area and title, whatever number of rewards the activity later shows.
 */
package com.ixdelio.antmall.ui.mine.sign;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixdelio.antmall.R;

public class NewSignActivity$$ViewBinder<T extends NewSignActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * For each field, findRequiredView fails with an error when the id is absent from source, and
     * castView fails when the view is not of the field's type. The quoted text names the field in
     * either error, so it must match the field being assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Slots run 1 to 7 for the reward images, then the ticks, then the containers. The
        // activity indexes its reward lists by the same slot numbers minus one, so slot 3 here
        // pairs with list index 2.
        target.ivItem1Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item1_reward, "field 'ivItem1Reward'"), R.id.iv_item1_reward, "field 'ivItem1Reward'");
        target.ivItem2Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item2_reward, "field 'ivItem2Reward'"), R.id.iv_item2_reward, "field 'ivItem2Reward'");
        target.ivItem3Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item3_reward, "field 'ivItem3Reward'"), R.id.iv_item3_reward, "field 'ivItem3Reward'");
        target.ivItem4Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item4_reward, "field 'ivItem4Reward'"), R.id.iv_item4_reward, "field 'ivItem4Reward'");
        target.ivItem5Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item5_reward, "field 'ivItem5Reward'"), R.id.iv_item5_reward, "field 'ivItem5Reward'");
        target.ivItem6Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item6_reward, "field 'ivItem6Reward'"), R.id.iv_item6_reward, "field 'ivItem6Reward'");
        target.ivItem7Reward = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item7_reward, "field 'ivItem7Reward'"), R.id.iv_item7_reward, "field 'ivItem7Reward'");
        // The ticks keep whatever visibility the layout gives them until the activity changes it,
        // and the activity only ever makes them visible.
        target.ivItem1Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item1_tick, "field 'ivItem1Tick'"), R.id.iv_item1_tick, "field 'ivItem1Tick'");
        target.ivItem2Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item2_tick, "field 'ivItem2Tick'"), R.id.iv_item2_tick, "field 'ivItem2Tick'");
        target.ivItem3Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item3_tick, "field 'ivItem3Tick'"), R.id.iv_item3_tick, "field 'ivItem3Tick'");
        target.ivItem4Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item4_tick, "field 'ivItem4Tick'"), R.id.iv_item4_tick, "field 'ivItem4Tick'");
        target.ivItem5Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item5_tick, "field 'ivItem5Tick'"), R.id.iv_item5_tick, "field 'ivItem5Tick'");
        target.ivItem6Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item6_tick, "field 'ivItem6Tick'"), R.id.iv_item6_tick, "field 'ivItem6Tick'");
        target.ivItem7Tick = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item7_tick, "field 'ivItem7Tick'"), R.id.iv_item7_tick, "field 'ivItem7Tick'");
        // These containers are the roots the activity hands to the transition manager when a slot
        // lights up after a successful sign.
        target.rlItem1Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item1_reward, "field 'rlItem1Reward'"), R.id.rl_item1_reward, "field 'rlItem1Reward'");
        target.rlItem2Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item2_reward, "field 'rlItem2Reward'"), R.id.rl_item2_reward, "field 'rlItem2Reward'");
        target.rlItem3Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item3_reward, "field 'rlItem3Reward'"), R.id.rl_item3_reward, "field 'rlItem3Reward'");
        target.rlItem4Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item4_reward, "field 'rlItem4Reward'"), R.id.rl_item4_reward, "field 'rlItem4Reward'");
        target.rlItem5Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item5_reward, "field 'rlItem5Reward'"), R.id.rl_item5_reward, "field 'rlItem5Reward'");
        target.rlItem6Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item6_reward, "field 'rlItem6Reward'"), R.id.rl_item6_reward, "field 'rlItem6Reward'");
        target.rlItem7Reward = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item7_reward, "field 'rlItem7Reward'"), R.id.rl_item7_reward, "field 'rlItem7Reward'");
        // The activity sets up these four views first: click listeners on the button and the back
        // area, and the text of the title.
        target.btnSign = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_sign, "field 'btnSign'"), R.id.btn_sign, "field 'btnSign'");
        target.tvCountSign = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_count_sign, "field 'tvCountSign'"), R.id.tv_count_sign, "field 'tvCountSign'");
        target.llBack = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'"), R.id.ll_back, "field 'llBack'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Clears every field set in bind so the activity stops holding views after unbinding. Any
     * field added to bind needs its null here as well, or that view stays referenced.
     */
    @Override public void unbind(T target) {
        target.ivItem1Reward = null;
        target.ivItem2Reward = null;
        target.ivItem3Reward = null;
        target.ivItem4Reward = null;
        target.ivItem5Reward = null;
        target.ivItem6Reward = null;
        target.ivItem7Reward = null;
        target.ivItem1Tick = null;
        target.ivItem2Tick = null;
        target.ivItem3Tick = null;
        target.ivItem4Tick = null;
        target.ivItem5Tick = null;
        target.ivItem6Tick = null;
        target.ivItem7Tick = null;
        target.rlItem1Reward = null;
        target.rlItem2Reward = null;
        target.rlItem3Reward = null;
        target.rlItem4Reward = null;
        target.rlItem5Reward = null;
        target.rlItem6Reward = null;
        target.rlItem7Reward = null;
        target.btnSign = null;
        target.tvCountSign = null;
        target.llBack = null;
        target.tvTitle = null;
    }
}
