package com.torneza.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torneza.shop.base.BaseContent;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.server.ShopServer;
import com.torneza.shop.utils.GLMD5Util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' common ground: the stand-in server on a free port of this machine, the app pointed at it, and a user's
 * hands (open a screen, type, tap, follow the screen it starts, wait for the server's reply).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed merchant: every buyer without a recommender buys from it. */
    protected static final String MERCHANT = "13800000000";
    protected static final String PASSWORD = "123456";
    /** The seed buyer, recommended by the merchant. */
    protected static final String BUYER = "13900000000";

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = new ShopServer(0);
        BaseContent.baseUrlHtml = "http://127.0.0.1:" + server.port() + "/";
        BaseContent.baseUrl = BaseContent.baseUrlHtml + "api/";
    }

    @After
    public void stopServer() {
        shadowOf(getMainLooper()).idle(); // ButterKnife re-enables taps on the next turn of the looper
        server.stop();
    }

    /** Runs the main looper until the condition holds (the server's reply has arrived), at most twenty seconds. */
    protected void until(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 20000;
        RuntimeException last = null;
        while (true) {
            shadowOf(getMainLooper()).idle();
            try {
                if (condition.call()) return;
            } catch (RuntimeException notYet) { // a screen between two states: ask again
                last = notYet;
            }
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting", last);
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run for a while: replies that change nothing visible. */
    protected void settle() throws Exception {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen that `from` started last, which must be of the given class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    protected String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's row at this position, the list laid out tall enough to hold every row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Pulls the list down: its spinner turns, then (the spinner's animation is not run here) the listener is called. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** A 64-pixel square of one colour saved in the app's Pictures folder, where the picker looks. */
    protected static File png(String name, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first text view under v showing this text, or null. */
    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The button showing this label on the dialog on screen, or null. */
    protected static View dialogButton(String label) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
    }

    /** The i-th view of a stand-in screen's content. */
    protected static View child(Activity screen, int i) {
        return ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(i);
    }

    /** Every visible text of a view tree, one line each. */
    public static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** Arranges state through the server's own API, as another phone would: a form post, the envelope's data back. */
    protected JsonElement call(String path, String... keysAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        Request request = new Request.Builder().url(BaseContent.baseUrl + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject envelope = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(envelope.toString(), "success", envelope.get("code").getAsString());
            return envelope.get("data");
        }
    }

    /** A session of this user on another phone: its tokenId. */
    protected String token(String mobile) throws Exception {
        return call("login/loginIn.htm.htm", "mobile", mobile, "pwd", GLMD5Util.getStringMD5(PASSWORD))
                .getAsJsonObject().get("tokenId").getAsString();
    }

    /** Logs in through the login screen, as a user does; the token is then stored as the app stores it. */
    protected void login(String mobile, String password) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_et_name, mobile);
        type(login, R.id.login_et_pwd, password);
        tap(login, R.id.login_btn_commit);
        until(() -> !com.torneza.shop.utils.SPUtils.getToken().isEmpty());
        while (shadowOf(login).getNextStartedActivity() != null) ; // the home screen it opened: not what a test follows
    }
}
