/*
 * Robolectric tests of buying, from a goods detail screen through ShoppingCommitActivity to
 * payment and the success screen. They check what each screen shows and what the ShopServer
 * records for the order. Tests set server fields such as stock, points and pay accounts directly,
 * log in, and seed addresses or orders over HTTP. Each screen is opened from the intent the
 * previous one started. confirm reaches the confirmation screen for goods 1, address adds an
 * address and returns its id, and answer plays WeChat's reply into WXPayEntryActivity. Totals are
 * traced from goods 1's price of 89.0 plus a freight that changes with quantity.
 */
package com.torneza.shop;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torneza.shop.address.activity.MyAddAddressActivity;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.order.activity.ChoisePayActivity;
import com.torneza.shop.order.activity.OrderInfoActivity;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.server.Orders;
import com.torneza.shop.shop.activity.GoodsOrderPayActivity;
import com.torneza.shop.shop.activity.ShopActivity;
import com.torneza.shop.shop.activity.ShoppingCommitActivity;
import com.torneza.shop.shop.activity.ShoppingOrderSuccessActivity;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8: goods detail, order confirmation, submit, pay online or pay the seller, the success screen. */
public class BuyTest extends AppTest {


    @Test
    public void detailFromHomeRowThenBuyAsksLogin() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        RecyclerView list = home.findViewById(R.id.frag_home_list);
        // More than one item is needed so that position 1 exists for the click below.
        until(() -> list.getAdapter().getItemCount() > 1);
        row(list, 1).performClick();
        ShopActivity shop = follow(home, ShopActivity.class);
        until(() -> text(shop, R.id.frag_commodity_details_name).equals("有机五常大米 5kg"));
        assertEquals("￥：89.0", text(shop, R.id.frag_commodity_details_vipprice));
        TextView retail = shop.findViewById(R.id.frag_commodity_details_realprice);
        assertEquals("￥：118.0", retail.getText().toString());
        // The retail price is shown struck through by a paint flag on its text view.
        assertTrue((retail.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("1/3", text(shop, R.id.frag_commodity_details_pagernum));
        ((ViewPager) shop.findViewById(R.id.frag_commodity_details_pager)).setCurrentItem(2);
        // The counter is one-based, "current/total", and follows setCurrentItem without a looper
        // turn.
        assertEquals("3/3", text(shop, R.id.frag_commodity_details_pagernum));
        RecyclerView specs = shop.findViewById(R.id.frag_commodity_details_spec);
        assertTrue(texts(row(specs, 0)).contains("产地\n黑龙江五常"));
        WebView web = shop.findViewById(R.id.frag_commodity_details_web);
        // The description is HTML loaded with loadDataWithBaseURL, so the check reads the last
        // data passed to it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("黑龙江五常原产"));

        tap(shop, R.id.frag_commodity_details_buy);
        // With nobody logged in, buy now opens the login screen.
        follow(shop, LoginActivity.class);
    }

    @Test
    public void confirmWithoutAddressRefusesThenAddsAndPicksOne() throws Exception {
        login(BUYER, PASSWORD);
        ShoppingCommitActivity commit = confirm();
        assertEquals(View.VISIBLE, commit.findViewById(R.id.shoppingcar_no_address).getVisibility());
        assertEquals("共1件商品  小计：", text(commit, R.id.car_commit_goods_num));
        assertEquals("￥ 89.0", text(commit, R.id.tv_total_price));
        assertTrue(texts(row(commit.findViewById(R.id.shoppingcar_commit_list), 0)).contains("有机五常大米 5kg"));
        tap(commit, R.id.tv_go_to_pay);
        assertEquals("请选择地址", toast());
        // The refusal is local: no order reaches the server.
        assertNull(server.lastOrder());

        tap(commit, R.id.shoppingcar_no_address);
        Intent adding = startedForResult(commit, MyAddAddressActivity.class);
        MyAddAddressActivity add = open(MyAddAddressActivity.class, adding);
        type(add, R.id.et_shouhuoren, "李小梅");
        type(add, R.id.et_Mobile, BUYER);
        type(add, R.id.et_xiangxidizhi, "中山路1号");
        ((TextView) add.findViewById(R.id.tv_city1)).setText("江苏省 南京市 玄武区");
        tap(add, R.id.btn_save);
        until(add::isFinishing);
        // Robolectric does not return results on its own, so the add screen's result intent is
        // handed back to the confirmation screen with receiveResult.
        shadowOf(commit).receiveResult(adding, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("江苏省南京市玄武区中山路1号", text(commit, R.id.address_info));
        // Freight arrives with a later server reply; the total then is 89.0 + 8.0 = 97.0.
        until(() -> text(commit, R.id.shoppingcar_freight).equals("+￥8.0"));
        assertEquals("￥ 97.0", text(commit, R.id.tv_total_price));

        address("王芳", "N");
        tap(commit, R.id.shoppingcar_address);
        Intent pick = startedForResult(commit, MyAddressActivity.class);
        MyAddressActivity addresses = open(MyAddressActivity.class, pick);
        RecyclerView list = addresses.findViewById(R.id.address_list);
        until(() -> list.getAdapter().getItemCount() == 2);
        // Tapping row 1 returns the second address, 王芳, the one just added as non-default.
        row(list, 1).performClick();
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("王芳", text(commit, R.id.address_name));
    }

    @Test
    public void quantityStaysWithinMinimumAndStock() throws Exception {
        // Stock is lowered before the confirmation screen loads, so the screen sees the limit of
        // 2.
        server.goods.get(0).stock = 2;
        login(BUYER, PASSWORD);
        address("李小梅", "Y");
        ShoppingCommitActivity commit = confirm();
        RecyclerView list = commit.findViewById(R.id.shoppingcar_commit_list);
        row(list, 0).findViewById(R.id.tv_reduce).performClick();
        assertEquals("受不了了，宝贝不能再减少了哦~", toast());
        row(list, 0).findViewById(R.id.tv_add).performClick();
        // At quantity 2 the freight becomes 10.0, and the total is 2 × 89.0 + 10.0 = 188.0.
        until(() -> text(commit, R.id.shoppingcar_freight).equals("+￥10.0"));
        assertEquals("￥ 188.0", text(commit, R.id.tv_total_price));
        assertEquals("共2件商品  小计：", text(commit, R.id.car_commit_goods_num));
        row(list, 0).findViewById(R.id.tv_add).performClick();
        assertEquals("亲，已达库存上限~", toast());

        EditText num = row(list, 0).findViewById(R.id.tv_num);
        // A typed count is checked as the text changes: 3 exceeds the stock of 2 and 0 is below
        // the minimum of 1, and both are refused with a toast.
        num.setText("3");
        assertEquals("受不了了，宝贝不能再增加了~", toast());
        num.setText("0");
        assertEquals("受不了了，宝贝不能再减少了哦~", toast());
        num.setText("1");
        // Back at 1 the freight and total return to their single-item values, 8.0 and 97.0.
        until(() -> text(commit, R.id.shoppingcar_freight).equals("+￥8.0"));
        assertEquals("￥ 97.0", text(commit, R.id.tv_total_price));

        // two goods: a count typed in the second row is checked against its own stock and keeps its own price
        Application app = RuntimeEnvironment.getApplication();
        // The confirm reply for goods 1 and 2 is fetched over HTTP, parsed into the bean, and
        // passed to create, which starts the screen from the application context.
        ShoppingCommitActivity.create(app, new Gson().fromJson(call("verify/bgVipOrder/confirmOrder.htm", "tokenId", SPUtils.getToken(),
                "goodsManageIdArray", "[{\"goodsManageId\":1,\"goodsNum\":1},{\"goodsManageId\":2,\"goodsNum\":1}]"), ShoppingCarCommitBean.class));
        ShoppingCommitActivity two = open(ShoppingCommitActivity.class, shadowOf(app).getNextStartedActivity());
        RecyclerView rows = two.findViewById(R.id.shoppingcar_commit_list);
        ((EditText) row(rows, 1).findViewById(R.id.tv_num)).setText("3");
        // Typing 3 in row 1 gives 89.0 + 3 × 158.0 = 563.0, so row 0 keeps its own count of 1 and
        // row 1 its own price.
        until(() -> text(two, R.id.car_commit_goods_price).equals("￥ 563.0"));
        assertEquals("1", ((TextView) row(rows, 0).findViewById(R.id.tv_num)).getText().toString());
        assertEquals("￥ 158.0", ((TextView) row(rows, 1).findViewById(R.id.tv_goods_price)).getText().toString());
    }

    @Test
    public void offlineOrderWithPointsIsPaidToTheSeller() throws Exception {
        server.user(BUYER).userPoint = 50;
        login(BUYER, PASSWORD);
        address("李小梅", "Y");
        ShoppingCommitActivity commit = confirm();
        assertEquals("我的积分：50.0", text(commit, R.id.car_commit_goods_myjifen));
        ((CheckBox) commit.findViewById(R.id.car_commit_goods_jifen)).setChecked(true);
        // A number this long is refused on the phone with a toast before any request is sent.
        type(commit, R.id.car_commit_goods_jifennum, "99999999999");
        tap(commit, R.id.tv_go_to_pay);
        assertEquals("请输入正确的积分数量", toast());
        type(commit, R.id.car_commit_goods_jifennum, "20");
        tap(commit, R.id.tv_go_to_pay);
        // 20 is sent but the server refuses it, and the toast reports the allowed maximum of 10.
        until(() -> "最多可使用10积分".equals(toast()));
        assertNull(server.lastOrder());
        type(commit, R.id.car_commit_goods_jifennum, "10");
        tap(commit, R.id.tv_go_to_pay);
        until(commit::isFinishing);
        Orders.Order order = server.lastOrder();
        assertEquals("offline", order.buyType);
        assertEquals(10, order.sumUsePoint);
        // Ten points off the 97.0 total leave a payMoney of 87.0.
        assertEquals(87.0, order.payMoney, 0);

        // An offline order opens the seller's pay-account screen, which lists the merchant's two
        // accounts.
        ChoisePayActivity pay = follow(commit, ChoisePayActivity.class);
        RecyclerView accounts = pay.findViewById(R.id.choise_pay_list);
        until(() -> accounts.getAdapter().getItemCount() == 2);
        assertEquals("￥87.0", text(pay, R.id.choise_pay_price));
        assertEquals("1", text(pay, R.id.choise_pay_num));
        assertEquals("王建国", text(pay, R.id.choise_pay_people));
        tap(pay, R.id.choise_pay_commit);
        assertEquals("请选择支付方式", toast());

        row(accounts, 1).findViewById(R.id.choise_pay_copy_num).performClick();
        // The copy control on the account row puts that account's number on the clipboard, and the
        // screen's name control copies the payee name.
        assertEquals("13800000000", clipboard());
        tap(pay, R.id.choise_pay_copy_name);
        assertEquals("王建国", clipboard());
        row(accounts, 1).findViewById(R.id.check_box).performClick();
        tap(pay, R.id.choise_pay_commit);
        // Committing with an account checked asks for confirmation in a dialog, and its 确定 button
        // sends the mark.
        dialogButton("确定").performClick();
        until(pay::isFinishing);
        assertEquals("标记成功", toast());
        assertEquals("01", order.orderState);
        // The order records the id of the account that was checked, row 1's.
        assertEquals(2, order.payId);
    }

    @Test
    public void onlineOrderPaysByWeChatOrAlipay() throws Exception {
        // With the merchant's pay accounts cleared, the order comes back as online and the app
        // opens the online pay screen instead.
        server.user(MERCHANT).payAccounts.clear();
        login(BUYER, PASSWORD);
        address("李小梅", "Y");
        ShoppingCommitActivity commit = confirm();
        tap(commit, R.id.tv_go_to_pay);
        until(commit::isFinishing);
        Orders.Order order = server.lastOrder();
        assertEquals("online", order.buyType);
        GoodsOrderPayActivity pay = follow(commit, GoodsOrderPayActivity.class);
        assertEquals("￥97.0", text(pay, R.id.pay_price));

        ((RadioGroup) pay.findViewById(R.id.radio_pay)).check(R.id.pay_wxchat);
        tap(pay, R.id.pay_commit);
        // WeChat is not installed under Robolectric, yet the server has already marked a pending
        // payment for the order.
        until(() -> "亲，您还没安装微信".equals(toast()));
        assertEquals("01", order.payPending);
        tap(pay, R.id.pay_commit);
        // The second tap shows a dialog; choosing 继续支付 there ends in a cancel that clears the
        // pending mark.
        until(() -> ShadowDialog.getLatestDialog() != null && dialogButton("继续支付") != null);
        dialogButton("继续支付").performClick();
        until(() -> "取消成功".equals(toast()));
        assertNull(order.payPending);

        find(pay.getWindow().getDecorView(), "支付宝支付").performClick();
        // Clearing the toasts makes the wait below see a new 取消成功 rather than the one from the
        // WeChat attempt.
        ShadowToast.reset();
        tap(pay, R.id.pay_commit);
        until(() -> "取消成功".equals(toast()));
        assertNull(order.payPending);
        assertFalse(pay.isFinishing());
    }

    @Test
    public void weChatAnswersReachThePayScreenAndSuccessScreen() throws Exception {
        server.user(MERCHANT).payAccounts.clear();
        login(BUYER, PASSWORD);
        int addressId = address("李小梅", "Y");
        // The order is created over HTTP so the pay screen can be opened straight from create with
        // its id.
        int orderId = call("verify/bgVipOrder/saveBgVipOrder.htm", "tokenId", SPUtils.getToken(), "addressId", "" + addressId,
                "vipOrderGoods", "[{\"goodsManageId\":1,\"goodsNum\":1}]").getAsJsonObject().get("orderId").getAsInt();
        Application app = RuntimeEnvironment.getApplication();
        GoodsOrderPayActivity.create(app, 97.0, 0, 0, orderId);
        GoodsOrderPayActivity pay = open(GoodsOrderPayActivity.class, shadowOf(app).getNextStartedActivity());
        ((RadioGroup) pay.findViewById(R.id.radio_pay)).check(R.id.pay_wxchat);
        tap(pay, R.id.pay_commit);
        until(() -> "01".equals(server.order(orderId).payPending));

        // A -1 answer closes the entry screen and shows 支付失败, while the pay screen stays open.
        assertTrue(answer(-1).isFinishing());
        assertEquals("支付失败", toast());
        settle();
        assertFalse(pay.isFinishing());
        // A -2 answer clears the server's pending mark and shows 取消成功, and the pay screen stays
        // open.
        answer(-2);
        until(() -> server.order(orderId).payPending == null);
        until(() -> "取消成功".equals(toast()));
        assertFalse(pay.isFinishing());
        // A 0 answer closes the pay screen, which then starts the success screen.
        answer(0);
        until(pay::isFinishing);

        Intent success = shadowOf(pay).getNextStartedActivity();
        assertEquals(ShoppingOrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        ShoppingOrderSuccessActivity done = open(ShoppingOrderSuccessActivity.class, success);
        tap(done, R.id.share_order_success_back);
        assertEquals(HomeActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // A second instance is opened because the first one's started intent has already been
        // consumed by the check above.
        done = open(ShoppingOrderSuccessActivity.class, success);
        tap(done, R.id.share_order_success_go);
        Intent info = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), info.getComponent().getClassName());
        // The order-info screen receives the paid order's id as its "orderId" extra.
        assertEquals(orderId, info.getIntExtra("orderId", 0));
    }

    /** WeChat opening its entry screen with its answer to the pay screen's request. */
    private WXPayEntryActivity answer(int errCode) {
        // extData names the pay screen, which the entry screen uses to route the answer; onResp is
        // called directly, as WeChat's SDK would call it.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class);
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.extData = "GoodsOrderPayActivity";
        entry.onResp(resp);
        return entry;
    }

    /** Goods 1's detail screen (as a home row opens it), "buy now", the confirmation screen it opens. */
    private ShoppingCommitActivity confirm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShopActivity.create(app, 1);
        ShopActivity shop = open(ShopActivity.class, shadowOf(app).getNextStartedActivity());
        tap(shop, R.id.frag_commodity_details_buy);
        // Buy now starts the next screen only after a server reply; peek leaves the intent queued
        // so follow can still take it.
        until(() -> shadowOf(shop).peekNextStartedActivity() != null);
        return follow(shop, ShoppingCommitActivity.class);
    }

    /** An address of the logged-in user, added from another phone; its id. */
    private int address(String name, String isDefault) throws Exception {
        // The server returns the saved address in the envelope's data, and its id is what orders
        // and results refer to.
        return call("verify/address/saveBgShopAddress.htm", "tokenId", SPUtils.getToken(), "receiverName", name,
                "receiverMobile", BUYER, "province", "江苏省", "city", "南京市", "area", "玄武区",
                "receiverAddress", "中山路1号", "isDefault", isDefault).getAsJsonObject().get("id").getAsInt();
    }

    private Intent startedForResult(Activity from, Class<?> screen) {
        // Takes the queued start-for-result; the returned intent is the one receiveResult must be
        // given to match the request.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String clipboard() {
        Context app = RuntimeEnvironment.getApplication();
        // Reads the first item of the primary clip, which must exist, so a control that copied
        // nothing makes this throw.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

}
