/*
 * Exercises the line-up tab against server state the tests change directly: queue() appends
 * entries to lineups(), member() reads balances from state(), and tests check both the screens and
 * that state after UI actions. keeper() and rebates() seed their data once, and tests read counts
 * through mine() rather than fixed numbers because payments made in this file add entries too. A
 * typical flow logs a seed member in, builds MainActivity, opens the tab with lineUpTab(), turns
 * to a page and compares rows, footers and ranking text with the seeded entries.
 */
package com.ixdelio.antmall.ui.line;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.home.offline.OfflinePayActivity;
import com.ixdelio.antmall.ui.home.offline.OfflinePaySuccessActivity;
import com.ixdelio.antmall.ui.login.LoginActivityTest;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.ixdelio.antmall.widget.ConfirmDialog;
import com.ixdelio.antmall.widget.LineUpResultDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.home.offline.OfflinePayActivityTest.*;
import static com.ixdelio.antmall.ui.home.offline.OfflineStoreActivityTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The line-up tab: a balance payment at an offline shop queues the member; the tab shows the head of the queue and
 * the member's waiting entries (each can be cancelled for ant-bei), the rebate rankings and the finished entries.
 */
public class LineFragmentTest extends AppTestBase {
    /** Seed member with a pay password (123123) and 1000 ant coins; pays shop 21 (5 % comes back) through the app. */
    static final String PAYER = "13711400000";
    /**
     * The uid the server's entries and member records carry for PAYER; mine() and member() match
     * on it.
     */
    static final int PAYER_UID = 40;
    /** Seed member whose waiting and finished entries are put in the queue here (see keeper()). */
    static final String KEEPER = "13711400001";
    static final int KEEPER_UID = 41;

