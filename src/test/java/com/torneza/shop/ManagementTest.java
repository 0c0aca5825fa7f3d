/*
 * Robolectric tests walk a merchant through the management screens reached from the mine tab.
 * These cover the team list behind a second password, payments to confirm, shipping, returns and
 * refunds, and monthly sales and subsidy records. Each test first builds the server's state by
 * calling the HTTP API directly, as other phones would, through register, address, paid, act and
 * secondPwd. It then logs in through mine, opens a screen with entry or follow, and checks totals,
 * list rows and the order state the server keeps. Lists load ten rows a page, and pages keeps
 * scrolling to the end until every row is there. Most tests end by stopping the server and
 * checking that a pull to refresh still stops its spinner.
 */
package com.torneza.shop;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.diary.activity.AgentActivity;
import com.torneza.shop.diary.activity.ErPwd;
import com.torneza.shop.diary.activity.LogisticsActivity;
import com.torneza.shop.diary.activity.PayInfoActivity;
import com.torneza.shop.diary.activity.PayListActivity;
import com.torneza.shop.diary.activity.ReturnMoneyActivity;
import com.torneza.shop.diary.activity.ReturnMoneyChoiceActivity;
import com.torneza.shop.diary.activity.ReturnMoneyCommitActivity;
import com.torneza.shop.diary.activity.SalesRecordsActivity;
import com.torneza.shop.diary.activity.SendGoodsActivity;
import com.torneza.shop.diary.activity.SendGoodsInfo;
import com.torneza.shop.diary.activity.XSRecordsActivity;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.server.Orders;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller's management centre (issue 10): team, payments to confirm, shipping, returns, monthly records. */
public class ManagementTest extends AppTest {

    /**
     * This order body holds one unit of goods id 1. It is used for every order here except the
     * eleven-goods orders in the monthly-records test.
     */
    private static final String GOODS = "[{\"goodsManageId\":1,\"goodsNum\":1}]";

    @Test
    public void teamOpensBehindTheSecondPasswordAndPages() throws Exception {
        // The 21 registrations use mobiles 13700000010 to 13700000030 under code M0001. The screen
        // then counts 22 members, so paging runs 10, 20, then 22 rows.
        for (int i = 0; i < 21; i++) register("137000000" + (10 + i), "M0001");
        HomeActivity home = mine(MERCHANT);
        ErPwd gate = entry(home, R.id.frag_mine_agent, ErPwd.class);
        // An empty password is refused on the phone with a prompt, before any request is sent.
        tap(gate, R.id.login_btn_commit);
        assertEquals("请输入二级密码", toast());
        type(gate, R.id.login_et_pwd, "654321");
        tap(gate, R.id.login_btn_commit);
        until(() -> "二级密码错误".equals(toast()));
        assertFalse(gate.isFinishing());
        // The correct password is accepted with surrounding spaces, so the input is trimmed before
        // it is checked.
        type(gate, R.id.login_et_pwd, " 123456 ");
        tap(gate, R.id.login_btn_commit);
        until(gate::isFinishing);
        AgentActivity team = follow(gate, AgentActivity.class);
        SwipeMenuRecyclerView list = team.findViewById(R.id.frag_agent_list);
        until(() -> text(team, R.id.agent_tv_zrs).equals("22 人") && rows(list) == 10);
        pages(list, 22);
        assertEquals("李小梅\n会员\n本月奖励0.0\n2024-02-01 10:00:00\n", texts(row(list, 0)));

        // the second password changed on another phone: a refresh, then a load-more fails, ends and can be taken again
        SwipeRefreshLayout refresh = team.findViewById(R.id.frag_agent_refresh);
        // Changing the password elsewhere voids the earlier verification, so the refresh fails and
        // its spinner must stop.
        secondPwd("654321");
        pull(refresh);
        until(() -> "请先验证二级密码".equals(toast()));
        assertFalse(refresh.isRefreshing());
        secondPwd("123456");
        pull(refresh);
        until(() -> rows(list) == 10);
        secondPwd("654321");
        // The toast is reset because the load-more failure shows the same text as the refresh
        // failure, and the wait must see a new one.
        ShadowToast.reset();
        toEnd(list);
        until(() -> "请先验证二级密码".equals(toast()));
        secondPwd("123456");
        // After the password is restored, load-more can be taken again and must reach all 22 rows.
        pages(list, 22);
    }

