/*
 * Fills the complaint and suggestion form of a logged-in member, first without content and then
 * with content and two pictures, and reads the server's feedback list to see what arrived.
 * MineJobs.addPhotos writes the gallery images and drives the picker. The form finishing after the
 * success toast marks the end of the submission.
 */
package com.ixdelio.antmall.ui.mine;

import android.support.v7.widget.RecyclerView;

import apiserver.AccountEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.feedback.FeedbackActivity;

import org.junit.Test;

import static com.ixdelio.antmall.ui.mine.MineJobs.type;
import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Complaints and suggestions: text and up to three pictures (compressed, uploaded) reach the server; empty text is refused. */
public class FeedbackActivityTest extends AppTestBase {

    /**
     * Read afresh from the server's state on every call, so each call sees the entries added since
     * the last one.
     */
    private static JsonArray feedback() {
        return AccountEndpoints.state(server).getAsJsonArray("feedback");
    }

    @Test
    public void feedbackWithTwoPicturesReachesTheServerAndEmptyTextIsRefused() throws Exception {
        login(MEMBER);
        MainActivity main = mineTab("Ant Tester");
        clickText(main, main.getString(R.string.complain_suggest));
        FeedbackActivity form = follow(FeedbackActivity.class);
        type(form, R.id.et_name, "Ant Tester");
        type(form, R.id.et_phone, MEMBER);
        // Counted before the refused tap, so the before + 1 check below also proves the refusal
        // sent nothing.
        int before = feedback().size();
        tap(form, R.id.bt_confirm);
        waitForToast("请先输入投诉或建议内容");

        RecyclerView grid = form.findViewById(R.id.rv_pic);
        MineJobs.addPhotos(form, grid, 2);
        assertEquals(3, grid.getAdapter().getItemCount());   // two pictures and the add cell
        type(form, R.id.et_content, "The pan arrived scratched");
        tap(form, R.id.bt_confirm);
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(form.isFinishing());
        assertEquals(before + 1, feedback().size());
        JsonObject sent = feedback().get(before).getAsJsonObject();
        assertEquals("The pan arrived scratched", sent.get("content").getAsString());
        assertEquals(2, sent.getAsJsonArray("img_urls").size());
        // The pictures are uploaded, and the feedback keeps the URLs the server handed back under
        // material/, one per picture and no two the same.
        assertTrue(sent.getAsJsonArray("img_urls").get(0).getAsString().startsWith(server.url() + "material/"));
        assertFalse(sent.getAsJsonArray("img_urls").get(0).equals(sent.getAsJsonArray("img_urls").get(1)));
    }
}
