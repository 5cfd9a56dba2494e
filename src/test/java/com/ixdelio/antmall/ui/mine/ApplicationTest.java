/*
 * Drives the maker and agent application screens end to end against the test server, then reads
 * the server's stored state to check what was sent. Every path starts with throughGuide, and the
 * screen that follows the guide depends on what the server already holds: the form for a first
 * application, and the progress screen once one exists. The SMS code may be read only after
 * sendCode has waited for it.
 */
package com.ixdelio.antmall.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.AccountEndpoints;
import apiserver.MemberEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.mine.requisition.ApplyAgentActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyAgentGuideActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyMakerGuideActivity;
import com.ixdelio.antmall.ui.mine.requisition.ApplyProcessStatusActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineJobs.type;
import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Maker and agent ("city partner") applications from the mine tab's banner: the form with pictures, the progress. */
public class ApplicationTest extends AppTestBase {
    static final String APPLICANT = "13713000005";   // seeded "Applicant": a refused maker application

    /**
     * Takes the newest record of the server's list. With no applications the index is -1 and get
     * throws, so call it only after a submission.
     */
    private static JsonObject lastApplication() {
        JsonArray all = AccountEndpoints.state(server).getAsJsonArray("applications");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /** The steps the progress screen marks done. */
    static int doneSteps(android.app.Activity progress) {
        // Counts only the rows laid out as children, not every adapter item. A step is done when
        // its status view is VISIBLE, so INVISIBLE and GONE both count as not done.
        RecyclerView steps = progress.findViewById(R.id.rv_process);
        int done = 0;
        for (int i = 0; i < steps.getChildCount(); i++) {
            if (steps.getChildAt(i).findViewById(R.id.tv_status).getVisibility() == View.VISIBLE) done++;
        }
        return done;
    }

    /** From the mine tab's banner cell through the guide's button, as far as the screen the progress leads to. */
    private static void throughGuide(int cell, Class<? extends android.app.Activity> guide) throws Exception {
        login(APPLICANT);
        tap(mineTab("Applicant").findViewById(cell));
        // follow throws unless the cell started exactly this guide. Whatever the guide's button
        // starts stays queued for started to pick up.
        tap(follow(guide), R.id.bt_confirm);
    }

    static void sendCode(android.app.Activity form, String phone) throws Exception {
        type(form, R.id.et_mobile_number, phone);
        tap(form, R.id.tv_get_code);
        // Waiting for the sent-code toast makes sure the server issued the code before smsCode
        // reads it.
        waitForToast(form.getString(R.string.verification_code_put));
    }

    @Test
    public void agentApplicationWithAPictureIsRecordedAndThenShowsAsSubmitted() throws Exception {
        throughGuide(R.id.ll_agent, ApplyAgentGuideActivity.class);
        ApplyAgentActivity form = MineJobs.started(ApplyAgentActivity.class);
        assertEquals("申请城市合伙人", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        type(form, R.id.et_real_name, "Applicant");
        tap(form, R.id.et_choice_area);
        MineJobs.pickRegion(form, "Guangdong", "Shenzhen", "Nanshan");
        sendCode(form, APPLICANT);
        type(form, R.id.et_code, MemberEndpoints.smsCode(server, APPLICANT));
        type(form, R.id.et_team_count, "12");
        MineJobs.addPhotos(form, form.findViewById(R.id.rv_pic), 1);
        tap(form, R.id.bt_confirm);
        SmileResultActivity result = MineJobs.started(SmileResultActivity.class);
        assertEquals("申请城市合伙人", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        JsonObject sent = lastApplication();
        assertEquals("agent", sent.get("kind").getAsString());
        assertEquals("12", sent.get("scale").getAsString());
        assertEquals("3", sent.get("city_id").getAsString());
        assertEquals(1, sent.getAsJsonArray("voucher").size());

        // A second pass through the same guide finds the submitted application and leads to the
        // progress screen instead of the form.
        throughGuide(R.id.ll_agent, ApplyAgentGuideActivity.class);
        ApplyProcessStatusActivity progress = MineJobs.started(ApplyProcessStatusActivity.class);
        assertEquals(1, doneSteps(progress));
        assertFalse(progress.findViewById(R.id.bt_confirm).isShown());
    }

    @Test
    public void refusedMakerApplicationIsRetriedPastAMissingAreaAnotherPhoneAndAWrongCode() throws Exception {
        throughGuide(R.id.ll_create, ApplyMakerGuideActivity.class);
        ApplyProcessStatusActivity progress = MineJobs.started(ApplyProcessStatusActivity.class);
        assertTrue(text(progress).contains("申请失败"));
        // The refused seeded application leaves a retry button here. It reopens the same form
        // class as the agent path, told apart only by its title.
        tap(progress, R.id.bt_confirm);
        ApplyAgentActivity form = follow(ApplyAgentActivity.class);
        assertEquals("申请创客", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());

        type(form, R.id.et_real_name, "Applicant");
        tap(form, R.id.bt_confirm);
        waitForToast("地址未选择");
        tap(form, R.id.et_choice_area);
        MineJobs.pickRegion(form, "Zhejiang", "Hangzhou", "Xihu");
        sendCode(form, APPLICANT);
        String code = MemberEndpoints.smsCode(server, APPLICANT);
        type(form, R.id.et_code, code);
        // Changing the phone after the code was sent is refused as not the number the code went
        // to.
        type(form, R.id.et_mobile_number, "13713000099");
        tap(form, R.id.bt_confirm);
        waitForToast("与获取验证码的手机号不匹配，请重新获取验证码");
        type(form, R.id.et_mobile_number, APPLICANT);
        // A six-digit code certain to differ from the real one: 000000, or 000001 when the real
        // code is 000000.
        type(form, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        tap(form, R.id.bt_confirm);
        waitForToast("验证码错误");
        type(form, R.id.et_code, code);
        tap(form, R.id.bt_confirm);
        // The form finishing itself on success is the signal that the record reached the server.
        waitFor(form::isFinishing);
        assertEquals("maker", lastApplication().get("kind").getAsString());
        assertEquals(1, lastApplication().get("status").getAsInt());
    }
}