    @Test
    public void sellerConfirmsPaymentsPagedPastPageTwo() throws Exception {
        String buyer = token(BUYER);
        int address = address(buyer);
        int last = 0;
        // last keeps the newest order's id. The list shows the newest first, so row 0 opens that
        // order.
        for (int i = 0; i < 21; i++) last = paid(buyer, address, GOODS);
        HomeActivity home = mine(MERCHANT);
        PayListActivity pay = entry(home, R.id.frag_mine_order_commit, PayListActivity.class);
        SwipeMenuRecyclerView list = pay.findViewById(R.id.pay_list);
        until(() -> text(pay, R.id.pay_zsl).equals("21单") && rows(list) == 10);
        pages(list, 21);
        row(list, 0).performClick();
        PayInfoActivity info = follow(pay, PayInfoActivity.class);
        until(() -> text(info, R.id.address_info).equals("江苏省南京市鼓楼区中山路1号"));
        // The detail screen shows the order code, the total and the freight.
        assertEquals(server.order(last).orderCode + " ￥97.0 ￥8.0", text(info, R.id.shopping_order_info_ordernum) + " "
                + text(info, R.id.shopping_order_info_sum) + " " + text(info, R.id.shopping_order_info_yunfei));
        tap(info, R.id.sendgoods_commit);
        yes();
        until(() -> "确认成功".equals(toast()));
        // Confirming moves the order to state "02", which takes it off the list: 21 becomes 20.
        assertEquals("02", server.order(last).orderState);
        PayListActivity again = entry(home, R.id.frag_mine_order_commit, PayListActivity.class);
        until(() -> text(again, R.id.pay_zsl).equals("20单"));
        // With the server stopped, the refresh request fails.
        server.stop();
        pullFails(again, R.id.pay_refresh);
    }

    @Test
    public void sellerShipsWithCourierAndWaybill() throws Exception {
        String buyer = token(BUYER);
        int id = paid(buyer, address(buyer), GOODS);
        // The merchant confirms the order through the API, so it reaches the shipping list.
        act("2/makeConfirm", token(MERCHANT), id);
        HomeActivity home = mine(MERCHANT);
        SendGoodsActivity ship = entry(home, R.id.frag_mine_mysale, SendGoodsActivity.class);
        SwipeMenuRecyclerView list = ship.findViewById(R.id.frag_sendgoods_list);
        until(() -> text(ship, R.id.sendgoods_tv_zsl).equals("1 单") && rows(list) == 1);
        row(list, 0).performClick();
        SendGoodsInfo info = follow(ship, SendGoodsInfo.class);
        until(() -> text(info, R.id.address_info).equals("江苏省南京市鼓楼区中山路1号"));
        tap(info, R.id.sendgoods_commit);
        // The checks run in order: the waybill number is checked first, then the courier.
        assertEquals("请输入运单号", toast());
        type(info, R.id.expressNumber, "SF1234567890");
        tap(info, R.id.sendgoods_commit);
        assertEquals("请选择物流公司", toast());
        tap(info, R.id.shopping_order_info_express);
        // The first courier in the picker is chosen and handed back as the result.
        pick(info, LogisticsActivity.class, R.id.logistics_list, 0);
        assertTrue(texts(info.findViewById(R.id.shopping_order_info_express)).contains("顺丰速运"));
        tap(info, R.id.sendgoods_commit);
        yes();
        until(() -> "发货成功".equals(toast()));
        assertEquals("03", server.order(id).orderState);
        // The buyer's express page must show the courier and waybill the merchant entered.
        String page = get("app/2/queryExpress.htm?orderId=" + id + "&tokenId=" + buyer + "&type=YF");
        assertTrue(page, page.contains("顺丰速运") && page.contains("SF1234567890"));
        server.stop();
        pullFails(ship, R.id.frag_sendgoods_refresh);
    }

