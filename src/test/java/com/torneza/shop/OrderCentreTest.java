/*
 * Drives the buyer's order-centre screens under Robolectric against the test server. Each test
 * first builds orders through server calls, advancing each one by a prefix of STEPS. It then opens
 * MyOrderActivity, the order detail or the return screen, taps rows, buttons and dialogs, and
 * checks both the shown text and the order's state on the server. arrange runs before every test:
 * it fetches both tokens, saves the one address every order ships to, and logs the app in as the
 * buyer. The helpers lay a RecyclerView out to reach its rows, pick a tab's list by fragment tag,
 * confirm dialogs and fake a drag that loads the next page.
 */
package com.torneza.shop;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.torneza.shop.base.BaseContent;
import com.torneza.shop.diary.activity.LogisticsActivity;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.order.activity.ChoisePayActivity;
import com.torneza.shop.order.activity.MyOrderActivity;
import com.torneza.shop.order.activity.OrderInfoActivity;
import com.torneza.shop.order.activity.ReturnGoodsActivity;
import com.torneza.shop.server.Orders;
import com.torneza.shop.setting.HtmlActivity;
import com.torneza.shop.shop.activity.GoodsOrderPayActivity;
import com.torneza.shop.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's order centre: state tabs, per-state actions, order detail, sending a return back. */
public class OrderCentreTest extends AppTest {


    /** The steps that move an order on, each by its buyer (b) or seller (m), as the other phones would. */
    static final String[][] STEPS = {
            {"b", "verify/pub/2/makePay.htm", "payId", "1"}, // 01
            {"m", "verify/pub/2/makeConfirm.htm"}, // 02
            {"m", "verify/pub/2/makeSend.htm", "expressCode", "SF", "expressNumber", "SF1001"}, // 03
            {"b", "verify/pub/2/makeFinish.htm"}, // 05, -2
            {"b", "verify/pub/1/returnApply.htm"}, // 05, 0
            {"m", "verify/pub/2/returnConfirm.htm", "result", "pass", "addressId", "1"}, // 05, 1
            {"b", "verify/pub/2/returnSend.htm", "expressCode", "ZTO", "expressNumber", "ZT2002"}, // 05, 2
    };

    /**
     * Session tokens of the two sides, fetched anew before each test; order() picks one per STEPS
     * row by that row's first column, b or m.
     */
    String buyer;
    String merchant;
    /**
     * Id of the delivery address saved in arrange; order() and the points order in the detail test
     * both ship to it.
     */
    int address;

    @Before
    public void arrange() throws Exception {
        buyer = token(BUYER);
        merchant = token(MERCHANT);
        // Saves the buyer's delivery address through the server and keeps its id. The detail test
        // later expects this same receiver, mobile, province, city, area and street in the shown
        // text.
        address = call("verify/address/saveBgShopAddress.htm", "tokenId", buyer, "receiverName", "李小梅",
                "receiverMobile", BUYER, "province", "江苏省", "city", "南京市", "area", "玄武区",
                "receiverAddress", "中山路1号").getAsJsonObject().get("id").getAsInt();
        // The app logs in only after the direct server calls, so the screens each test opens
        // belong to the buyer.
        login(BUYER, PASSWORD);
    }

