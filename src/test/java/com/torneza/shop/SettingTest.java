/*
 * Covers the mine tab, the messages tab, the settings screen and the screens reached from it, each
 * driven through Robolectric against the test server. Most tests start with settings(): it logs
 * in, opens HomeActivity, waits for the mine tab's user info, taps its settings row and keeps the
 * SettingActivity controller in settingsScreen. back() later pauses and resumes that controller.
 * Each time settings comes to the front it fetches the user info again. fetched() first marks the
 * stored real name with '?' and waits until a reply overwrites it, so taps that follow see the new
 * info. home and settingsScreen are fields shared by helpers and tests, and each test sets them
 * anew.
 */
package com.torneza.shop;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.config.Config;
import com.torneza.shop.diary.activity.*;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.home.fragment.MineFragment;
import com.torneza.shop.order.activity.MyOrderActivity;
import com.torneza.shop.person.PersonInfoActivity;
import com.torneza.shop.person.activity.InvitationUserActivity;
import com.torneza.shop.server.ShopServer;
import com.torneza.shop.setting.*;
import com.torneza.shop.utils.SPUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, the messages tab, settings, verification, payment accounts and the web pages (issue 11). */
public class SettingTest extends AppTest {


    /**
     * The home screen that home() opens; tests tap its rows and read the intents it starts.
     */
    private HomeActivity home;
    /**
     * Controller of the settings screen, kept so that back() can pause and resume it.
     */
    private ActivityController<SettingActivity> settingsScreen;

    /** Logs in, opens the home screen and checks this tab. */
    private void home(String mobile, int tab) throws Exception {
        login(mobile, PASSWORD);
        // Opening home may start other screens. The empty loop after this drains them, so
        // started() later sees only what a tap started.
        home = open(HomeActivity.class);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        home.findViewById(tab).performClick();
        // Runs the tab switch's fragment transaction now, so the tab's views exist when they are
        // read.
        home.getSupportFragmentManager().executePendingTransactions();
    }

