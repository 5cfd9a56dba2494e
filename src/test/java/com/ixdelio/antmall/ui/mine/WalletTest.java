/*
 * End-to-end Robolectric tests of the wallet screens against the test server held in server,
 * driven through AppTestBase and the MineScreens and MineJobs helpers. Each test logs in as the
 * seeded OWNER, opens a screen from the mine tab, and types and taps as a user would. It then
 * checks both what the screens show and the server state read through AccountEndpoints: balances,
 * top-up orders, withdrawals and bills. Starting balances are read from the server at the start of
 * each test rather than fixed, because the tests share one member and change its balances.
 */
package com.ixdelio.antmall.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import apiserver.AccountEndpoints;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixdelio.antmall.AppTestBase;
import com.ixdelio.antmall.R;
import com.ixdelio.antmall.ui.MainActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntBalanceResultActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntBeiBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBalanceActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinBuyActivity;
import com.ixdelio.antmall.ui.mine.wallet.AntCoinSellActivity;
import com.ixdelio.antmall.ui.mine.wallet.BillDetailsActivity;
import com.ixdelio.antmall.ui.mine.wallet.BillListActivity;
import com.ixdelio.antmall.ui.mine.wallet.WalletMainActivity;
import com.ixdelio.antmall.ui.mine.wallet.WalletRechargeActivity;
import com.ixdelio.antmall.ui.mine.wallet.WalletWithDrawActivity;
import com.ixdelio.antmall.utils.PriceFormatter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.ixdelio.antmall.ui.mine.MineScreens.*;
import static com.ixdelio.antmall.ui.mine.MineJobs.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet, ant-coin and ant-bei balances of the mine header: buying, selling, top-up orders, withdrawals and bills. */
public class WalletTest extends AppTestBase {
    static final String OWNER = "13713000001";   // seeded "Wallet Owner": wallet, coins, bei and 16 coin bills

    /**
     * Reads the live server value on every call, so each call reflects changes made by earlier
     * steps, e.g. balance("investment_balance") before and after a purchase.
     */
    static double balance(String key) {
        return AccountEndpoints.memberByPhone(server, OWNER).get(key).getAsDouble();
    }

    private static MainActivity ownersMineTab() throws Exception {
        login(OWNER);
        return mineTab("Wallet Owner");
    }

    /**
     * Taps the wallet entry on the owner's mine tab and returns the activity that tap started.
     */
    private static WalletMainActivity openWallet() throws Exception {
        tap(ownersMineTab().findViewById(R.id.ll_wallet));
        return follow(WalletMainActivity.class);
    }