    /**
     * Fractional hours are allowed because the product is taken in double before the cast, e.g.
     * ago(1.5) is 5 400 000 ms back.
     */
    static String ago(double hours) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - (long) (hours * 3600_000)));
    }

    /** Puts an entry of the member in the server's queue, as a payment at shop 21 makes one, in that status (0 waiting). */
    static JsonObject queue(int uid, String nickname, int status, double antbi, double antbei, String updated) throws Exception {
        // The new number is one past the highest lineup_no in the queue (0 if it is empty), so an
        // entry added here always comes after all existing ones.
        int no = 0;
        for (JsonElement e : lineups()) no = Math.max(no, e.getAsJsonObject().get("lineup_no").getAsInt());
        JsonObject item = new JsonObject(), entry = new JsonObject();
        item.addProperty("title", "West Lake Kitchen");
        item.addProperty("img_url", "");
        item.addProperty("num", 1);
        // lineup_id and lineup_no share that number, and the order number is a fixed prefix
        // followed by it, so its last five characters, shown by the progress header, vary with it.
        entry.addProperty("lineup_id", no + 1);
        entry.addProperty("lineup_no", no + 1);
        entry.addProperty("uid", uid);
        entry.addProperty("nickname", nickname);
        entry.addProperty("order_no", "20260101000000" + (no + 1));
        entry.addProperty("shop_id", 21);
        // price is 20 times antbi, matching the 5 % shop rate: a 40 payment stands for a 2.00
        // rebate.
        entry.addProperty("price", antbi * 20);
        entry.addProperty("antbi", antbi);
        entry.addProperty("antbei", antbei);
        entry.addProperty("status", status);
        entry.add("item", item);
        entry.addProperty("create_time", updated);
        entry.addProperty("update_time", updated);
        lineups().add(entry);
        return entry;
    }

    /** The keeper's 12 waiting entries and 17 finished ones (every third cancelled), put in the queue once. */
    static synchronized void keeper() throws Exception {
        // Any keeper entry at all means seeding already ran; synchronized so two callers can't
        // both find none and seed twice.
        if (!mine(KEEPER_UID, true).isEmpty() || !mine(KEEPER_UID, false).isEmpty()) return;
        // Waiting entries with antbi 1 to 12, all stamped one hour ago.
        for (int i = 0; i < 12; i++) queue(KEEPER_UID, "Queue Keeper", 0, 1 + i, 0, ago(1));
        for (int i = 0; i < 17; i++) {
            boolean cancelled = i % 3 == 0;
            // i = 0, 3, 6, 9, 12 and 15 are cancelled (status 2) and give their antbi back as
            // antbei; the rest are rebated (status 1). Times run 100 to 116 hours back, so i = 0
            // is the latest finished one.
            queue(KEEPER_UID, "Queue Keeper", cancelled ? 2 : 1, 1 + i, cancelled ? 1 + i : 0, ago(100 + i));
        }
    }

    /** The member's entries on the server, waiting ones in queue order or finished ones. */
    static List<JsonObject> mine(int uid, boolean waiting) throws Exception {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : lineups()) {
            JsonObject l = e.getAsJsonObject();
            // (status == 0) == waiting keeps status 0 for waiting and every other status for
            // finished; results keep the queue's insertion order.
            if (l.get("uid").getAsInt() == uid && (l.get("status").getAsInt() == 0) == waiting) found.add(l);
        }
        return found;
    }

    static JsonObject member(int uid) throws Exception {
        for (JsonElement m : state().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("uid").getAsInt() == uid) return m.getAsJsonObject();
        }
        // An unknown uid fails the test at once.
        throw new AssertionError();
    }

    /** The first waiting entry of the whole queue. */
    static JsonObject head() throws Exception {
        JsonObject head = null;
        for (JsonElement e : lineups()) {
            JsonObject l = e.getAsJsonObject();
            // The lowest lineup_no among status 0 entries of any member; null when nothing waits.
            if (l.get("status").getAsInt() == 0 && (head == null || l.get("lineup_no").getAsInt() < head.get("lineup_no").getAsInt())) head = l;
        }
        return head;
    }

    /** Pays shop 21 by balance through the pay screen scanned on the home tab of `main`; the success page. */
    static OfflinePaySuccessActivity pay(OfflinePayActivity pay, String money) throws Exception {
        // type and payWithPassword are the pay screen helpers imported from
        // OfflinePayActivityTest; the success screen is fetched only after the success toast.
        type(pay, money);
        payWithPassword(pay, "123123");
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        return started(OfflinePaySuccessActivity.class);
    }

    /** The line-up tab chosen by its button: its progress list once it holds the header and `rows` entries. */
    static RecyclerView lineUpTab(MainActivity activity, int rows) throws Exception {
        // click() idles the main looper first, so the tap isn't dropped as a repeat of an earlier
        // one.
        click(activity.findViewById(R.id.rb_line_up));
        RecyclerView[] list = new RecyclerView[1];
        // The array lets the lambda keep the list it found; the list is looked up on each poll
        // because the tab's view may not exist yet, and 1 + rows counts the head-of-queue header
        // row.
        waitFor(() -> (list[0] = activity.findViewById(R.id.xrv_line_up)) != null && rows(list[0]) == 1 + rows);
        return list[0];
    }

    /** The keeper's line-up tab (see keeper()), its first page loaded, turned to that page. */
    static MainActivity keepersTab(int page) throws Exception {
        keeper();
        // Polls until the login screen finishes, so the keeper is signed in before MainActivity is
        // built.
        waitFor(LoginActivityTest.loginWith(KEEPER, "123456")::isFinishing);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first page holds at most ten entries: min(10, 12) = 10 for the keeper as seeded.
        lineUpTab(activity, Math.min(10, mine(KEEPER_UID, true).size()));
        page(activity, page);
        return activity;
    }

    /** Taps the line-up tab's page title. */
    static void page(MainActivity activity, int page) {
        // Page 0 is progress, 1 the rankings, 2 the history, as the titles asserted below show.
        click(((SlidingTabLayout) activity.findViewById(R.id.tl_line)).getTitleView(page));
    }

    static String shown(RecyclerView list, int row, int id) {
        return ((TextView) row(list, row).findViewById(id)).getText().toString();
    }

    /** What the list's footer shows ("" while hidden). */
    static String footer(RecyclerView list) {
        // The footer's first child is read as its text.
        ViewGroup foot = (ViewGroup) ((XRecyclerView) list).getFootView();
        return foot.getVisibility() != View.VISIBLE ? "" : ((TextView) foot.getChildAt(0)).getText().toString();
    }

    /** Rebates of the four ranking members beside their seeded ones: ant coins paid out (status 1) and ant-bei returned (status 2), put in once. */
    static synchronized void rebates() throws Exception {
        // More than one finished entry for member 42 is taken as the sign these rebates are
        // already in.
        if (mine(42, false).size() > 1) return;
        String[] names = {"Rebate Gold", "Rebate Silver", "Rebate Bronze", "Rebate Fourth"};
        // Ages pick the periods: the 2- and 3-hour entries appear from the first (yesterday)
        // button on, 3 days from seven days, 20 days from thirty, 100 days only under all.
        double[] hoursAgo = {2, 24 * 3, 24 * 20, 24 * 100};
        for (int i = 0; i < 4; i++) {
            // Member 42 + i gets 900 - 100 i ant coins at hoursAgo[i]: Gold 900, Silver 800,
            // Bronze 700, Fourth 600.
            queue(42 + i, names[i], 1, 900 - 100 * i, 0, ago(hoursAgo[i]));
            // Ant-bei runs the other way, 45 - i getting 500 - 100 i at hoursAgo[i]: Fourth 500
            // two hours ago down to Gold 200 a hundred days ago, which reverses the ant-bei
            // ranking.
            queue(45 - i, names[3 - i], 2, 500 - 100 * i, 500 - 100 * i, ago(hoursAgo[i]));
        }
        // A recent 150 for Fourth, so it ranks in the short periods where Silver and Bronze don't
        // yet.
        queue(45, "Rebate Fourth", 1, 150, 0, ago(3));
    }

    /** The podium (name amount, for each place shown) and the first row of the list below it, if any. */
    static String ranking(View view) {
        StringBuilder shown = new StringBuilder();
        int[][] places = {{R.id.rl_lineup_1, R.id.tv_name1, R.id.tv_back_coin1}, {R.id.rl_lineup_2, R.id.tv_name2, R.id.tv_back_coin2},
                {R.id.rl_lineup_3, R.id.tv_name3, R.id.tv_back_coin3}};
        for (int[] place : places) {
            // Hidden places are skipped, so a period with only two winners yields two entries.
            if (view.findViewById(place[0]).getVisibility() != View.VISIBLE) continue;
            shown.append(((TextView) view.findViewById(place[1])).getText()).append(' ').append(((TextView) view.findViewById(place[2])).getText()).append(", ");
        }
        RecyclerView list = view.findViewById(R.id.rv_back_yibi);
        // Places beyond the podium go to rv_back_yibi; only its first row is read, as "sequence
        // name amount ".
        if (list.getAdapter().getItemCount() > 0) {
            View first = row(list, 0);
            for (int id : new int[]{R.id.tv_sequence, R.id.tv_name, R.id.tv_ant_coin}) shown.append(((TextView) first.findViewById(id)).getText()).append(' ');
        }
        return shown.toString();
    }

    /** Taps the period's button of the ranking and waits until it shows what starts so. */
    static void period(View view, int button, String startsWith) throws Exception {
        click(view.findViewById(button));
        waitFor(() -> ranking(view).startsWith(startsWith));
    }

    /**
     * The fragment may be added only after the tap, so both its presence and its visibility are
     * polled before its view is returned.
     */
    static View ranking(MainActivity activity, String tag) throws Exception {
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void theSuccessPageOfAPaymentBringsBackTheFirstPageWithTheNewEntry() throws Exception {
        OfflinePayActivity pay = scanShop(PAYER);
        lineUpTab(main, Math.min(10, mine(PAYER_UID, true).size()));
        ViewPager pages = main.findViewById(R.id.vp_line);
        assertEquals("排队进度 分红晒单 排队历史", pages.getAdapter().getPageTitle(0) + " " + pages.getAdapter().getPageTitle(1)
                + " " + pages.getAdapter().getPageTitle(2));
        page(main, 2);
        assertEquals(2, pages.getCurrentItem());
        click(main.findViewById(R.id.rb_home));
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(main);    // the pay screen is on top

        OfflinePaySuccessActivity success = pay(pay, "40");
        click(success.findViewById(R.id.btn_confirm));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LineUpResultDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_line_up)).isChecked());
        // Confirming the result dialog selects the line-up tab and turns it to page 0, although
        // page 2 was chosen earlier.
        assertEquals(0, pages.getCurrentItem());

        ShadowInstrumentation.getInstrumentation().callActivityOnResume(main);   // back on the home screen
        List<JsonObject> waiting = mine(PAYER_UID, true);
        JsonObject entry = waiting.get(waiting.size() - 1);
        RecyclerView list = main.findViewById(R.id.xrv_line_up);
        // waiting was read after the payment, so it holds the new entry as its last element, at
        // row waiting.size() after the header; this fits the first page only while the payer has
        // ten or fewer waiting.
        waitFor(() -> rows(list) == 1 + Math.min(10, waiting.size()));
        int row = waiting.size();
        assertEquals("排队号：" + entry.get("lineup_no").getAsInt(), shown(list, row, R.id.tv_line_location));
        assertEquals("West Lake Kitchen", shown(list, row, R.id.tv_line_name));
        assertEquals("40.00蚁币", shown(list, row, R.id.tv_line_much));
        assertEquals("分红2.00蚂币", shown(list, row, R.id.tv_line_back));
    }

    @Test
    public void progressShowsTheHeadOfTheQueueAndPagesTheMembersEntries() throws Exception {
        RecyclerView list = keepersTab(0).findViewById(R.id.xrv_line_up);
        assertEquals(1 + 10, rows(list));
        JsonObject head = head();
        String order = head.get("order_no").getAsString(), name = head.get("nickname").getAsString();
        // The first half of the nickname plus one character is starred: a 12-character name has
        // its first 7 replaced by seven stars.
        String masked = name.replaceAll("^.{" + (name.length() / 2 + 1) + "}", "*".repeat(name.length() / 2 + 1));
        assertEquals(masked + "订单尾号为" + order.substring(order.length() - 5) + "的订单正在分红", shown(list, 0, R.id.tv_back_order_info));
        assertEquals(PriceFormatter.format(head.get("antbi").getAsDouble()), shown(list, 0, R.id.tv_back_price));

        List<JsonObject> waiting = mine(KEEPER_UID, true);
        for (int row = 1; row <= 10; row++) {
            assertEquals("排队号：" + waiting.get(row - 1).get("lineup_no").getAsInt(), shown(list, row, R.id.tv_line_location));
        }
        waitFor(() -> footer(list).isEmpty());                                    // more to load once the page has settled
        scrollToEnd(list);
        // The scroll brings the rest of the waiting entries, ending with the highest queue number.
        waitFor(() -> rows(list) == 1 + waiting.size());
        assertEquals("排队号：" + waiting.get(waiting.size() - 1).get("lineup_no").getAsInt(), shown(list, waiting.size(), R.id.tv_line_location));
        assertEquals("没有更多了", footer(list));
    }

    @Test
    public void cancellingAnEntryReturnsItsRebateAsAntBeiAndDropsItsRow() throws Exception {
        pay(scanShop(PAYER), "20");
        List<JsonObject> waiting = mine(PAYER_UID, true);
        JsonObject entry = waiting.get(waiting.size() - 1);
        // The balance is read after the payment and before the cancel, so the expected return is
        // exactly this entry's antbi of 1.00 (20 / 20).
        double antbei = member(PAYER_UID).get("antbei_balance").getAsDouble();
        RecyclerView list = lineUpTab(main, waiting.size());
        assertEquals("排队号：" + entry.get("lineup_no").getAsInt(), shown(list, waiting.size(), R.id.tv_line_location));

        // The new entry is the payer's last waiting row; cancelling asks for confirmation first.
        click(row(list, waiting.size()).findViewById(R.id.bt_line_cancle));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        CancelSucceedActivity cancelled = started(CancelSucceedActivity.class);
        waitForText(cancelled, "返回\n取消排队成功\n取消排队成功，返还蚂贝\n1.00\n蚂贝余额：\n" + PriceFormatter.format(antbei + 1) + "\n");
        // entry is the very object held in lineups(), so what the cancel wrote to the server is
        // read from it directly.
        assertEquals(2, entry.get("status").getAsInt());
        assertEquals(1.0, entry.get("antbei").getAsDouble(), 0.001);
        assertEquals(antbei + 1, member(PAYER_UID).get("antbei_balance").getAsDouble(), 0.001);

        waitFor(() -> rows(list) == waiting.size());                              // back on the list: its row is gone
        for (int row = 1; row < waiting.size(); row++) {
            assertEquals("排队号：" + waiting.get(row - 1).get("lineup_no").getAsInt(), shown(list, row, R.id.tv_line_location));
        }
    }

    @Test
    public void anEntryFinishedMeanwhileIsNotCancelled() throws Exception {
        RecyclerView list = keepersTab(0).findViewById(R.id.xrv_line_up);
        JsonObject entry = mine(KEEPER_UID, true).get(0);
        // Editing the shared object finishes the entry on the server while the list still offers
        // its cancel button.
        entry.addProperty("status", 1);                                           // rebated while the list was shown
        double antbei = member(KEEPER_UID).get("antbei_balance").getAsDouble();
        int rows = rows(list);

        click(row(list, 1).findViewById(R.id.bt_line_cancle));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        CancelSucceedActivity cancelled = started(CancelSucceedActivity.class);
        waitFor(() -> "该排队已结束".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing comes back: the screen shows 0, the status stays 1 and the balance and row count
        // are unchanged.
        assertEquals("0", ((TextView) cancelled.findViewById(R.id.tv_gain_amount)).getText().toString());
        assertEquals(1, entry.get("status").getAsInt());
        assertEquals(antbei, member(KEEPER_UID).get("antbei_balance").getAsDouble(), 0.001);
        assertEquals(rows, rows(list));
    }

    @Test
    public void rankingsShowTheTopThreeAndTheRestForEachPeriod() throws Exception {
        rebates();
        MainActivity activity = keepersTab(1);
        View coins = ranking(activity, LineYibiFragment.TAG);
        // Yesterday holds only the entries stamped hours ago: Gold's 900 and Fourth's 150.
        waitFor(() -> ranking(coins).startsWith("Rebate Gold 900.00蚂币, Rebate Fourth 150.00蚂币, "));    // yesterday
        period(coins, R.id.rb_back_seven, "Rebate Gold 900.00蚂币, Rebate Silver 800.00蚂币, Rebate Fourth 150.00蚂币, ");
        period(coins, R.id.rb_back_thirty, "Rebate Gold 900.00蚂币, Rebate Silver 800.00蚂币, Rebate Bronze 700.00蚂币, 4 Rebate Fourth 150.00蚂币 ");
        // All time adds the members' seeded rebates, and Fourth's 600 + 150 with them reaches 760,
        // above Bronze's 720.
        period(coins, R.id.rb_back_all, "Rebate Gold 940.00蚂币, Rebate Silver 830.00蚂币, Rebate Fourth 760.00蚂币, 4 Rebate Bronze 720.00蚂币 ");   // with the seeded ones

        click(activity.findViewById(R.id.rb_ant_bei));
        View bei = ranking(activity, LineYibeiFragment.TAG);
        // The two rankings are separate fragments found by tag; only the chosen one is visible.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag(LineYibiFragment.TAG).isVisible());
        waitFor(() -> ranking(bei).startsWith("Rebate Fourth 500.00蚂贝, "));                          // yesterday
        period(bei, R.id.rb_back_thirty, "Rebate Fourth 500.00蚂贝, Rebate Bronze 400.00蚂贝, Rebate Silver 300.00蚂贝, ");
        period(bei, R.id.rb_back_all, "Rebate Fourth 500.00蚂贝, Rebate Bronze 400.00蚂贝, Rebate Silver 300.00蚂贝, 4 Rebate Gold 200.00蚂贝 ");
    }

    @Test
    public void historyPagesTheFinishedEntriesLatestFirst() throws Exception {
        MainActivity activity = keepersTab(2);
        List<JsonObject> done = mine(KEEPER_UID, false);
        // These strings sort in time order because the yyyy-MM-dd HH:mm:ss form has fixed widths
        // from year down to second, so this puts the latest first, as the screen does.
        done.sort((a, b) -> b.get("update_time").getAsString().compareTo(a.get("update_time").getAsString()));
        RecyclerView list = activity.findViewById(R.id.xrv_line_up_his);
        // The history list has no header row: 15 rows are the whole first page.
        waitFor(() -> rows(list) == 15);
        for (int row = 0; row < 15; row++) {
            JsonObject entry = done.get(row);
            boolean cancelled = entry.get("status").getAsInt() == 2;
            String antbi = PriceFormatter.format(entry.get("antbi").getAsDouble());
            // Cancelled entries read as an ant-bei return of their antbi, rebated ones as ant
            // coins gained.
            assertEquals("分红时间：" + entry.get("update_time").getAsString() + " " + (cancelled ? "取消排队 返还" + antbi + "蚂贝" : "排队成功 获得" + antbi + "蚂币"),
                    shown(list, row, R.id.tv_back_date) + " " + shown(list, row, R.id.tv_status) + " " + shown(list, row, R.id.tv_gain));
        }
        waitFor(() -> footer(list).isEmpty());                                    // more to load once the page has settled
        scrollToEnd(list);
        // One scroll loads every finished entry, so the last row is the oldest.
        waitFor(() -> rows(list) == done.size());
        assertEquals("分红时间：" + done.get(done.size() - 1).get("update_time").getAsString(), shown(list, done.size() - 1, R.id.tv_back_date));
        assertEquals("没有更多了", footer(list));
    }

    @Test
    public void lineDetailShowsItsTitle() {
        // Built with no intent extras; only the title is checked.
        Activity detail = Robolectric.buildActivity(LineDetailActivity.class).setup().get();
        assertEquals("晒单详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
    }
}
