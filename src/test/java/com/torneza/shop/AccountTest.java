/*
 * Robolectric tests that drive the account screens through their views: login, registration, SMS
 * password reset, password change, the second password, logout, profile, avatar upload and the
 * invitation page. Before each test a local HTTP relay on a free loopback port takes the app's
 * requests, records each request URI, forwards the body as a POST to the previous
 * BaseContent.baseUrl and copies the reply back. BaseContent.baseUrl is then repointed at the
 * relay, so every request made in the test passes through it. After each test the relay stops, and
 * every recorded URI is checked for a password parameter. The tests share the home controller that
 * mine() creates, and later steps rely on it.
 */
package com.torneza.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.config.Config;
import com.torneza.shop.diary.activity.AgentActivity;
import com.torneza.shop.diary.activity.ErPwd;
import com.torneza.shop.home.activity.HomeActivity;
import com.torneza.shop.login.activity.ChangePwdActivity;
import com.torneza.shop.login.activity.ForgetERPwdActivity;
import com.torneza.shop.login.activity.ForgetPwdActivity;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.login.activity.RegisterActivity;
import com.torneza.shop.person.PersonInfoActivity;
import com.torneza.shop.person.activity.InvitationUserActivity;
import com.torneza.shop.setting.SettingActivity;
import com.torneza.shop.utils.GLMD5Util;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.widget.dialog.ProvinceDialog;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import com.sun.net.httpserver.HttpServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: log in, register, passwords, log out, profile, avatar and invitations against the stand-in server. */
public class AccountTest extends AppTest {


    /**
     * Set by mine(); settings() and the logout, avatar and invitation tests reuse it to tap,
     * pause, resume or send intents to the same home screen.
     */
    private ActivityController<HomeActivity> home;
    private HttpServer relay;
    /**
     * The relay handler adds from the server's thread while the test thread reads, so a
     * copy-on-write list avoids concurrent-modification errors.
     */
    private final List<String> urls = new CopyOnWriteArrayList<>();

    /** The app talks to the server through a relay that notes each URL, as a proxy's log would. */
    @Before
    public void startRelay() throws Exception {
        // Captured before the field is overwritten at the end of this method, so forwarding goes
        // to the previous address and not back to the relay.
        String target = BaseContent.baseUrl;
        // Port 0 lets the system choose a free port; getAddress().getPort() later reads the one
        // chosen.
        relay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        relay.createContext("/api/", ex -> {
            urls.add(ex.getRequestURI().toString());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = new okio.Buffer().readFrom(ex.getRequestBody()).readByteArray();
            // substring(5) strips the five characters of "/api/" from the URI:
            // "/api/verify/pub/1/getUserInfo.htm?tokenId=t" becomes
            // "verify/pub/1/getUserInfo.htm?tokenId=t", appended to the target; every request is
            // forwarded as a POST whatever its incoming method.
            Request forward = new Request.Builder().url(target + ex.getRequestURI().toString().substring(5))
                    .post(RequestBody.create(type == null ? null : MediaType.parse(type), body)).build();
            try (Response r = new OkHttpClient().newCall(forward).execute()) {
                byte[] out = r.body().bytes();
                // Only the status, the Content-Type and the body are copied back; other response
                // headers are not.
                ex.getResponseHeaders().set("Content-Type", r.header("Content-Type"));
                ex.sendResponseHeaders(r.code(), out.length);
                ex.getResponseBody().write(out);
            }
            ex.close();
        });
        relay.start();
        // From here on the app builds its request URLs on the relay's address.
        BaseContent.baseUrl = "http://127.0.0.1:" + relay.getAddress().getPort() + "/api/";
    }

    /** No password, new or old, login or second-level, is ever written into a URL. */
    @After
    public void passwordsStayOutOfUrls() {
        // Stopping first means no request can still be recorded while the list is checked.
        relay.stop(0);
        // Lowercasing catches "Pwd=" and "PWD=" too, and the substring test also matches names
        // that end in pwd, such as "newPwd="; the failing URL is the assertion message.
        for (String url : urls) assertFalse(url, url.toLowerCase().contains("pwd="));
    }