    @Test
    public void sellerAgreesToAReturnAndMarksTheRefundPaid() throws Exception {
        String buyer = token(BUYER);
        String seller = token(MERCHANT);
        int address = address(buyer);
        // Real-name authentication and a payment account give the buyer the one refund account
        // that the refund screen lists later.
        call("login/getVerificationCode.htm", "mobile", BUYER);
        call("verify/pub/1/realNameAuth.htm", "tokenId", buyer, "messageCode", server.smsCode(BUYER),
                "_realName", "李小梅", "idCar", "320102199001010022");
        call("verify/pub/1/userPayEdit.htm", "tokenId", buyer, "payType", "2", "accountName", "支付宝",
                "account", "13900000000", "realName", "李小梅");
        // This is the merchant's second address; the pickers below choose it at position 1.
        int backTo = address(seller, "仓库", "河北省", "廊坊市", "广阳区", "物流园3号");
        int id = 0;
        // Each of the 21 orders is paid, confirmed, shipped, finished and then put up for return,
        // so 21 returns are waiting.
        for (int i = 0; i < 21; i++) {
            id = paid(buyer, address, GOODS);
            act("2/makeConfirm", seller, id);
            act("2/makeSend", seller, id, "expressCode", "SF", "expressNumber", "SF1");
            act("2/makeFinish", buyer, id);
            act("1/returnApply", buyer, id);
        }
        HomeActivity home = mine(MERCHANT);
        ReturnMoneyActivity returns = entry(home, R.id.frag_mine_order_withdraw, ReturnMoneyActivity.class);
        SwipeMenuRecyclerView list = returns.findViewById(R.id.pay_list);
        until(() -> text(returns, R.id.pay_zsl).equals("21单") && rows(list) == 10);
        pages(list, 21);
        row(list, 0).performClick();
        ReturnMoneyChoiceActivity choice = follow(returns, ReturnMoneyChoiceActivity.class);
        until(() -> text(choice, R.id.return_money_commit_people).equals("李小梅"));
        // The figures shown are price 97.0, sum 89.0 and freight 8.0, and they agree: 97.0 − 8.0 =
        // 89.0.
        assertEquals("￥97.0 ￥89.0 ￥8.0 北京市北京市朝阳区建国路88号", text(choice, R.id.return_money_commit_price) + " "
                + text(choice, R.id.return_money_commit_sum) + " " + text(choice, R.id.return_money_commit_feight)
                + " " + text(choice, R.id.address_info));
        tap(choice, R.id.shoppingcar_address);
        pick(choice, MyAddressActivity.class, R.id.address_list, 1);
        assertEquals("河北省廊坊市广阳区物流园3号", text(choice, R.id.address_info));
        tap(choice, R.id.return_money_commit_commit);
        yes();
        until(() -> "成功".equals(toast()));
        Orders.Order order = server.order(id);
        // Agreeing sets secondState to 1 and records the picked warehouse as the return address.
        assertEquals(1, order.secondState);
        assertEquals(backTo, order.rtnAddress.id);
        // another return, rejected before its data has arrived
        row(list, 1).performClick();
        // The second return is opened without waiting, so its reject button is tapped before the
        // screen's data has arrived.
        ReturnMoneyChoiceActivity early = early(returns, ReturnMoneyChoiceActivity.class);
        early.findViewById(R.id.return_money_commit_back).performClick();
        yes();
        // The order id comes from the intent's "data" extra; rejecting sets that order's
        // secondState to −1.
        until(() -> server.order(early.getIntent().getIntExtra("data", 0)).secondState == -1);

        // Once the buyer ships the return back, the order opens on the refund screen instead of
        // the choice screen.
        act("2/returnSend", buyer, id, "expressCode", "ZTO", "expressNumber", "ZT77");
        ReturnMoneyActivity again = entry(home, R.id.frag_mine_order_withdraw, ReturnMoneyActivity.class);
        SwipeMenuRecyclerView list2 = again.findViewById(R.id.pay_list);
        until(() -> rows(list2) == 10);
        row(list2, 0).performClick();
        ReturnMoneyCommitActivity refund = follow(again, ReturnMoneyCommitActivity.class);
        RecyclerView accounts = refund.findViewById(R.id.return_money_commit_list);
        until(() -> accounts.getAdapter().getItemCount() == 1);
        assertEquals("李小梅 ￥8.0", text(refund, R.id.return_money_commit_people) + " "
                + text(refund, R.id.return_money_commit_feight));
        tap(refund, R.id.return_money_commit_commit);
        // Committing before any payment account is ticked is refused on the phone.
        assertEquals("请选择支付方式", toast());
        tap(refund, R.id.shoppingcar_address);
        pick(refund, MyAddressActivity.class, R.id.address_list, 1);
        assertEquals("仓库 河北省廊坊市广阳区物流园3号", text(refund, R.id.address_name) + " " + text(refund, R.id.address_info));
        tap(refund, R.id.return_money_commit_wuliu);
        // The logistics tap starts a web screen. Its url extra, minus baseUrlHtml, is fetched
        // directly.
        String page = get(shadowOf(refund).getNextStartedActivity().getStringExtra("url")
                .substring(BaseContent.baseUrlHtml.length()));
        assertTrue(page, page.contains("退货物流") && page.contains("中通快递") && page.contains("ZT77"));
        row(accounts, 0).findViewById(R.id.check_box).performClick();
        tap(refund, R.id.return_money_commit_commit);
        yes();
        until(() -> "标记成功".equals(toast()));
        // Marking the refund as paid sets the order to state "08".
        assertEquals("08", order.orderState);
        server.stop();
        pullFails(again, R.id.pay_refresh);
    }