    /**
     * The id must belong to a TextView, or the cast fails.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletBuysCoinsAndTheBillTellsOfIt() throws Exception {
        // Captured before any action; every later expected value is derived from these two
        // numbers.
        double wallet = balance("investment_balance"), coins = balance("antbi_balance");
        WalletMainActivity main = openWallet();
        assertEquals(PriceFormatter.format(wallet), shown(main, R.id.tv_cash_balance));
        type(main, R.id.et_wallet_money, "");
        tap(main, R.id.bt_confirm);
        waitForToast("请输入购买金额");
        type(main, R.id.et_wallet_money, ".");   // a lone point is no amount either
        tap(main, R.id.bt_confirm);
        waitForToast("请输入购买金额");
        // One more than the wallet holds, which must be refused before any request is made.
        type(main, R.id.et_wallet_money, String.valueOf(wallet + 1));
        tap(main, R.id.bt_confirm);
        waitForToast("购买金额必须小于钱包余额");

        // A purchase of 20 must move 20 from the wallet to the coins: a wallet of 100 shows 80 and
        // the coins gain 20.
        type(main, R.id.et_wallet_money, "20");
        tap(main, R.id.bt_confirm);
        AntBalanceResultActivity result = MineJobs.started(AntBalanceResultActivity.class);
        assertEquals("蚁币购买成功", shown(result, R.id.tv_title));
        assertEquals(PriceFormatter.format(wallet - 20), shown(result, R.id.tv_wallet_balance));
        assertEquals(PriceFormatter.format(coins + 20), shown(result, R.id.tv_ant_balance));
        // The server balance is checked too, with a 0.001 tolerance for double rounding.
        assertEquals(wallet - 20, balance("investment_balance"), 0.001);

        // Back on the wallet screen, the bill list must now contain the purchase.
        tap(main, R.id.ll_wallet_detailed);
        BillListActivity bills = follow(BillListActivity.class);
        waitForText(bills, "购买蚁币");
        // "-20.00" is the purchase row; opening it must show an expense and the remaining wallet
        // balance.
        clickText(bills, "-20.00");
        BillDetailsActivity details = follow(BillDetailsActivity.class);
        assertEquals("支出", shown(details, R.id.tv_type));
        assertEquals(PriceFormatter.format(wallet - 20), shown(details, R.id.tv_balance));
    }

    @Test
    public void topUpAndCoinPurchaseMakeUnpaidOrdersWhichAlipayAnswersUnpaid() throws Exception {
        double wallet = balance("investment_balance");
        WalletMainActivity main = openWallet();
        tap(main, R.id.ll_recharge);
        WalletRechargeActivity recharge = follow(WalletRechargeActivity.class);
        // Confirming before typing an amount must be refused.
        tap(recharge, R.id.bt_confirm);
        waitForToast("请输入充值金额");
        tap(recharge, R.id.ll_buy_alipay);
        type(recharge, R.id.et_wallet_money, "30");
        // Number of orders before this test, so the new order is at index orders.
        int orders = topups().size();
        tap(recharge, R.id.bt_confirm);
        // The order is recorded as unpaid (status 0) and the wallet is unchanged. No screen is
        // started after the failure.
        waitForToast("支付失败");
        JsonObject order = topups().get(orders).getAsJsonObject();
        assertEquals("alipay", order.get("channel").getAsString());
        assertEquals(30.0, order.get("price").getAsDouble(), 0.001);
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(wallet, balance("investment_balance"), 0.001);
        assertEquals(null, nextStarted());

        tap(recharge, R.id.ll_buy_wechat);
        tap(recharge, R.id.bt_confirm);
        // WeChat reuses the "30" already typed; the test only waits for a second new order.
        waitFor(() -> topups().size() == orders + 2);
        assertEquals("wechat", topups().get(orders + 1).getAsJsonObject().get("channel").getAsString());

        AntCoinBalanceActivity coins = openCoins();
        tap(coins, R.id.btn_recharge);
        AntCoinBuyActivity buy = follow(AntCoinBuyActivity.class);
        type(buy, R.id.et_sell_money, "8");
        // Cleared so the earlier payment-failure toast cannot satisfy the next wait.
        ShadowToast.reset();
        tap(buy, R.id.bt_confirm);   // Alipay is chosen first
        waitForToast("支付失败");
        // The third new order since the count was taken carries the coin-purchase amount of 8.
        assertEquals(8.0, topups().get(orders + 2).getAsJsonObject().get("price").getAsDouble(), 0.001);
        // The buy screen stays open after a failed payment.
        assertFalse(buy.isFinishing());
    }

    private static JsonArray topups() {
        return AccountEndpoints.state(server).getAsJsonArray("topups");
    }

    private static AntCoinBalanceActivity openCoins() throws Exception {
        tap(ownersMineTab().findViewById(R.id.ll_ant_coin));
        return follow(AntCoinBalanceActivity.class);
    }

    @Test
    public void withdrawalNeedsEveryFieldAndTakesAmountAndFeeFromTheWallet() throws Exception {
        double wallet = balance("investment_balance");
        WalletMainActivity main = openWallet();
        tap(main, R.id.ll_withdraw);
        WalletWithDrawActivity withdraw = follow(WalletWithDrawActivity.class);
        type(withdraw, R.id.et_name, "Wallet Owner");
        type(withdraw, R.id.et_card_no, "6222000011112222");
        type(withdraw, R.id.et_card_open, "Xihu branch");
        // Tapping the bank field opens the region picker; the chosen city later appears as
        // bank_city.
        tap(withdraw, R.id.et_card_bank);
        MineJobs.pickRegion(withdraw, "Zhejiang", "Hangzhou", "Xihu");
        tap(withdraw, R.id.bt_confirm);
        waitForToast("请先输入提现金额");
        type(withdraw, R.id.et_wallet_money, "9");
        tap(withdraw, R.id.bt_confirm);
        // 9 is refused with the minimum-amount message.
        waitForToast("提现金额必须大于10元");

        type(withdraw, R.id.et_wallet_money, "50");
        // For 50 the screen shows a fee of 6.50 and an arrival of 50 - 6.50 = 43.50.
        assertEquals("手续费6.50", shown(withdraw, R.id.tv_procedures));
        assertEquals("实际到账43.50", shown(withdraw, R.id.tv_arrival));
        tap(withdraw, R.id.bt_confirm);
        waitForToast("申请提现成功");
        assertTrue(withdraw.isFinishing());
        // The wallet drops by the full 50, while the recorded withdrawal money is the 43.50 that
        // arrives.
        assertEquals(wallet - 50, balance("investment_balance"), 0.001);
        JsonArray withdrawals = AccountEndpoints.state(server).getAsJsonArray("withdrawals");
        JsonObject last = withdrawals.get(withdrawals.size() - 1).getAsJsonObject();
        assertEquals("Hangzhou", last.get("bank_city").getAsString());
        assertEquals("43.50", last.get("money").getAsString());
    }

    @Test
    public void coinBillsArePagedAndTheBeiBalanceShows() throws Exception {
        AntCoinBalanceActivity coins = openCoins();
        assertEquals(PriceFormatter.format(balance("antbi_balance")), shown(coins, R.id.tv_cash_balance));
        tap(coins, R.id.ll_wallet_detailed);
        BillListActivity bills = follow(BillListActivity.class);
        XRecyclerView list = bills.findViewById(R.id.xrv_bill);
        RecyclerView.Adapter rows = list.getAdapter();
        waitFor(() -> rows.getItemCount() == 15 + 2);   // a page, the refresh header and the footer
        int total = 0, owner = AccountEndpoints.memberByPhone(server, OWNER).get("uid").getAsInt();
        // The expected row total is counted from server state at run time: kind 0 bills whose uid
        // is the owner's.
        for (com.google.gson.JsonElement b : AccountEndpoints.state(server).getAsJsonArray("bills")) {
            if (b.getAsJsonObject().get("uid").getAsInt() == owner && b.getAsJsonObject().get("kind").getAsInt() == 0) total++;
        }
        int all = total;   // 16 seeded, and what other tests added
        // Scrolling to the end loads the next page, after which every bill row and the no-more
        // footer must show.
        InvitationActivityTest.scrollToEnd(list);
        waitFor(() -> rows.getItemCount() == all + 2);
        assertEquals("没有更多了", InvitationActivityTest.footer(list));

        MainActivity main = ownersMineTab();
        tap(main.findViewById(R.id.ll_ant_bei));
        AntBeiBalanceActivity bei = follow(AntBeiBalanceActivity.class);
        assertEquals(PriceFormatter.format(balance("antbei_balance")), shown(bei, R.id.tv_cash_balance));
    }

    @Test
    public void coinsAreSoldAtTheServersRateAndNotBeyondTheBalance() throws Exception {
        double wallet = balance("investment_balance"), coins = balance("antbi_balance");
        ownersMineTab();
        // nothing in the app opens the sell screen: it is started as its own intent
        AntCoinSellActivity sell = Robolectric.buildActivity(AntCoinSellActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AntCoinSellActivity.class)).setup().get();
        // The rate comes from the server, so the amount is retyped on each poll until the fee
        // reads 0.20 for 10, giving 10 - 0.20 = 9.80.
        waitFor(() -> {
            type(sell, R.id.et_sell_money, "10");
            return shown(sell, R.id.tv_procedures).equals("手续费0.20");
        });
        assertEquals("实际到账9.80", shown(sell, R.id.tv_arrival));
        type(sell, R.id.et_sell_money, ".");   // the fee follows the typing, which may start with a point
        // A lone point counts as zero, so the fee shows 0.00.
        assertEquals("手续费0.00", shown(sell, R.id.tv_procedures));
        // One more than the coin balance, which must be refused.
        type(sell, R.id.et_sell_money, String.valueOf(coins + 1));
        tap(sell, R.id.bt_confirm);
        waitForToast("转出金额必须小于蚁币余额");
        type(sell, R.id.et_sell_money, "10");
        tap(sell, R.id.bt_confirm);
        AntBalanceResultActivity result = MineJobs.started(AntBalanceResultActivity.class);
        assertEquals("蚁币转出成功", shown(result, R.id.tv_title));
        assertEquals(coins - 10, balance("antbi_balance"), 0.001);
        // Coins drop by 10 while the wallet gains only 9.80; the 0.20 difference is the fee shown
        // earlier.
        assertEquals(wallet + 9.8, balance("investment_balance"), 0.001);
    }
}