    /** Logs in and opens the home screen's mine tab, once the user's info is shown. */
    private HomeActivity mine(String mobile) throws Exception {
        login(mobile, PASSWORD);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Opening the mine tab needs a stored login, which is why login runs before the activity
        // is built.
        tap(home.get(), R.id.rb_my);
        // An empty name means the user info request has not answered yet.
        until(() -> text(home.get(), R.id.frag_mine_name).length() > 0);
        return home.get();
    }

    private SettingActivity settings() throws Exception {
        tap(mine(BUYER), R.id.frag_mine_setting);
        return follow(home.get(), SettingActivity.class);
    }

    /** Taps the send-code button; once the server has sent the code the countdown disables it. */
    private String sendCode(Activity screen, int button, String mobile) throws Exception {
        tap(screen, button);
        // Waiting until the button is disabled makes sure the code request went out before the
        // code is read from the server.
        until(() -> !screen.findViewById(button).isEnabled());
        return server.smsCode(mobile);
    }

    private void submit(Activity screen, int button, String expectedToast) throws Exception {
        tap(screen, button);
        until(() -> expectedToast.equals(toast()));
    }

    private void pickProvince(RegisterActivity register, int row) throws Exception {
        tap(register, R.id.register_address);
        // The dialog opens asynchronously, so the test waits until the latest dialog is a showing
        // ProvinceDialog before reading its list.
        until(() -> ShadowDialog.getLatestDialog() instanceof ProvinceDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.province_list);
        // Builds the row's view from the adapter directly and clicks its name view, so the row
        // need not be laid out or on screen.
        list.getAdapter().getView(row, null, list).findViewById(R.id.item_province_name).performClick();
    }

    /** The texts of the next toasts, read one by one as the main looper runs its tasks. */
    private List<String> toasts(int count) throws Exception {
        List<String> texts = new ArrayList<>();
        // Gives up after 20 seconds, so the list can hold fewer than count texts and the caller's
        // equality check then shows what did arrive.
        for (long end = System.currentTimeMillis() + 20000; texts.size() < count && System.currentTimeMillis() < end; ) {
            // Sleeping while the looper is idle leaves time for background network threads to post
            // their results; otherwise one task runs at a time, so toasts from separate tasks are
            // seen one by one.
            if (shadowOf(getMainLooper()).isIdle()) Thread.sleep(20); else shadowOf(getMainLooper()).runOneTask();
            if (ShadowToast.shownToastCount() > 0) {
                texts.add(toast());
                // Reset after each read so the next toast is counted on its own.
                ShadowToast.reset();
            }
        }
        return texts;
    }

    private static Object pref(String key, Object empty) {
        // As in SPUtils.get, the type of empty picks the getter: an Integer default reads an int.
        return SPUtils.get(RuntimeEnvironment.getApplication(), key, empty);
    }

    /** Whether the picture shown has this colour at its centre. */
    private static boolean shows(ImageView view, int color) {
        // Any drawable that is not a BitmapDrawable counts as not showing the colour.
        Bitmap b = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        // Only the centre pixel is tested: a 100×100 bitmap is sampled at (50, 50).
        return b != null && b.getPixel(b.getWidth() / 2, b.getHeight() / 2) == color;
    }