    @Test
    public void monthlySalesAndSubsidyRecordsPagePastPageTwo() throws Exception {
        // the merchant confirms two orders of 11 goods; its recruit 13900000000 confirms 21 sales to its own recruit
        String buyer = token(BUYER);
        String seller = token(MERCHANT);
        int address = address(buyer);
        StringBuilder goods = new StringBuilder();
        // The JSON array lists goods ids 1 to 11, one unit each; the closing bracket is added
        // where it is used.
        for (int g = 1; g <= 11; g++) goods.append(g == 1 ? "[" : ",").append("{\"goodsManageId\":" + g + ",\"goodsNum\":1}");
        for (int i = 0; i < 2; i++) act("2/makeConfirm", seller, paid(buyer, address, goods + "]"));
        register("13700000099", "M0002");
        String recruit = token("13700000099");
        int recruitAddress = address(recruit);
        // The recruit buys from BUYER 21 times, and BUYER confirms each order.
        for (int i = 0; i < 21; i++) act("2/makeConfirm", buyer, paid(recruit, recruitAddress, GOODS));
        HomeActivity home = mine(MERCHANT);
        // The merchant's figure is 21 subsidies of 9.7 each: 21 × 9.7 = 203.7.
        until(() -> text(home, R.id.frag_mine_yingxiao).equals("￥203.7"));

        XSRecordsActivity sales = entry(home, R.id.frag_mine_xiaoshou, XSRecordsActivity.class);
        SwipeMenuRecyclerView list = sales.findViewById(R.id.sales_records_list);
        until(() -> rows(list) == 10);
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        // The month spinner starts on the current month, formatted yyyy-MM.
        assertEquals(month, texts(((Spinner) sales.findViewById(R.id.digit)).getSelectedView()).trim());
        // Two orders of 11 goods each give 22 sales rows.
        pages(list, 22);
        assertTrue(texts(row(list, 0)).contains("数量：1"));

        SalesRecordsActivity subsidy = entry(home, R.id.frag_mine_yingxiao, SalesRecordsActivity.class);
        SwipeMenuRecyclerView list2 = subsidy.findViewById(R.id.sales_records_list);
        until(() -> rows(list2) == 10);
        // There is one subsidy row for each of the recruit's 21 confirmed sales.
        pages(list2, 21);
        String first = texts(row(list2, 0));
        assertTrue(first, first.contains("拓展补贴：李小梅") && first.contains("￥9.7"));

        // pulled to refresh before the months have arrived, then with the server gone
        tap(home, R.id.frag_mine_xiaoshou);
        // early opens each records screen before its month list has arrived, and a pull there must
        // still stop.
        pullFails(early(home, XSRecordsActivity.class), R.id.sales_records_refresh);
        tap(home, R.id.frag_mine_yingxiao);
        pullFails(early(home, SalesRecordsActivity.class), R.id.sales_records_refresh);
        server.stop();
        pullFails(sales, R.id.sales_records_refresh);
        pullFails(subsidy, R.id.sales_records_refresh);
    }

    // ------------------------------------------------------------------ a user's hands, another phone's calls

    /** Logs in through the login screen and opens the mine tab of the home screen. */
    private HomeActivity mine(String mobile) throws Exception {
        // PASSWORD is the password used in every registration here.
        login(mobile, PASSWORD);
        HomeActivity home = open(HomeActivity.class);
        tap(home, R.id.rb_my);
        // The wait ends once the mine tab's agent entry exists, which shows the mine page has been
        // built.
        until(() -> home.findViewById(R.id.frag_mine_agent) != null);
        return home;
    }

    private <T extends Activity> T entry(HomeActivity home, int id, Class<T> screen) {
        tap(home, id);
        return follow(home, screen);
    }

    /** Taps "确定" in the confirm dialog on screen. */
    private void yes() {
        dialogButton("确定").performClick();
    }

    private static int rows(SwipeMenuRecyclerView list) {
        // This counts the adapter the screen set, not the swipe list's wrapping adapter.
        return list.getOriginAdapter().getItemCount();
    }

