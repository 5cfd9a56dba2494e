/*
 * Drives the "my store" entry of the mine tab end to end against the test server. openGuide logs a
 * member in and follows the tap to the guide screen, and choose answers the single-choice dialogs
 * the form opens. One test fills in and submits an offline shop application, checks the record the
 * server kept, then reopens the guide to find the application in progress. The other test opens a
 * seeded owner's two shops and checks the deals paging, the goods count and the link to the shop
 * page.
 */
package com.ixdelio.antmall.ui.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apiserver.AccountEndpoints;
import apiserver.MemberEndpoints;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.data.entity.store.RecommendStore;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreExplainActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreGuideActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreProcessActivity;
import com.ixdelio.antmall.ui.mine.store.ApplyStoreResultActivity;
import com.ixdelio.antmall.ui.mine.store.MyStoreOfflineActivity;
import com.ixdelio.antmall.ui.mine.store.MyStoreOnlineActivity;
import com.ixdelio.antmall.ui.store.StoreDetailActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.ixdelio.antmall.ui.mine.MineJobs.type;
import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** My store from the mine tab: applying for a shop (type, category, region, SMS code, agreement), the member's own shops. */
public class MyStoreTest extends AppTestBase {
    private static final String KEEPER = "13713000006";   // seeded "Shop Keeper": owns an online and an offline shop

    /**
     * Every caller starts here, so each test begins from a fresh login of the given phone and a
     * mine tab showing the given nickname.
     */
    private static ApplyStoreGuideActivity openGuide(String phone, String nickname) throws Exception {
        login(phone);
        MainActivity main = mineTab(nickname);
        clickText(main, main.getString(R.string.my_store));
        return follow(ApplyStoreGuideActivity.class);
    }

    /** The guide once its replies came (the shops and the application's progress): a tap then takes that path alone. */
    private static ApplyStoreGuideActivity loaded(ApplyStoreGuideActivity guide) throws Exception {
        MineJobs.settle();
        return guide;
    }

