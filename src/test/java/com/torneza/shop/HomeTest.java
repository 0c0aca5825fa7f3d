/*
 * Robolectric tests for the splash screen, the home tabs, the version check with its update
 * download, and the paged goods list, all run against the test server. Each test opens an
 * activity, waits with until for replies to arrive, then checks the next started intent, the
 * dialogs shown, or the list adapter's count and rows. The private helpers build the gestures.
 * layout gives a view a fixed 480 by 800 frame, and drag feeds that view a down event, ten moves
 * and an up, so scrolls and pull-to-refresh run through the real touch handling.
 */
package com.torneza.shop;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torneza.shop.config.Config;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.home.activity.WelcomeActivity;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.update.JFileKit;
import com.torneza.shop.utils.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, home tabs, version check and update download, home goods list (spine J1-J4). */
public class HomeTest extends AppTest {

    @Test
    public void splashOpensHomeAfterTwoSecondsAndFinishes() throws Exception {
        // The clock is read before open, so the measured stay includes the splash activity's own
        // start-up.
        long start = System.currentTimeMillis();
        WelcomeActivity welcome = open(WelcomeActivity.class);
        until(welcome::isFinishing);
        // The bound is 1900 ms rather than 2000, which leaves a little slack for timing while
        // still failing if the splash leaves at once.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals(HomeActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsAskForLoginWhileLoggedOutAndBackTwiceLeaves() throws Exception {
        HomeActivity home = open(HomeActivity.class, HomeActivity.create(RuntimeEnvironment.getApplication()));
        // Row 0 of this adapter is not a good: goods index n shows at adapter position n + 1. So
        // 11 rows means a header plus a first page of 10 goods.
        until(() -> ((RecyclerView) home.findViewById(R.id.frag_home_list)).getAdapter().getItemCount() == 11);
        // Waiting for all requests also lets the version check's reply arrive before the dialogs
        // are inspected.
        answered();
        RadioGroup tabs = home.findViewById(R.id.rg_home);
        assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
        assertTrue(home.findViewById(R.id.frag_home_list).isShown());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The server's version is not newer here, so no dialog may carry the update title.
            assertFalse("installed version is current", texts(d.getWindow().getDecorView()).contains("更新提示"));
        }
        // Both the circle tab and the mine tab need a login. Each tap must start LoginActivity and
        // snap the radio group back to the home tab, with the goods list still shown.
        for (int tab : new int[]{R.id.rb_circle, R.id.rb_my}) {
            tap(home, tab);
            assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(R.id.rb_home, tabs.getCheckedRadioButtonId());
            assertTrue(home.findViewById(R.id.frag_home_list).isShown());
        }
        // The first back press only shows the press-again toast; the second press must finish the
        // activity.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void forcedUpdateDownloadsAndDeletesAForeignApk() throws Exception {
        // The server now advertises a newer version with these notes, so opening home must raise
        // the update dialog.
        server.setVersion(2, 1, "修复了已知问题");
        HomeActivity home = open(HomeActivity.class, HomeActivity.create(RuntimeEnvironment.getApplication()));
        until(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("更新提示"));
        Dialog update = ShadowDialog.getLatestDialog();
        String shown = texts(update.getWindow().getDecorView());
        // The dialog holds exactly a title, the notes and one confirm button, so there is no way
        // to decline the update.
        assertEquals("更新提示\n修复了已知问题\n确定\n", shown);
        find(update.getWindow().getDecorView(), "确定").performClick();
        assertFalse(update.isShowing());
        Dialog download = ShadowDialog.getLatestDialog();
        ProgressBar progress = download.findViewById(R.id.update_progress);
        assertTrue(download.isShowing());
        // The download dialog closes by itself when the transfer ends.
        until(() -> !download.isShowing());
        // Progress is checked as at least 99 rather than 100, which tolerates rounding of the last
        // chunk.
        assertTrue(progress.getProgress() >= 99);
        // The file served does not pass as this app, so the saved apk must be gone and no install
        // screen started.
        assertFalse(new File(JFileKit.getFilePath(home, null), "hcrjUpdate.apk").exists());
        assertNull("nothing installed", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void goodsListPagesAndRefreshes() throws Exception {
        HomeActivity home = open(HomeActivity.class, HomeActivity.create(RuntimeEnvironment.getApplication()));
        RecyclerView list = home.findViewById(R.id.frag_home_list);
        until(() -> list.getAdapter().getItemCount() == 11);
        Banner banner = home.findViewById(R.id.hBanner);
        // The banner's first child is its ViewPager. The wait ends only once that pager has an
        // adapter with one page per server banner.
        until(() -> ((ViewPager) banner.getChildAt(0)).getAdapter() != null
                && ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == server.banners.size());

        scrollToEnd(list);
        // The second page brings the 13 goods in total plus the header, so 14 rows.
        until(() -> list.getAdapter().getItemCount() == 14);
        // Goods index 12 sits at adapter position 13 because of the header row.
        list.scrollToPosition(13);
        layout(list);
        assertEquals(server.goods.get(12).goodsName, find(list, server.goods.get(12).goodsName).getText());
        scrollToEnd(list);
        answered();
        // Scrolling past the end again must not request a page beyond the server's total.
        assertEquals("no more after total", 14, list.getAdapter().getItemCount());

        // The first good is renamed on the server, so its new name can only appear if the refresh
        // really reloaded the data.
        server.goods.get(0).goodsName = "新米上市 5kg";
        list.scrollToPosition(0);
        dragDown(home.findViewById(R.id.frag_home_refresh));
        // A refresh drops back to the first page of 11 rows and must also stop the spinner.
        until(() -> list.getAdapter().getItemCount() == 11 && !((SwipeRefreshLayout) home.findViewById(R.id.frag_home_refresh)).isRefreshing());
        layout(list);
        // Position 1 is the first good, since position 0 is the header.
        assertEquals("新米上市 5kg", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.item_home_shop_name));
        scrollToEnd(list);
        // After the refresh, paging must again reach all 14 rows.
        until(() -> list.getAdapter().getItemCount() == 14);
    }