    @Test
    public void orderCentreListsEachStateTenAtATime() throws Exception {
        // Ten unpaid single-item orders. With the one placed next, the unpaid tab holds eleven, so
        // a first page of ten leaves one for load-more.
        for (int i = 0; i < 10; i++) order(0, 1);
        // Placed after the ten, this two-goods order is the newest and so takes row 0.
        int two = order(0, 2, 3);
        // One step, the buyer's payment, moves this order to 待确认, the tab checked at the end.
        int waiting = order(1, 4);
        HomeActivity home = open(HomeActivity.class);
        // Reaches the order centre as a user does: the bottom bar's mine tab, then its order row.
        tap(home, R.id.rb_my);
        tap(home, R.id.frag_mine_order);
        MyOrderActivity centre = follow(home, MyOrderActivity.class);
        assertEquals("订单中心", centre.mHeader.getTitle().getText().toString());
        // Seven tabs. Their positions are the indexes that tab() and list() take elsewhere: 0 is
        // 待付款, 1 待确认, 3 已发货, 4 已收货, 5 已退货.
        assertEquals("待付款\n待确认\n待发货\n已发货\n已收货\n已退货\n已取消\n", texts(centre.findViewById(R.id.tab_layout)));

        RecyclerView list = list(centre, 0);
        // Eleven unpaid orders but ten rows: only the first page has loaded.
        until(() -> rows(list) == 10);
        // The newest order's row shows its code, state, goods count and subtotal, then action2 and
        // action3, the two buttons the other tests tap.
        assertEquals("订单编号：" + server.order(two).orderCode + "\n待付款\n共2件商品   小计:\n￥" + server.order(two).payMoney
                + "\n去支付\n取消订单\n", texts(shownRow(list, 0)));
        // Each row nests its own list of goods, one entry per goods line: two here.
        assertEquals(2, ((RecyclerView) shownRow(list, 0).findViewById(R.id.shopping_order_goods)).getAdapter().getItemCount());
        // Row 1 is one of the ten single orders of goods 1, shown with its goods line and
        // subtotal.
        assertTrue(texts(shownRow(list, 1)).contains("有机五常大米 5kg\n重量：5.0产地：黑龙江五常\n￥89.0\nx1\n共1件商品   小计:\n￥97.0\n"));

        // Dragging to the end fetches page two, which holds the one remaining unpaid order, giving
        // eleven rows.
        dragUp(list);
        until(() -> rows(list) == 11);

        // Placed after the list loaded, so only the refresh below can bring it in.
        int newest = order(0, 5);
        // pull to refresh: the spinner's animation, which then calls the listener, runs only when frames are drawn
        pull(centre.findViewById(R.id.frag_order_refresh));
        // The refresh starts again from page one: ten rows, with the new order on top.
        until(() -> rows(list) == 10 && texts(shownRow(list, 0)).contains(server.order(newest).orderCode));

        // a row cancelled before the next page loads: every other order is still reached
        act(list, 0, R.id.shopping_order_action3);
        confirm("确认取消订单吗？");
        // Twelve unpaid orders less the cancelled one leave eleven. That is ten on page one, and
        // the drag below must still fetch the eleventh.
        until(() -> rows(list) == 10 && !texts(shownRow(list, 0)).contains(server.order(newest).orderCode));
        dragUp(list);
        until(() -> rows(list) == 11);

        // Tab 1 holds only the order paid in one step. Its row shows the seller-waiting state and
        // ends with a single withdraw action.
        tab(centre, 1);
        until(() -> rows(list(centre, 1)) == 1);
        String row = texts(shownRow(list(centre, 1), 0));
        assertTrue(row, row.startsWith("订单编号：" + server.order(waiting).orderCode + "\n待商家确认\n") && row.endsWith("\n撤回订单\n"));
    }

    @Test
    public void unpaidRowsGoToTheirPaymentOrAreCancelled() throws Exception {
        // Placed while the seller still has payment accounts 1 and 2. Its 去支付 later opens
        // ChoisePayActivity.
        int offline = order(0, 1);
        // The seller removes both accounts before the next order is placed. That order's 去支付 opens
        // GoodsOrderPayActivity instead.
        call("verify/pub/1/userPayDel.htm", "tokenId", merchant, "payId", "1");
        call("verify/pub/1/userPayDel.htm", "tokenId", merchant, "payId", "2");
        int online = order(0, 2);
        MyOrderActivity centre = open(MyOrderActivity.class);
        RecyclerView list = list(centre, 0);
        // Newest first: row 0 is online, row 1 is offline.
        until(() -> rows(list) == 2);
        act(list, 0, R.id.shopping_order_action2);
        GoodsOrderPayActivity pay = follow(centre, GoodsOrderPayActivity.class);
        // The pay screen gets the order id as the extra orderId and shows the server's payMoney
        // for it.
        assertEquals(online, pay.getIntent().getIntExtra("orderId", 0));
        assertEquals("￥" + server.order(online).payMoney, text(pay, R.id.pay_price));
        act(list, 1, R.id.shopping_order_action2);
        // ChoisePayActivity gets the order id under the extra data instead.
        assertEquals(offline, follow(centre, ChoisePayActivity.class).getIntent().getIntExtra("data", 0));

        act(list, 1, R.id.shopping_order_action3);
        confirm("确认取消订单吗？");
        until(() -> ShadowToast.showedToast("取消成功")); // the payment screen's reply may toast after it
        // The cancelled row leaves the list, and the server holds the order in state 06.
        assertEquals(1, rows(list));
        assertEquals("06", server.order(offline).orderState);
    }