    /**
     * Reads a TextView's current text. A ClassCastException means the id is not a TextView on that
     * screen.
     */
    private static String shown(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** In the single-choice dialog the tap opened, picks the option and confirms. */
    private static void choose(String option) {
        // The dialog must already be showing, because this takes whatever dialog Robolectric saw
        // last.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        String[] items = new String[dialog.getItems().size()];
        for (int i = 0; i < items.length; i++) items[i] = dialog.getItems().get(i).toString();
        // The option is matched by its exact label. A label not in the list gives index -1 from
        // indexOf.
        dialog.setSelectedIndex(java.util.Arrays.asList(items).indexOf(option));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void offlineShopApplicationIsRecordedAndThenShowsAsSubmitted() throws Exception {
        // This applicant owns no shop yet, so the offline shop row stays hidden.
        ApplyStoreGuideActivity guide = loaded(openGuide(ApplicationTest.APPLICANT, "Applicant"));
        assertFalse(guide.findViewById(R.id.rl_offline).isShown());
        tap(guide, R.id.iv_setting);
        assertEquals(guide.getString(R.string.store_explain), shown(follow(ApplyStoreExplainActivity.class), R.id.tv_title));
        tap(guide, R.id.bt_confirm);
        ApplyStoreActivity form = MineJobs.started(ApplyStoreActivity.class);
        waitFor(() -> shown(form, R.id.et_choice_type).equals("Fresh"));   // online shops' categories first

        tap(form, R.id.et_online_store);
        // Switching the kind reloads the category list, so the wait below sees the offline
        // categories replace the online ones.
        choose("线下店");
        waitFor(() -> shown(form, R.id.et_choice_type).equals("Food"));
        tap(form, R.id.et_choice_type);
        choose("Leisure");
        type(form, R.id.et_store_name, "Applicant Tea");
        tap(form, R.id.et_choice_area);
        MineJobs.pickRegion(form, "Zhejiang", "Hangzhou", "Xihu");
        type(form, R.id.et_store_address, "5 Lake Road");
        type(form, R.id.et_real_name, "Applicant");
        type(form, R.id.et_phone_number, ApplicationTest.APPLICANT);
        tap(form, R.id.tv_get_code);
        waitForToast(form.getString(R.string.verification_code_put));
        // Reads the code the server issued for this phone, so the form is sent with the real code.
        type(form, R.id.et_code, MemberEndpoints.smsCode(server, ApplicationTest.APPLICANT));
        // The first confirm is made before the agreement box is ticked, so it must be refused with
        // a toast and send nothing.
        tap(form, R.id.bt_confirm);
        waitForToast("请先阅读并勾选协议！");
        tap(form, R.id.cb_check);
        tap(form, R.id.bt_confirm);
        MineJobs.started(ApplyStoreResultActivity.class);
        // The last entry in the server's applications is taken to be the one this submission
        // added.
        JsonArray all = AccountEndpoints.state(server).getAsJsonArray("applications");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("shop", sent.get("kind").getAsString());
        assertEquals("2", sent.get("type").getAsString());
        assertEquals("2", sent.get("cid").getAsString());
        assertEquals("Applicant Tea", sent.get("shop_name").getAsString());
        assertEquals("6", sent.get("city_id").getAsString());

        // With an application now on record, the same confirm button leads to the progress screen
        // instead of the form, with only the first step done.
        ApplyStoreGuideActivity again = loaded(openGuide(ApplicationTest.APPLICANT, "Applicant"));
        tap(again, R.id.bt_confirm);
        ApplyStoreProcessActivity progress = MineJobs.started(ApplyStoreProcessActivity.class);
        assertEquals(1, ApplicationTest.doneSteps(progress));
    }

    @Test
    public void ownShopsShowTheirDealsWithPagingAndTheirGoods() throws Exception {
        // The keeper owns both kinds of shop, so the guide is not settled first; the wait below
        // polls until both rows are shown.
        ApplyStoreGuideActivity guide = openGuide(KEEPER, "Shop Keeper");
        waitFor(() -> guide.findViewById(R.id.rl_offline).isShown() && guide.findViewById(R.id.rl_online).isShown());
        assertEquals("Lakeside Tea House", shown(guide, R.id.tv_offline));
        assertEquals("Home Goods Hall", shown(guide, R.id.tv_online));
        assertFalse(guide.findViewById(R.id.bt_confirm).isShown());   // both kinds of shop are open

        tap(guide, R.id.rl_offline);
        MyStoreOfflineActivity offline = follow(MyStoreOfflineActivity.class);
        assertEquals("Lakeside Tea House线下店", shown(offline, R.id.tv_title));
        XRecyclerView deals = offline.findViewById(R.id.xrv_deal);
        RecyclerView.Adapter rows = deals.getAdapter();
        waitFor(() -> rows.getItemCount() == 10 + 2);   // a page, the refresh header and the footer
        assertEquals("ANT0026", shown(offline, R.id.tv_qrcode));
        // Counts the server's lineup records whose shop_id is 32. The list must end up holding
        // exactly that many rows.
        int paid = 0;
        for (com.google.gson.JsonElement e : AccountEndpoints.state(server).getAsJsonArray("lineups")) {
            if (e.getAsJsonObject().get("shop_id").getAsInt() == 32) paid++;
        }
        int all = paid;   // 11 seeded, and what other tests paid there
        // Scrolling to the end asks for the next page. The wait passes once every record is in,
        // and the hidden footer shows no further page is expected.
        InvitationActivityTest.scrollToEnd(deals);
        waitFor(() -> rows.getItemCount() == all + 2);
        assertEquals(View.GONE, deals.getFootView().getVisibility());
        // Position 0 is the refresh header, so data rows sit at 1..all. With 11 records the
        // oldest, last by time, is at position 11. Idling the main looper lays out the scrolled-to
        // row before it is looked up.
        deals.scrollToPosition(all);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(all, deals.getChildAdapterPosition(row(deals, "2026-02-01 15:00")));   // newest first by time: the oldest last

        // The guide activity is still alive under the offline screen, so tapping its other row
        // starts the online shop screen.
        tap(guide, R.id.rl_online);
        MyStoreOnlineActivity online = follow(MyStoreOnlineActivity.class);
        waitForText(online, "共3件商品");   // loaded: the title names the shop from the start
        assertEquals("Home Goods Hall", shown(online, R.id.tv_store_name));
        waitForText(online, "P20260300112");   // a paid order of its frying pan
        assertTrue(text(online).contains("Frying pan"));
        assertFalse(text(online).contains("P20260300102"));   // unpaid: no sale yet
        tap(online, R.id.bt_store_into);
        // The shop button must start the shop detail screen with the shop entity whose id is 2.
        android.content.Intent detail = nextStarted();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, ((RecommendStore) detail.getSerializableExtra("store_entity")).getId());
    }
}
