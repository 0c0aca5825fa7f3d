/*
 * Robolectric tests that drive the address book screens as a user would, then check what they show
 * and what the ShopServer from AppTest holds afterwards. Each test first seeds the buyer's
 * addresses over HTTP through loginWith. It then reaches MyAddressActivity through openList or a
 * pick intent, and acts on list rows or on MyAddAddressActivity. Before asserting, it waits with
 * until for the server's reply to reach the main looper. Checks compare row text, the default
 * mark's drawable and the server's own address list.
 */
package com.torneza.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torneza.shop.address.activity.MyAddAddressActivity;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.server.ShopServer;
import com.torneza.shop.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the address book (list, add, edit, delete, default, pick for an order) against the stand-in server. */
public class AddressTest extends AppTest {


    /**
     * Controller of the list screen that openList built last, kept so a test can call
     * pause().resume() on it to make the screen fetch its list again; the pick-mode test opens its
     * own screen and never sets it.
     */
    private ActivityController<MyAddressActivity> list;

    /** Logs the buyer in, saves these addresses (name, detail, isDefault) through the server's API as another phone would. */
    private void loginWith(String... rows) throws Exception {
        login(BUYER, PASSWORD);
        // Arguments are read three at a time, so their count must be a multiple of three: six
        // strings give two saves, at i = 0 and i = 3, and no strings only log in.
        for (int i = 0; i < rows.length; i += 3) {
            // The token comes from SPUtils right after login stored it, so these saves land under
            // the same user the screens are logged in as; every seeded address shares phone and
            // region, so tests tell rows apart by name and detail.
            call("verify/address/saveBgShopAddress.htm", "tokenId", SPUtils.getToken(), "receiverName", rows[i],
                    "receiverMobile", "13911112222", "province", "北京市", "city", "北京市", "area", "朝阳区",
                    "receiverAddress", rows[i + 1], "isDefault", rows[i + 2]);
        }
    }

    /** The mine tab's 收货地址, as the user opens it, once the server's list is shown. */
    private MyAddressActivity openList() throws Exception {
        HomeActivity home = open(HomeActivity.class);
        // The mine tab is selected first, as a user would, so the address entry is on screen when
        // it is tapped.
        tap(home, R.id.rb_my);
        tap(home, R.id.frag_mine_address);
        // Robolectric only records the start; the test checks its target and builds
        // MyAddressActivity from that same intent, so whatever extras the home screen set reach
        // the list.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MyAddressActivity.class.getName(), intent.getComponent().getClassName());
        list = Robolectric.buildActivity(MyAddressActivity.class, intent).setup();
        // Compares the adapter count with the server's count for the buyer; with no saved
        // addresses both are zero and the condition holds on its first check.
        until(() -> rows(list.get()) == server.user(BUYER).addresses.size());
        return list.get();
    }

    private int rows(MyAddressActivity screen) {
        // Counts adapter items rather than laid-out children, so rows outside the visible area
        // still count.
        return ((RecyclerView) screen.findViewById(R.id.address_list)).getAdapter().getItemCount();
    }

    private View row(MyAddressActivity screen, int i) {
        // Goes through AppTest.row, which lays the list out tall enough that the asked position
        // has a bound view holder.
        return row((RecyclerView) screen.findViewById(R.id.address_list), i);
    }

    /** Whether the row's default control shows the checked mark. */
    private boolean marked(View row) {
        TextView mark = row.findViewById(R.id.address_defult);
        // Index 0 is the left compound drawable; drawables loaded from the same resource share one
        // ConstantState, so an identity match tells the checked icon from any other.
        return mark.getCompoundDrawables()[0].getConstantState()
                == row.getResources().getDrawable(R.mipmap.shoppingcar_check_true).getConstantState();
    }

    private List<String> defaults() {
        List<String> names = new ArrayList<>();
        // Only an exact "Y" counts, in the server's list order; tests compare the toString, such
        // as "[赵五]", to prove a single default.
        for (ShopServer.Address a : server.user(BUYER).addresses) if ("Y".equals(a.isDefault)) names.add(a.receiverName);
        return names;
    }