    @Test
    public void laterRowsWithdrawReceiveApplyForReturnAndTrack() throws Exception {
        // Each count is a prefix of STEPS, read by the state codes beside its rows. paid ends in
        // 01, shipped in 03, received in 05 with second state -2, and passed in 05 with the return
        // confirmed as 1.
        int paid = order(1, 1);
        int shipped = order(3, 2);
        int received = order(4, 3);
        int passed = order(6, 4);
        MyOrderActivity centre = open(MyOrderActivity.class);
        tab(centre, 1);
        RecyclerView confirming = list(centre, 1);
        until(() -> rows(confirming) == 1);
        // On a waiting row, action3 withdraws the order behind its own warning dialog.
        act(confirming, 0, R.id.shopping_order_action3);
        confirm("撤销订单后极有可能造成资产损失");
        until(() -> "撤销成功".equals(toast()));
        assertEquals(0, rows(confirming));
        // A withdrawn order ends in 06, the same state as a cancelled one.
        assertEquals("06", server.order(paid).orderState);

        tab(centre, 3);
        RecyclerView sent = list(centre, 3);
        RecyclerView done = list(centre, 4);
        // Tab 4 holds both the received and the return-accepted order. The wait covers both lists
        // because done is read later without waiting again.
        until(() -> rows(sent) == 1 && rows(done) == 2);
        // On a shipped row, action2 opens the logistics page for the outbound goods, type YF.
        act(sent, 0, R.id.shopping_order_action2);
        track(centre, shipped, "YF");
        // action3 confirms receipt: the order moves to 05 and leaves the shipped tab.
        act(sent, 0, R.id.shopping_order_action3);
        confirm("请仔细核对订单信息");
        until(() -> rows(sent) == 0);
        assertEquals("05", server.order(shipped).orderState);

        tab(centre, 4);
        // Newest first puts passed, placed after received, at row 0, so row 1 is the received
        // order.
        act(done, 1, R.id.shopping_order_action3);
        // The return-apply dialog names the refund, which is the order's whole payMoney.
        confirm("本次退款金额" + server.order(received).payMoney + "元");
        until(() -> "退货申请已提交".equals(toast()));
        // Second state 0 marks the return as applied, as after STEPS row five.
        assertEquals(0, server.order(received).secondState);
        act(done, 0, R.id.shopping_order_action3);
        // On an order whose return the seller accepted, action3 opens the send-back screen for
        // that order.
        assertEquals(passed, follow(centre, ReturnGoodsActivity.class).getIntent().getIntExtra("orderId", 0));
    }