    /** The mine tab, its user info not arrived yet. */
    private View mineTab(String mobile) throws Exception {
        home(mobile, R.id.rb_my);
        // Finds the mine fragment among those added and returns its root view, which holds the
        // refresh layout.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) return f.getView();
        }
        throw new AssertionError("no mine tab");
    }

    /** Settings, opened from the mine tab once the user info is there; its own fetch has arrived. */
    private SettingActivity settings(String mobile) throws Exception {
        mineTab(mobile);
        // Settings refuses to open before the user info arrives, as the first test shows, so this
        // waits for the name.
        until(() -> text(home, R.id.frag_mine_name).length() > 0);
        tap(home, R.id.frag_mine_setting);
        // keep starts the settings screen inside fetched, which then waits for that screen's
        // user-info reply.
        fetched(() -> settingsScreen = keep(home, SettingActivity.class));
        return settingsScreen.get();
    }

    /** Like follow, keeping the screen's controller to bring it back later. */
    private <T extends Activity> ActivityController<T> keep(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Back on settings from the screen above it: it resumes and fetches the user info again. */
    private void back() throws Exception {
        // Pausing and resuming is enough for settings to fetch the user info again.
        fetched(() -> settingsScreen.pause().resume());
    }

    /** Brings settings to the front and waits for its fetch of the user info: the reply stores the real name. */
    private void fetched(Runnable front) throws Exception {
        // Overwrites the stored real name with a marker, so the wait below ends only after a reply
        // that came in after this call has stored its value.
        SPUtils.put(RuntimeEnvironment.getApplication(), Config.REALNAME, "?");
        front.run();
        until(() -> !"?".equals(SPUtils.get(RuntimeEnvironment.getApplication(), Config.REALNAME, "")));
    }

    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started, so assertNull can check a refused tap.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static Response get(String url) throws Exception {
        // A plain blocking OkHttp GET, used to fetch an uploaded file back from the server;
        // callers close the response.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
    }

    private static String loaded(Activity html) {
        // The last URL the page's WebView was told to load.
        return shadowOf((WebView) html.findViewById(R.id.html_web)).getLastLoadedUrl();
    }

    /** The list's row at this position, the list laid out at a screen's size. */
    private static View screenRow(RecyclerView list, int position) {
        // A fixed 720 × 1000 px binds rows even in lists never laid out on screen. The row asked
        // for must fit within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mineTabShowsUserAndAmountsRefreshesAndOpensEachRow() throws Exception {
        // Set before the first fetch, and shown as the sales amount beside the grade.
        server.user(MERCHANT).payMoney = 128.5;
        View mine = mineTab(MERCHANT);
        // Tapped before the user info has arrived: settings is refused with a toast and nothing
        // starts.
        tap(home, R.id.frag_mine_setting);
        assertEquals("正在拉取用户信息", toast());
        assertNull(started(home));
        // Waits for the amount as well as the name before reading all five fields.
        until(() -> text(home, R.id.frag_mine_name).length() > 0 && !text(home, R.id.frag_mine_xiaoshou).equals("￥0"));
        assertEquals("商城旗舰店 北京市 总代理 ￥128.5 ￥0", text(home, R.id.frag_mine_name) + " " + text(home, R.id.frag_mine_vipnum)
                + " " + text(home, R.id.frag_mine_vip) + " " + text(home, R.id.frag_mine_xiaoshou) + " " + text(home, R.id.frag_mine_yingxiao));

        // These change only on the server, so the new balance and grade show only once the pull
        // has fetched again.
        server.user(MERCHANT).accountMoney = 6.5;
        server.user(MERCHANT).vipGradeMc = "特约代理";
        pull(mine.findViewById(R.id.frag_home_refresh));
        until(() -> text(home, R.id.frag_mine_yingxiao).equals("￥6.5") && text(home, R.id.frag_mine_vip).equals("特约代理"));
        // The spinner has stopped once the reply is in.
        assertFalse(((SwipeRefreshLayout) mine.findViewById(R.id.frag_home_refresh)).isRefreshing());

        // Each row of the mine tab, paired with the screen it must start. The user info is in now,
        // so settings opens too.
        Object[][] rows = {{R.id.frag_mine_order, MyOrderActivity.class}, {R.id.frag_mine_address, MyAddressActivity.class},
                {R.id.frag_mine_agent, ErPwd.class}, {R.id.frag_mine_mysale, SendGoodsActivity.class},
                {R.id.frag_mine_order_commit, PayListActivity.class}, {R.id.frag_mine_order_withdraw, ReturnMoneyActivity.class},
                {R.id.frag_mine_data, HtmlActivity.class}, {R.id.frag_mine_invitation, InvitationUserActivity.class},
                {R.id.frag_mine_setting, SettingActivity.class}, {R.id.frag_mine_xiaoshou, XSRecordsActivity.class},
                {R.id.frag_mine_yingxiao, SalesRecordsActivity.class}};
        for (Object[] r : rows) {
            tap(home, (Integer) r[0]);
            // started() takes the next intent, so each tap is checked against its own row only.
            assertEquals(((Class<?>) r[1]).getName(), started(home));
        }
    }

    @Test
    public void messagesTabListsOrderStepsPagedAndRefreshes() throws Exception {
        String token = token(BUYER);
        String save = "verify/bgVipOrder/saveBgVipOrder.htm";
        // The address is saved with only a province; its id, read as a string, completes the order
        // parameters.
        String[] order = {"tokenId", token, "vipOrderGoods", "[{\"goodsManageId\":1,\"goodsNum\":1}]",
                "addressId", call("verify/address/saveBgShopAddress.htm", "tokenId", token, "province", "江苏省")
                .getAsJsonObject().get("id").getAsString()};
        // Six orders, each placed and then cancelled: twelve steps, each one a message.
        for (int i = 0; i < 6; i++) {
            String id = call(save, order).getAsJsonObject().get("orderId").getAsString();
            call("verify/pub/2/makeCancel.htm", "tokenId", token, "orderId", id);
        }
        // Opens home on the messages tab, logged in as the buyer.
        home(BUYER, R.id.rb_circle);
        SwipeMenuRecyclerView list = home.findViewById(R.id.frag_message_list);
        RecyclerView.Adapter<?> messages = list.getOriginAdapter();
        // Twelve messages, ten to a page.
        until(() -> messages.getItemCount() == 10);
        String first = texts(screenRow(list, 0));
        // Newest first: the last cancel, with its order code and then its time.
        assertTrue(first, first.startsWith("订单已取消\n订单SO") && first.contains("已取消\n20"));

        // Scrolling to the last row asks for page two. Idling two seconds lets the scroll finish
        // before the two older messages arrive.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        until(() -> messages.getItemCount() == 12);
        // The oldest message, the first order's creation, comes last.
        assertTrue(texts(screenRow(list, 11)).startsWith("新订单\n"));

        // One more order adds a message. The refresh drops page two and shows ten again, the new
        // order on top.
        call(save, order);
        pull(home.findViewById(R.id.frag_message_refresh));
        until(() -> messages.getItemCount() == 10);
        assertTrue(texts(screenRow(list, 0)).startsWith("新订单\n"));
    }

    @Test
    public void settingsShowRowsVersionAndCacheAndClearIt() throws Exception {
        // Writes 300 × 1024 bytes into the cache dir, so settings shows exactly 300.0KB.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = settings(MERCHANT);
        String shown = texts(settings.getWindow().getDecorView());
        // The settings rows in order, with the cache size and the version 1.0 under their rows.
        assertTrue(shown, shown.contains("实名认证\n企业认证\n收款方式\n修改登录密码\n修改二级密码\n清理缓存\n300.0KB\n关于我们\n版本信息\n1.0\n退出登录"));

        tap(settings, R.id.setting_cash);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定清除本地缓存", shadowOf(dialog).getMessage().toString());
        // The clear action sits on this dialog's negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs whatever the click posted before the file and the label are checked.
        shadowOf(getMainLooper()).idle();
        assertFalse(junk.exists());
        assertEquals("清理缓存\n0.0KB\n", texts(settings.findViewById(R.id.setting_cash)));
    }

    @Test
    public void aboutUsAndDataBoardOpenTheServersPages() throws Exception {
        SettingActivity settings = settings(MERCHANT);
        tap(settings, R.id.setting_aboutus);
        String url = loaded(follow(settings, HtmlActivity.class));
        // About us loads the server's page without a token.
        assertEquals(server.url("app/exclude/2/aboutus.htm"), url);

        // home is still alive under settings, so its data row can be tapped directly; that page
        // carries the token as tokenId.
        tap(home, R.id.frag_mine_data);
        url = loaded(follow(home, HtmlActivity.class));
        assertEquals(server.url("app/2/data.htm?tokenId=" + SPUtils.getToken()), url);
    }

    @Test
    public void realNameGatesRefusesEmptyFieldsThenVerifies() throws Exception {
        SettingActivity settings = settings(BUYER);
        // Before verification, the payment row leads to real-name verification instead of the
        // account list.
        tap(settings, R.id.setting_pay);
        assertEquals(RealNameActivty.class.getName(), started(settings));
        tap(settings, R.id.setting_realname);
        // Started for a result. The test opens the screen itself and later hands its result back.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        RealNameActivty real = open(RealNameActivty.class, asked.intent);
        // Commit is tapped three times. Each toast names the first empty field, which is then
        // filled; the code stays empty until one has been sent.
        String[][] fields = {{"请输入姓名", "李小梅"}, {"请输入身份证号", "320102199001011234"}, {"请输入验证码", null}};
        int[] ids = {R.id.real_name_name, R.id.real_name_card, R.id.real_name_code};
        for (int i = 0; i < 3; i++) {
            tap(real, R.id.real_name_commit);
            assertEquals(fields[i][0], toast());
            if (fields[i][1] != null) type(real, ids[i], fields[i][1]);
        }
        tap(real, R.id.real_name_send_code);
        // The server keeps the SMS code it sent, so the test can type it.
        until(() -> server.smsCode(BUYER) != null);
        type(real, R.id.real_name_code, server.smsCode(BUYER));
        tap(real, R.id.real_name_commit);
        until(real::isFinishing);
        assertEquals(1, server.user(BUYER).ifRealname);

        // Hands the result to settings; after that the realname row opens PersonInfoActivity.
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(real).getResultIntent());
        tap(settings, R.id.setting_realname);
        assertEquals(PersonInfoActivity.class.getName(), started(settings));
        // back() fetches the user info again, so the person screen shows the verified name and id
        // number.
        back();
        tap(settings, R.id.setting_realname);
        String shown = texts(follow(settings, PersonInfoActivity.class).getWindow().getDecorView());
        assertTrue(shown, shown.contains("姓名\n李小梅") && shown.contains("320102199001011234"));
        // Once verified, the payment row opens the account list.
        tap(settings, R.id.setting_pay);
        assertEquals(MyPayListActivity.class.getName(), started(settings));
    }

    @Test
    public void enterpriseLicenceUploadsThenShowsTheServersState() throws Exception {
        SettingActivity settings = settings(BUYER);
        tap(settings, R.id.setting_enterprise);
        EnterpriseActivity form = follow(settings, EnterpriseActivity.class);
        // Commit checks name, then number, then the licence image, one toast at a time.
        tap(form, R.id.enterprise_commit);
        assertEquals("请输入企业名称", toast());
        type(form, R.id.enterprise_name, "南京小梅商贸有限公司");
        tap(form, R.id.enterprise_commit);
        assertEquals("请输入企业号码", toast());
        type(form, R.id.enterprise_num, "91320102MA1234567X");
        tap(form, R.id.enterprise_commit);
        assertEquals("请选择营业执照", toast());

        // A white image file, later compared byte for byte with what the server stored.
        File png = png("licence.png", Color.WHITE);
        tap(form, R.id.enterprise_img);
        // The gallery choice in the image dialog starts the picture library's selector for a
        // result.
        dialogButton("图库").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, pick.intent);
        ((GridView) child(picker, 1)).performItemClick(null, 0, 0);
        // Clicking grid item 0 picks the image, and the selector's result goes to the form as the
        // system would hand it back.
        shadowOf(form).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tap(form, R.id.enterprise_commit);
        until(form::isFinishing);
        assertEquals("提交成功", toast());
        ShopServer.User u = server.user(BUYER);
        // State 0 after submitting, with the typed name and number.
        assertEquals("0 南京小梅商贸有限公司 91320102MA1234567X", u.bsiState + " " + u.bsiName + " " + u.bsiNo);
        // Fetches the stored licence through bsiUrl and compares its bytes with the picked file.
        try (Response r = get(server.url(u.bsiUrl))) {
            assertArrayEquals(Files.readAllBytes(png.toPath()), r.body().bytes());
        }

        // For each state set on the server, settings fetches again and the form reopens. States 0
        // and 1 lock the form with their labels; only -1 enables it for a new upload.
        for (int state : new int[]{0, 1, -1}) {
            server.setBsiState(BUYER, state);
            back();
            tap(settings, R.id.setting_enterprise);
            form = follow(settings, EnterpriseActivity.class);
            assertEquals("南京小梅商贸有限公司", text(form, R.id.enterprise_name));
            assertEquals(state == 0 ? "审批中" : state == 1 ? "已通过" : "提交", text(form, R.id.enterprise_commit));
            assertEquals(state == -1, form.findViewById(R.id.enterprise_commit).isEnabled());
            assertEquals(state == -1, form.findViewById(R.id.enterprise_name).isEnabled());
        }

        // rejected, the user shoots a new licence and crops it: the library's compressed crop is what goes up
        File[] copies = {png("crop.png", Color.GREEN), png("small.png", Color.BLUE)};
        // Original, crop and compressed paths each name a different file, so the upload shows
        // which one was sent.
        LocalMedia shot = new LocalMedia(png.getPath());
        shot.setCut(true);
        shot.setCutPath(copies[0].getPath());
        shot.setCompressed(true);
        shot.setCompressPath(copies[1].getPath());
        tap(form, R.id.enterprise_img);
        dialogButton("拍照").performClick();
        // Delivers the selection list as the result of the capture request that the camera choice
        // started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(shot))));
        tap(form, R.id.enterprise_commit);
        until(form::isFinishing);
        try (Response r = get(server.url(server.user(BUYER).bsiUrl))) {
            assertArrayEquals(Files.readAllBytes(copies[1].toPath()), r.body().bytes());
        }
    }

    @Test
    public void paymentAccountsListDeleteAndAddBothKinds() throws Exception {
        SettingActivity settings = settings(MERCHANT);
        tap(settings, R.id.setting_pay);
        // keep rather than follow, so the account list can be resumed after each add.
        ActivityController<MyPayListActivity> screen = keep(settings, MyPayListActivity.class);
        RecyclerView list = screen.get().findViewById(R.id.my_pay_list);
        // The merchant starts with two accounts, the bank card first.
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("银行卡\n王建国\n6222020200001234567\n删除\n", texts(screenRow(list, 0)));
        screenRow(list, 0).findViewById(R.id.type_delect).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the card leaves one account, now first in the server's list.
        assertEquals("支付宝", server.user(MERCHANT).payAccounts.get(0).typeName);

        // Each entry gives the type row to pick, the account number, and the bank name (null for a
        // type that is not a card).
        for (String[] add : new String[][]{{"0", "6217000000000000001", "中国建设银行"}, {"2", "wx_wangjianguo", null}}) {
            tap(screen.get(), R.id.add_pay_type);
            PayTypeActivity types = follow(screen.get(), PayTypeActivity.class);
            RecyclerView typeList = types.findViewById(R.id.pay_type_list);
            // Three payment types, with the bank card at row 0.
            until(() -> typeList.getAdapter().getItemCount() == 3);
            assertEquals("银行卡\n", texts(screenRow(typeList, 0)));
            screenRow(typeList, Integer.parseInt(add[0])).performClick();
            // Picking a type closes the type list and opens the form from it.
            assertTrue(types.isFinishing());
            AddPayActivity form = follow(types, AddPayActivity.class);
            // The form fills in the owner's verified name.
            assertEquals("王建国", text(form, R.id.real_name));
            boolean card = add[2] != null;
            // A card shows the card layout and hides the other; the other types show the reverse.
            assertEquals(card, form.findViewById(R.id.layout_card).getVisibility() == View.VISIBLE);
            assertEquals(card, form.findViewById(R.id.layout_other).getVisibility() == View.GONE);
            tap(form, R.id.commit);
            // Commit asks for the number first, then, for a card only, the bank.
            assertEquals(card ? "请输入银行卡号" : "请输入账号", toast());
            type(form, card ? R.id.pay_card : R.id.pay_count, add[1]);
            if (card) {
                tap(form, R.id.commit);
                assertEquals("请输入开户行", toast());
                type(form, R.id.pay_name, add[2]);
            }
            tap(form, R.id.commit);
            until(form::isFinishing);
            // Resumes the list before the next add, as on returning to it.
            screen.pause().resume();
        }
        // Three accounts: the one left, then the two added, in the order they were added.
        until(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("银行卡\n王建国\n6217000000000000001\n删除\n", texts(screenRow(list, 1)));
        assertEquals("微信\n王建国\nwx_wangjianguo\n删除\n", texts(screenRow(list, 2)));
        // The bank name is stored as the server account's accountName.
        assertEquals("中国建设银行", server.user(MERCHANT).payAccounts.get(1).accountName);

        // Rows 0 and 1 are the older account and the new card, so the last-added account is the
        // one left.
        screenRow(list, 0).findViewById(R.id.type_delect).performClick();
        screenRow(list, 1).findViewById(R.id.type_delect).performClick(); // before the first reply
        // Waits until the server and the list both hold one account.
        until(() -> server.user(MERCHANT).payAccounts.size() == 1 && list.getAdapter().getItemCount() == 1);
        // Lets any reply still pending arrive, so the row read next is final.
        settle();
        assertEquals("微信\n王建国\nwx_wangjianguo\n删除\n", texts(screenRow(list, 0)));
    }
}