    private static String qr(Bitmap b) throws Exception {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Copies the ARGB pixels row by row, with the stride equal to the width, as
        // RGBLuminanceSource expects.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Throws if no QR code can be found or read in the bitmap, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    @Test
    public void loginChecksTheFieldsAndPasswordThenStoresTheSession() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Each empty or wrong field is sent once, and the expected toast shows the check order:
        // mobile, then password, then the credentials.
        submit(login, R.id.login_btn_commit, "请输入手机号");
        type(login, R.id.login_et_name, BUYER);
        submit(login, R.id.login_btn_commit, "请输入密码");
        type(login, R.id.login_et_pwd, "654321");
        submit(login, R.id.login_btn_commit, "账号或密码错误");
        // A rejected login leaves no token stored.
        assertEquals("", SPUtils.getToken());
        type(login, R.id.login_et_pwd, PASSWORD);
        tap(login, R.id.login_btn_commit);
        until(login::isFinishing);
        follow(login, HomeActivity.class);
        // The three prefs are joined with "|" so a single assertion shows all of them at once;
        // user id is stored as an int, share code and mobile as strings.
        assertEquals(server.user(BUYER).id + "|M0002|" + BUYER,
                pref(Config.USERIDKEY, 0) + "|" + pref(Config.SHARE, "") + "|" + pref(Config.MOBILE, ""));
        // Checks that the stored token is accepted by the server and belongs to this user.
        assertEquals(BUYER, call("verify/pub/1/getUserInfo.htm", "tokenId", SPUtils.getToken()).getAsJsonObject().get("mobile").getAsString());
    }

    @Test
    public void registerValidatesScansTheRecommenderAndTheNewUserCanLogIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_tv_register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        String mobile = "13700000001";
        submit(register, R.id.register_commit, "请输入手机号");
        type(register, R.id.register_mobile, mobile);
        String code = sendCode(register, R.id.register_send_code, mobile);
        submit(register, R.id.register_commit, "请输入验证码");
        type(register, R.id.register_verification_code, code);
        submit(register, R.id.register_commit, "请输入密码");
        // The surrounding spaces are deliberate: the later match against "654321" and the final
        // login with "654321" pass only if the screen trims this field.
        type(register, R.id.register_pwd_pwd1, " 654321 ");
        submit(register, R.id.register_commit, "请确认密码");
        type(register, R.id.register_pwd_pwd2, "654320");
        submit(register, R.id.register_commit, "请选择省份");
        // Row 9 is expected to be the province asserted on the next line.
        pickProvince(register, 9);
        assertEquals("江苏省", text(register, R.id.register_address));
        // The mismatch is reported only after every field is filled, so it is checked last.
        submit(register, R.id.register_commit, "两次输入的密码不一致");
        type(register, R.id.register_pwd_pwd2, "654321");

        // With the camera already granted, the tap can go straight to the scanner for a result
        // rather than to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(register, R.id.register_default_recommender);
        ShadowActivity.IntentForResult scan = shadowOf(register).getNextStartedActivityForResult();
        CaptureActivity capture = open(CaptureActivity.class, scan.intent);
        ((EditText) child(capture, 0)).setText("M0001");
        child(capture, 1).performClick();
        shadowOf(register).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("M0001", text(register, R.id.register_recommender));