    @Test
    public void orderDetailShowsTheOrderAndItsActionsFinishIt() throws Exception {
        // Gives the buyer 20 points so the order below can spend 5 of them.
        server.user(BUYER).userPoint = 20;
        // Two of goods 1 with 5 points: 2 × 89.0 = 178.0, plus freight 10.0, less 5 points, gives
        // the 183.0 total checked below.
        int id = call("verify/bgVipOrder/saveBgVipOrder.htm", "tokenId", buyer, "addressId", "" + address,
                "vipOrderGoods", "[{\"goodsManageId\":1,\"goodsNum\":2}]", "payPoint", "5").getAsJsonObject().get("orderId").getAsInt();
        int paid = order(1, 2);
        int shipped = order(3, 3);
        MyOrderActivity centre = open(MyOrderActivity.class);
        RecyclerView list = list(centre, 0);
        // Only the points order is unpaid, so it is the single row of tab 0.
        until(() -> rows(list) == 1);
        // Tapping the row itself, not a button, opens the detail.
        shownRow(list, 0).performClick();
        OrderInfoActivity info = follow(centre, OrderInfoActivity.class);
        // Waits until the detail's own fetch has filled in the state line.
        until(() -> text(info, R.id.shopping_order_info_type).equals("等待支付"));
        Orders.Order o = server.order(id);
        assertTrue(texts(info.getWindow().getDecorView()).contains("总金额：￥183.0\n李小梅\n13900000000\n江苏省南京市玄武区中山路1号\n"
                + "有机五常大米 5kg\n重量：5.0产地：黑龙江五常\n￥89.0\nx2\n共计2件商品：\n￥178.0\n订单编号\n" + o.orderCode
                + "\n下单时间\n" + o.createdTime + "\n运费\n10.0\n使用积分\n5.0\n去支付\n取消订单\n"));
        tap(info, R.id.shopping_order_action2);
        // The detail's pay button also opens ChoisePayActivity, with the order id as data.
        assertEquals(id, follow(info, ChoisePayActivity.class).getIntent().getIntExtra("data", 0));
        tap(info, R.id.shopping_order_action3);
        confirm("确认取消订单吗？");
        // Cancelling from the detail closes it, and the order read before the cancel now shows 06.
        until(info::isFinishing);
        assertTrue(ShadowToast.showedToast("取消成功"));
        assertEquals("06", o.orderState);

        // "01" offers 撤回订单 (makeBack) and 取消订单 (makeCancel): both take the order back
        OrderInfoActivity.create(centre, paid);
        OrderInfoActivity waiting = follow(centre, OrderInfoActivity.class);
        until(() -> text(waiting, R.id.shopping_order_info_type).equals("等待商家确认"));
        // In state 01, action2 is the withdraw rather than pay; this test takes action3.
        assertEquals("撤回订单", text(waiting, R.id.shopping_order_action2));
        tap(waiting, R.id.shopping_order_action3);
        confirm("确认取消订单吗？");
        until(waiting::isFinishing);
        assertEquals("06", server.order(paid).orderState);

        OrderInfoActivity.create(centre, shipped);
        OrderInfoActivity sent = follow(centre, OrderInfoActivity.class);
        until(() -> text(sent, R.id.shopping_order_info_type).equals("商家已发货"));
        // A shipped order has no second action. Here action3 confirms receipt and the detail
        // closes.
        assertEquals(View.GONE, sent.findViewById(R.id.shopping_order_action2).getVisibility());
        tap(sent, R.id.shopping_order_action3);
        confirm("请仔细核对订单信息");
        until(sent::isFinishing);
        assertEquals("05", server.order(shipped).orderState);
    }