    /** Drags to the end of the list until it holds all rows, ten a page. */
    private void pages(SwipeMenuRecyclerView list, int all) throws Exception {
        while (rows(list) < all) {
            // The target grows by one page but never past all: for 22 rows it is 10, then 20, then
            // 22.
            int next = Math.min(all, rows(list) + 10);
            toEnd(list);
            until(() -> rows(list) == next);
        }
    }

    private static void toEnd(SwipeMenuRecyclerView list) {
        row(list, 0);
        // The scroll callbacks are called directly, a dragging state then a 1 px downward scroll,
        // instead of dispatching touch events.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_DRAGGING);
        list.onScrolled(0, 1);
    }

    /** A pull to refresh that can load nothing (no months yet, or the server gone) stops its spinner. */
    private void pullFails(Activity screen, int refreshId) throws Exception {
        SwipeRefreshLayout refresh = screen.findViewById(refreshId);
        pull(refresh);
        // Refreshes here can fail or return nothing; the spinner must stop either way.
        until(() -> !refresh.isRefreshing());
    }

    /** Opens the screen `from` started as the user first sees it, before any reply has arrived. */
    private <T extends Activity> T early(Activity from, Class<T> screen) {
        // The activity is only created, started and resumed, and nothing waits after that, so no
        // reply has been handled yet.
        return Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity()).create().start().resume().get();
    }

    /** The merchant sets a new second password on another phone. */
    private void secondPwd(String pwd) throws Exception {
        call("login/getVerificationCode.htm", "mobile", MERCHANT);
        // The new password is sent as an MD5 hash, together with a fresh SMS code read from the
        // server.
        call("verify/pub/1/e2p.htm", "tokenId", token(MERCHANT), "mcode", server.smsCode(MERCHANT), "pwd", GLMD5Util.getStringMD5(pwd));
    }

    /** Follows the screen `from` started for a result, taps a row there and hands its result back. */
    private void pick(Activity from, Class<? extends Activity> screen, int listId, int position) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The started request must target the expected picker before that picker is opened with
        // the same intent.
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        Activity picker = open(screen, request.intent);
        RecyclerView list = picker.findViewById(listId);
        until(() -> list.getAdapter().getItemCount() > position);
        row(list, position).performClick();
        // Tapping a row must finish the picker. Its result code and intent are then delivered to
        // `from` as the answer to the request.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private void register(String mobile, String regCode) throws Exception {
        call("login/getVerificationCode.htm", "mobile", mobile);
        // The password is sent as an MD5 hash with the server's SMS code. regCode places the new
        // user under that code's owner.
        call("pub/1/reg.htm", "mobile", mobile, "pwd", GLMD5Util.getStringMD5(PASSWORD), "messageCode", server.smsCode(mobile), "regCode", regCode);
    }

    private int address(String token) throws Exception {
        return address(token, "李小梅", "江苏省", "南京市", "鼓楼区", "中山路1号");
    }

    private int address(String token, String name, String province, String city, String area, String street) throws Exception {
        // The reply's id is the new address's id, which orders and pickers use.
        return call("verify/address/saveBgShopAddress.htm", "tokenId", token, "receiverName", name, "receiverMobile", BUYER,
                "province", province, "city", city, "area", area, "receiverAddress", street).getAsJsonObject().get("id").getAsInt();
    }

    /** An order the buyer placed and marked paid ("01"). */
    private int paid(String token, int address, String goods) throws Exception {
        // The order is saved first, then marked paid with makePay.
        int id = call("verify/bgVipOrder/saveBgVipOrder.htm", "tokenId", token, "addressId", "" + address,
                "vipOrderGoods", goods).getAsJsonObject().get("orderId").getAsInt();
        act("2/makePay", token, id);
        return id;
    }

    /** An order step another phone takes: verify/pub/{path}.htm with the order's id. */
    private void act(String path, String token, int id, String... more) throws Exception {
        // copyOf pads the four fixed values with nulls up to the full length, and arraycopy then
        // fills the rest. With four extra values, params holds 8.
        String[] params = java.util.Arrays.copyOf(new String[]{"tokenId", token, "orderId", "" + id}, 4 + more.length);
        System.arraycopy(more, 0, params, 4, more.length);
        call("verify/pub/" + path + ".htm", params);
    }

    private String get(String path) throws Exception {
        Request request = new Request.Builder().url(BaseContent.baseUrlHtml + path).build();
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