    /** A non-success envelope reaches the screen: a token the server no longer knows, on the messages tab. */
    @Test
    public void refusedRequestShowsTheServersMessage() throws Exception {
        // The server does not know this stored token, so the circle tab's request comes back
        // refused and its message is shown as a toast.
        SPUtils.put(RuntimeEnvironment.getApplication(), Config.TOKEN, "expired");
        HomeActivity home = open(HomeActivity.class, HomeActivity.create(RuntimeEnvironment.getApplication()));
        tap(home, R.id.rb_circle);
        until(() -> "请先登录".equals(toast()));
    }

    /** Runs the main looper until every request has been answered: each shows a loading dialog until its reply. */
    private void answered() throws Exception {
        until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void layout(View v) {
        // A fixed exact size and position let the view lay out its children, so drag coordinates
        // fall on real rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** A finger dragging the list up to its last row. */
    private void scrollToEnd(RecyclerView list) {
        layout(list);
        // The drag starts at y 700 and moves up 3000 px, far past the 800 px view, so it reaches
        // the last row.
        drag(list, 700, -3000);
    }

    /** A finger pulling the list down from its top; the spinner's animation (not run here) then hands on to the listener. */
    private void dragDown(SwipeRefreshLayout refresh) throws Exception {
        layout(refresh);
        // The drag starts near the top at y 100 and moves down 600 px, enough to pass the refresh
        // trigger distance.
        drag(refresh, 100, 600);
        assertTrue(refresh.isRefreshing());
        pull(refresh);
    }

    private void drag(View v, int y, int dy) {
        // All events share the same down time; event times step by 10 ms per move.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each move covers a tenth more of dy. For y 700 and dy −3000 at i = 5, −3000 × 5 / 10
            // = −1500, which gives y −800.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, y + dy * i / 10, 0));
        }
        // The up event lands on the final point, 120 ms after the down.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 200, y + dy, 0));
    }
}