        submit(register, R.id.register_commit, "注册成功");
        assertTrue(register.isFinishing());
        // M0001 is the merchant's share code, as the invitation test also shows, so the new user's
        // recommender must be the merchant.
        assertEquals(server.user(MERCHANT).id + "|江苏省", server.user(mobile).recommenderId + "|" + server.user(mobile).pname);
        login(mobile, "654321");
    }

    @Test
    public void registerRefusesAWrongCodeAndATakenMobile() throws Exception {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_mobile, "13700000002");
        String code = sendCode(register, R.id.register_send_code, "13700000002");
        // Picks a code that cannot be the sent one: if the sent code is "123456" it types
        // "654321", otherwise "123456".
        type(register, R.id.register_verification_code, "123456".equals(code) ? "654321" : "123456");
        type(register, R.id.register_pwd_pwd1, "654321");
        type(register, R.id.register_pwd_pwd2, "654321");
        pickProvince(register, 0);
        submit(register, R.id.register_commit, "验证码错误");
        // A refused code must not create the user.
        assertNull(server.user("13700000002"));
        // Switching to an already registered mobile leaves the other fields valid, so only the
        // taken-mobile check can fail.
        type(register, R.id.register_mobile, BUYER);
        submit(register, R.id.register_commit, "该手机号已注册");
        assertFalse(register.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReplacedBySms() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_tv_forget_pwd);
        ForgetPwdActivity forget = follow(login, ForgetPwdActivity.class);
        type(forget, R.id.change_pwd_mobile, BUYER);
        type(forget, R.id.change_pwd_code, sendCode(forget, R.id.change_pwd_send_code, BUYER));
        type(forget, R.id.change_pwd, "abcdef");
        type(forget, R.id.change_pwd2, "abcdef");
        tap(forget, R.id.change_pwd_commit);
        until(forget::isFinishing);
        // The login screen is still below the finished reset screen, so the same instance is
        // reused.
        type(login, R.id.login_et_name, BUYER);
        type(login, R.id.login_et_pwd, PASSWORD);
        submit(login, R.id.login_btn_commit, "账号或密码错误");
        login(BUYER, "abcdef");
    }

    @Test
    public void changePasswordRefusesAWrongOldOne() throws Exception {
        SettingActivity setting = settings();
        tap(setting, R.id.setting_pwd);
        ChangePwdActivity change = follow(setting, ChangePwdActivity.class);
        // On this screen the code field holds the old password; "000000" is a wrong one.
        type(change, R.id.change_pwd_code, "000000");
        type(change, R.id.change_pwd, "abcdef");
        type(change, R.id.change_pwd2, "abcdef");
        submit(change, R.id.change_pwd_commit, "原密码错误");
        type(change, R.id.change_pwd_code, PASSWORD);
        tap(change, R.id.change_pwd_commit);
        until(change::isFinishing);
        // The server keeps the new password as the lowercase hex MD5 that GLMD5Util produces.
        assertEquals(GLMD5Util.getStringMD5("abcdef"), server.user(BUYER).pwd);
    }

    @Test
    public void secondPasswordIsSetBySmsAndThenAccepted() throws Exception {
        SettingActivity setting = settings();
        tap(setting, R.id.setting_pwd2);
        ForgetERPwdActivity change = follow(setting, ForgetERPwdActivity.class);
        assertEquals(BUYER, text(change, R.id.change_pwd_mobile));
        // The mobile comes from the logged-in user and the field is locked.
        assertFalse(change.findViewById(R.id.change_pwd_mobile).isEnabled());
        type(change, R.id.change_pwd_code, sendCode(change, R.id.change_pwd_send_code, BUYER));
        type(change, R.id.change_pwd, "888888");
        type(change, R.id.change_pwd2, "888888");
        tap(change, R.id.change_pwd_commit);
        until(change::isFinishing);
        tap(home.get(), R.id.frag_mine_agent);
        ErPwd check = follow(home.get(), ErPwd.class);
        type(check, R.id.login_et_pwd, "888888");
        tap(check, R.id.login_btn_commit);
        until(check::isFinishing);
        // A correct second password finishes the check screen and opens the agent screen next.
        assertEquals(AgentActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheSessionAndReturnsToTheShopTab() throws Exception {
        SettingActivity setting = settings();
        // Drops the intents started so far, so the next started activity read below is the one
        // that logout starts.
        shadowOf(setting).clearNextStartedActivities();
        tap(setting, R.id.setting_logout);
        dialogButton("确定").performClick();
        assertTrue(setting.isFinishing());
        // Token, mobile and share code are all "", so the joined string is just the two
        // separators.
        assertEquals("||", SPUtils.getToken() + "|" + pref(Config.MOBILE, "") + "|" + pref(Config.SHARE, ""));
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), back.getComponent().getClassName());
        // Hands the logout intent to the existing home activity, as a relaunch of a running
        // activity would.
        home.newIntent(back).pause().resume();
        assertEquals(R.id.rb_home, ((RadioGroup) home.get().findViewById(R.id.rg_home)).getCheckedRadioButtonId());
        tap(home.get(), R.id.rb_my);
        // With no session, the mine tab leads to the login screen instead of showing the tab.
        follow(home.get(), LoginActivity.class);
    }

    @Test
    public void profileShowsTheUsersDetails() throws Exception {
        tap(mine(MERCHANT), R.id.frag_mine_icon);
        String shown = texts(follow(home.get(), PersonInfoActivity.class).getWindow().getDecorView());
        // Each label must be followed at once by its value in the view texts, so a value shown
        // under the wrong label fails.
        assertTrue(shown, shown.contains("个人资料\n") && shown.contains("用户名\n商城旗舰店\n") && shown.contains("姓名\n王建国\n")
                && shown.contains("身份证号\n110101198001010011\n") && shown.contains("电话\n13800000000\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedAvatarIsUploadedTwiceAndShownOnTheMineTab() throws Exception {
        File me = png("me.png", Color.RED);
        ImageView icon = mine(BUYER).findViewById(R.id.frag_mine_icon);
        // Guards against a red icon being there before the upload.
        assertFalse(shows(icon, Color.RED));
        tap(home.get(), R.id.frag_mine_icon);
        PersonInfoActivity person = follow(home.get(), PersonInfoActivity.class);
        // A user without identity details sees placeholder values in both fields.
        assertTrue(texts(person.getWindow().getDecorView()).contains("姓名\n未认证\n身份证号\n未认证\n"));
        tap(person, R.id.person_info_img);
        dialogButton("图库").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(person).getNextStartedActivityForResult();
        PictureSelectorActivity picker = open(PictureSelectorActivity.class, pick.intent);
        ((GridView) child(picker, 1)).performItemClick(null, 0, 0);
        shadowOf(person).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The two toasts show the image was uploaded twice.
        assertEquals("[上传成功, 上传成功]", toasts(2).toString());
        until(() -> shows(person.findViewById(R.id.person_info_img), Color.RED));
        assertTrue(server.user(BUYER).headPic.startsWith("upload/"));
        // Pause and resume make the mine tab reload the user and its icon.
        home.pause().resume();
        until(() -> shows(icon, Color.RED));

        // the library's answer once the user has cropped it: the compressed crop is shown and uploaded
        tap(person, R.id.person_info_img);
        dialogButton("拍照").performClick();
        LocalMedia shot = new LocalMedia(me.getPath());
        shot.setCut(true);
        shot.setCutPath(png("me_crop.png", Color.GREEN).getPath());
        shot.setCompressed(true);
        shot.setCompressPath(png("me_small.png", Color.BLUE).getPath());
        shadowOf(person).receiveResult(shadowOf(person).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(shot))));
        assertEquals("[上传成功, 上传成功]", toasts(2).toString());
        // Blue is the compressed file's colour, not the original's red or the crop's green, so the
        // compressed path is the one shown.
        until(() -> shows(person.findViewById(R.id.person_info_img), Color.BLUE));
        home.pause().resume();
        until(() -> shows(icon, Color.BLUE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void invitationShowsTheShareCodeSavesItAndListsTheTeam() throws Exception {
        tap(mine(MERCHANT), R.id.frag_mine_invitation);
        InvitationUserActivity invitation = follow(home.get(), InvitationUserActivity.class);
        ImageView code = invitation.findViewById(R.id.invitation_user_ercode);
        // The QR image encodes the merchant's share code.
        assertEquals("M0001", qr(((BitmapDrawable) code.getDrawable()).getBitmap()));

        File dir = invitation.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        tap(invitation, R.id.invitation_user_save);
        assertEquals("保存成功", toast());
        // Exactly one file with the invitation_ prefix must be written to the app's pictures
        // folder, and its QR must decode to the same code.
        File[] saved = dir.listFiles((d, name) -> name.startsWith("invitation_"));
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals("M0001", qr(BitmapFactory.decodeStream(in)));
        }

        RecyclerView list = invitation.findViewById(R.id.invitation_user_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView binds no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition would return null without these two calls.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals("李小梅\n2024-02-01 10:00:00\n", texts(list.findViewHolderForAdapterPosition(0).itemView));

        String page = shadowOf((WebView) invitation.findViewById(R.id.invitation_web)).getLastLoadedUrl();
        // The page URL is built from baseUrlHtml, the page path and the current token as a query
        // parameter.
        assertEquals(BaseContent.baseUrlHtml + "app/2/invitation.htm?tokenId=" + SPUtils.getToken(), page);
    }
}