    @Test
    public void returnIsSentBackWithCourierAndWaybill() throws Exception {
        // Six steps: the seller has accepted the return, second state 1.
        int id = order(6, 5);
        Orders.Order o = server.order(id);
        // Built by hand so the test can later take the centre through stop and restart.
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity centre = controller.get();
        tab(centre, 4);
        RecyclerView done = list(centre, 4);
        until(() -> rows(done) == 1);
        act(done, 0, R.id.shopping_order_action3);
        ReturnGoodsActivity back = follow(centre, ReturnGoodsActivity.class);
        // Waits until the return screen's fetch shows the order code.
        until(() -> text(back, R.id.shopping_order_info_ordernum).equals(o.orderCode));
        // Shows the return address with a copy button, the order's goods, and its payMoney as the
        // refund amount.
        assertTrue(texts(back.getWindow().getDecorView()).contains("王建国\n13800000000\n复制\n北京市北京市朝阳区建国路88号\n"
                + "长白山黑木耳 250g\n￥39.9\nx1\n订单编号\n" + o.orderCode + "\n退款时间\n退款金额\n" + o.payMoney));
        tap(back, R.id.address_copy);
        // Copy puts only the street part on the clipboard, without province, city and area.
        assertEquals("建国路88号", ((ClipboardManager) back.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        // Commit checks the waybill before the courier. With nothing filled in it asks for the
        // number; with a number alone it asks for the courier.
        tap(back, R.id.commit);
        assertEquals("请输入运单号", toast());
        type(back, R.id.expressNumber, "ZT3003");
        tap(back, R.id.commit);
        assertEquals("请选择物流公司", toast());
        tap(back, R.id.shopping_order_info_express);
        // The courier list is started for a result. The test builds it by hand and hands its
        // result back.
        ShadowActivity.IntentForResult pick = shadowOf(back).getNextStartedActivityForResult();
        LogisticsActivity couriers = open(LogisticsActivity.class, pick.intent);
        RecyclerView rows = couriers.findViewById(R.id.logistics_list);
        // Seven couriers. Row 1 is shown as 中通快递 and sent as ZTO.
        until(() -> rows.getAdapter().getItemCount() == 7);
        shownRow(rows, 1).performClick();
        assertTrue(couriers.isFinishing());
        // Passes the picker's result code and intent back to the return screen, as the system
        // would.
        shadowOf(back).receiveResult(pick.intent, shadowOf(couriers).getResultCode(), shadowOf(couriers).getResultIntent());
        assertTrue(texts(back.findViewById(R.id.shopping_order_info_express)).contains("中通快递"));
        tap(back, R.id.commit);
        confirm("恶意退货将被进行降级或封号处罚");
        until(back::isFinishing);
        assertEquals("退货成功", toast());
        // Second state 2 means the goods are sent back, with the picked courier code and the typed
        // number.
        assertEquals("2 ZTO ZT3003", o.secondState + " " + o.rtnExpressCode + " " + o.rtnExpressNumber);

        // the seller refunds; back on the order centre, the 已退货 tab tracks the goods sent back
        server.user(BUYER).ifRealname = 1;
        // The buyer is marked verified and then adds a payment account. The seller's refund call
        // pays to that account's id.
        String payId = call("verify/pub/1/userPayEdit.htm", "tokenId", buyer, "payType", "2", "account", BUYER)
                .getAsJsonObject().get("id").getAsString();
        call("verify/pub/1/returnPay.htm", "tokenId", merchant, "orderId", "" + id, "payId", payId);
        // Takes the centre through pause, stop, restart and resume, as on coming back to it,
        // before the 已退货 tab is read.
        controller.pause().stop().restart().start().resume();
        tab(centre, 5);
        RecyclerView returned = list(centre, 5);
        until(() -> rows(returned) == 1);
        act(returned, 0, R.id.shopping_order_action3);
        // On 已退货, action3 opens the logistics page for the goods sent back, type TH.
        track(centre, id, "TH");
    }

    @Test
    public void actionRefusedInTheWrongStateKeepsTheRow() throws Exception {
        int shipped = order(3, 1);
        MyOrderActivity centre = open(MyOrderActivity.class);
        tab(centre, 3);
        RecyclerView sent = list(centre, 3);
        until(() -> rows(sent) == 1);
        // The buyer finishes the order directly on the server, so the row on screen still shows it
        // as shipped.
        call("verify/pub/2/makeFinish.htm", "tokenId", buyer, "orderId", "" + shipped);
        act(sent, 0, R.id.shopping_order_action3);
        confirm("请仔细核对订单信息");
        // The server refuses the second receipt, and its message is toasted.
        until(() -> toast() != null && toast().contains("不能确认收货"));
        // A refused action leaves the row where it was.
        assertEquals(1, rows(sent));
    }

    @Test
    public void receiptIsConfirmedForTheRowTappedThoughTheListReloads() throws Exception {
        int tapped = order(3, 1);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity centre = controller.get();
        tab(centre, 3);
        RecyclerView sent = list(centre, 3);
        until(() -> rows(sent) == 1);
        int later = order(3, 2); // shipped meanwhile: the top row once the list reloads
        synchronized (server) { // the server answers the reload on coming back only after the tap
            controller.pause().stop().restart().start().resume();
            // The tap lands on the row shown before the reload, while the server is still held.
            act(sent, 0, R.id.shopping_order_action3);
        }
        // Once the lock is released, the reload brings both rows, and the dialog opened by the tap
        // is still showing.
        until(() -> rows(sent) == 2);
        confirm("请仔细核对订单信息");
        // Only the tapped order is received; the later one, now at row 0, stays in 03.
        until(() -> "05".equals(server.order(tapped).orderState));
        assertEquals("03", server.order(later).orderState);
    }

    // ------------------------------------------------------------------ helpers

    /** Places an order of one of each goods and moves it on by that many steps; returns its id. */
    int order(int steps, int... goods) throws Exception {
        // Builds the goods array by hand: '[' before the first entry and ',' before each later
        // one, each with quantity 1. Goods 1, 2 gives two entries, for ids 1 and 2.
        StringBuilder json = new StringBuilder();
        for (int g : goods) json.append(json.length() == 0 ? "[" : ",").append("{\"goodsManageId\":").append(g).append(",\"goodsNum\":1}");
        // Saves the order as the buyer, to the address from arrange, and reads back its new id.
        int id = call("verify/bgVipOrder/saveBgVipOrder.htm", "tokenId", buyer, "addressId", "" + address,
                "vipOrderGoods", json + "]").getAsJsonObject().get("orderId").getAsInt();
        // Applies the first steps rows of STEPS in order, so steps can be at most seven. Three
        // steps means pay, confirm, send.
        for (int i = 0; i < steps; i++) {
            // Every call gets the token of the row's side (buyer for b, merchant for m) and the
            // order id.
            List<String> params = new ArrayList<>(Arrays.asList("tokenId", STEPS[i][0].equals("b") ? buyer : merchant, "orderId", "" + id));
            // Then come the row's own name and value pairs after its path; makeSend adds
            // expressCode SF and expressNumber SF1001.
            params.addAll(Arrays.asList(STEPS[i]).subList(2, STEPS[i].length));
            call(STEPS[i][1], params.toArray(new String[0]));
        }
        return id;
    }

    void act(RecyclerView list, int i, int button) {
        // shownRow lays the list out first, so the button clicked is in a bound row.
        shownRow(list, i).findViewById(button).performClick();
    }

    /** Taps 确定 on the dialog showing this message. */
    void confirm(String message) {
        // Reads the newest dialog's whole text so that a failed check prints it.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(root), texts(root).contains(message));
        // performClick returns true only when a click listener ran, so a button with no listener
        // also fails here.
        assertTrue(find(root, "确定").performClick());
    }

    /** The logistics page the row opened: the server's page for this order and type. */
    void track(Activity from, int id, String type) {
        // The HtmlActivity that the row started must load queryExpress for this order id, with the
        // logged-in token and the type.
        HtmlActivity page = follow(from, HtmlActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.html_web)).getLastLoadedUrl();
        assertEquals(BaseContent.baseUrlHtml + "app/2/queryExpress.htm?orderId=" + id + "&tokenId=" + SPUtils.getToken()
                + "&type=" + type, url);
    }

    /**
     * The TabLayout's first child holds the tab views, so its i-th child is tab i.
     */
    void tab(MyOrderActivity centre, int i) {
        ((ViewGroup) ((ViewGroup) centre.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i).performClick();
    }

    RecyclerView list(MyOrderActivity centre, int tab) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so the
        // fragment must already exist for getView to be read.
        return centre.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewPager + ":" + tab)
                .getView().findViewById(R.id.frag_order_list);
    }

    static int rows(RecyclerView list) {
        // Counts the adapter the list was given, not the wrapper that getAdapter returns.
        return ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) list).getOriginAdapter().getItemCount();
    }

    View shownRow(RecyclerView list, int i) {
        // Measures and lays out at the list's current size so that rows in view get bound.
        // findViewHolderForAdapterPosition returns null for a row outside them.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A finger dragging the list up to its end (load-more), then lifted. */
    void dragUp(View v) {
        // Event times start now and advance 10 ms per event.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 10; i++) {
            // Eleven events: down at 10 px above the bottom, nine moves each 300 px higher, then
            // up at height - 3010 px.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 10, v.getHeight() - 10 - 300 * i, 0));
        }
        // Runs the main looper one second ahead so the fling and the load-more it starts get their
        // turn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