    /** Picks province, city and area by index in the region picker and confirms with 确定. */
    private void pickRegion(int province, int city, int area) {
        // The region dialog is whichever dialog was shown last, so the tap on tv_city1 must come
        // right before this call.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        all(picker.getWindow().getDecorView(), views);
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are taken in tree order, so the first three NumberPickers found are used as
        // province, city and area.
        for (View v : views) if (v instanceof NumberPicker) wheels.add((NumberPicker) v);
        wheels.get(0).setValue(province);
        wheels.get(1).setValue(city);
        wheels.get(2).setValue(area);
        // Clicks every button labelled 确定 in the dialog's tree.
        for (View v : views) if (v instanceof Button && "确定".equals(((Button) v).getText().toString())) v.performClick();
    }

    private static void all(View v, List<View> out) {
        out.add(v);
        // Stops at a NumberPicker so its inner buttons and text field stay out of both the wheel
        // list and the button scan.
        if (v instanceof NumberPicker) return;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void listShowsEachAddressWithItsDefaultMark() throws Exception {
        loginWith("张三", "建国路1号", "Y", "李四", "长安街2号", "N");
        MyAddressActivity screen = openList();
        // texts joins visible text with newlines, so each contains check below needs name, phone
        // and the region-plus-detail line to appear one after another.
        String first = texts(row(screen, 0)), second = texts(row(screen, 1));
        // The region and detail are shown run together without spaces, e.g. 北京市北京市朝阳区 followed by
        // 建国路1号.
        assertTrue(first, first.contains("张三\n13911112222\n北京市北京市朝阳区建国路1号"));
        assertTrue(second, second.contains("李四\n13911112222\n北京市北京市朝阳区长安街2号"));
        assertTrue(marked(row(screen, 0)));
        assertFalse(marked(row(screen, 1)));
    }

    @Test
    public void addSavesChineseTextAsTheNewDefault() throws Exception {
        loginWith("张三", "建国路1号", "Y");
        MyAddressActivity screen = openList();
        tap(screen, R.id.address_add);
        MyAddAddressActivity add = follow(screen, MyAddAddressActivity.class);
        type(add, R.id.et_shouhuoren, "王小明");
        type(add, R.id.et_Mobile, "13722223333");
        type(add, R.id.et_xiangxidizhi, "科技园南路8号");
        tap(add, R.id.tv_city1);
        pickRegion(2, 1, 2);
        // The picker's indices are checked through the label it writes back, with province, city
        // and area separated by spaces.
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_city1));
        tap(add, R.id.btn_save);
        until(add::isFinishing);
        // Index 1 because the seeded address sits at 0 and the new one follows it.
        ShopServer.Address saved = server.user(BUYER).addresses.get(1);
        assertEquals("王小明|13722223333|广东省|深圳市|南山区|科技园南路8号", saved.receiverName + "|" + saved.receiverMobile
                + "|" + saved.province + "|" + saved.city + "|" + saved.area + "|" + saved.receiverAddress);
        // The new address ends up the only default and the seeded 张三 loses its mark, though the
        // form set nothing about defaults.
        assertEquals("[王小明]", defaults().toString());
        AddAddress result = (AddAddress) shadowOf(add).getResultIntent().getSerializableExtra("address");
        // The add screen returns the saved address as the "address" extra, carrying the id the
        // server assigned.
        assertEquals(saved.id, result.getId());
    }

    @Test
    public void addRefusesEmptyFieldsAndABadPhone() throws Exception {
        loginWith();
        MyAddressActivity screen = openList();
        tap(screen, R.id.address_add);
        MyAddAddressActivity add = follow(screen, MyAddAddressActivity.class);
        // Each step optionally types "viewIdName:value" and then expects a toast; fields stay
        // filled between steps, so each toast names the next check that fails. A ten-digit
        // 1372222333 and an eleven-digit number starting with 2 are both expected to be rejected
        // as a bad phone format.
        String[][] steps = {{"", "请输入姓名"}, {"et_shouhuoren:王小明", "请输入电话"}, {"et_Mobile:1372222333", "请输入正确格式电话"},
                {"et_Mobile:23722223333", "请输入正确格式电话"}, {"et_Mobile:13722223333", "请输入详细地址"},
                {"et_xiangxidizhi:科技园南路8号", "请选择地区"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                String[] field = step[0].split(":");
                // The view id is looked up by its resource name, so the step table can name fields
                // as plain strings.
                type(add, add.getResources().getIdentifier(field[0], "id", add.getPackageName()), field[1]);
            }
            tap(add, R.id.btn_save);
            assertEquals(step[1], toast());
        }
        // Lets any late reply run before checking that the screen stayed open and that no address
        // reached the server.
        settle();
        assertFalse(add.isFinishing());
        assertTrue(server.user(BUYER).addresses.isEmpty());
    }

    @Test
    public void editPrefillsAndTheListShowsTheChange() throws Exception {
        loginWith("张三", "建国路1号", "Y");
        MyAddressActivity screen = openList();
        row(screen, 0).findViewById(R.id.address_change).performClick();
        MyAddAddressActivity edit = follow(screen, MyAddAddressActivity.class);
        // The form shows the region with spaces between its parts, unlike the list rows.
        assertEquals("张三|13911112222|建国路1号|北京市 北京市 朝阳区", text(edit, R.id.et_shouhuoren) + "|"
                + text(edit, R.id.et_Mobile) + "|" + text(edit, R.id.et_xiangxidizhi) + "|" + text(edit, R.id.tv_city1));
        type(edit, R.id.et_xiangxidizhi, "长安街9号");
        tap(edit, R.id.tv_city1);
        pickRegion(1, 0, 4);
        tap(edit, R.id.btn_save);
        until(edit::isFinishing);
        // Pausing and resuming the list screen makes it fetch again; the wait then needs row 0 to
        // show the new region and detail.
        list.pause().resume();
        until(() -> rows(screen) > 0 && texts(row(screen, 0)).contains("上海市上海市浦东新区长安街9号"));
        // Still one address, so saving an edit updates the entry rather than adding one.
        assertEquals(1, server.user(BUYER).addresses.size());
    }

    @Test
    public void pickModeReturnsTheTappedAddressToItsCaller() throws Exception {
        loginWith("张三", "建国路1号", "Y", "李四", "长安街2号", "N");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyAddressActivity.create(caller, 1);
        ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
        // A request code of zero or more shows the list was started with startActivityForResult.
        assertTrue("started for a result", pick != null && pick.requestCode >= 0);
        MyAddressActivity screen = open(MyAddressActivity.class, pick.intent);
        until(() -> rows(screen) == 2);
        // A tap on the row itself, not on one of its controls, finishes the pick screen at once
        // with no server round trip, and returns the tapped address.
        row(screen, 1).performClick();
        assertTrue(screen.isFinishing());
        AddAddress picked = (AddAddress) shadowOf(screen).getResultIntent().getSerializableExtra("address");
        assertEquals("李四", picked.getReceiverName());
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        loginWith("张三", "建国路1号", "Y", "李四", "长安街2号", "N");
        MyAddressActivity screen = openList();
        row(screen, 1).findViewById(R.id.address_delect).performClick();
        // Waits for the server's reply to the delete; the row count only drops once it arrives.
        until(() -> rows(screen) == 1);
        assertTrue(texts(row(screen, 0)).contains("张三"));
        assertEquals(1, server.user(BUYER).addresses.size());
        assertEquals("张三", server.user(BUYER).addresses.get(0).receiverName);
    }

    @Test
    public void setDefaultLeavesOnlyThatRowDefault() throws Exception {
        loginWith("张三", "建国路1号", "Y", "李四", "长安街2号", "N", "赵五", "人民路3号", "N");
        MyAddressActivity screen = openList();
        row(screen, 2).findViewById(R.id.address_defult).performClick();
        // The tapped row gains its mark and the server's default moves before any reload, so the
        // other rows are cleared in place.
        until(() -> defaults().toString().equals("[赵五]") && marked(row(screen, 2)));
        assertFalse(marked(row(screen, 0)));
        assertFalse(marked(row(screen, 1)));
        list.pause().resume();
        // After reloading, the default address is expected as the first row, so 赵五 moves from
        // position 2 to 0.
        until(() -> rows(screen) == 3 && texts(row(screen, 0)).contains("赵五"));
        assertTrue(marked(row(screen, 0)));
        assertFalse(marked(row(screen, 1)));
        assertFalse(marked(row(screen, 2)));
    }
}
