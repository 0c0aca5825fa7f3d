/*
 * Opens each screen of the app once through the static create method it exposes, using values
 * taken from the test server. It logs in as the merchant and reads user info, an order
 * confirmation, the first address and the first payment type. Gson turns those replies into the
 * app's beans, which some create methods take as extras. A plain Activity is the host: each create
 * starts a screen from it, and the test takes that intent from the host's shadow. It then builds
 * the named class with the intent, runs it to resumed, and settles before the next one.
 */
package com.torneza.shop;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.torneza.shop.address.activity.MyAddAddressActivity;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.PayTypeBean;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.diary.activity.ErPwd;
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
import com.torneza.shop.login.activity.ChangePwdActivity;
import com.torneza.shop.login.activity.ForgetERPwdActivity;
import com.torneza.shop.login.activity.ForgetPwdActivity;
import com.torneza.shop.login.activity.LoginActivity;
import com.torneza.shop.login.activity.RegisterActivity;
import com.torneza.shop.order.activity.ChoisePayActivity;
import com.torneza.shop.order.activity.MyOrderActivity;
import com.torneza.shop.order.activity.OrderInfoActivity;
import com.torneza.shop.order.activity.ReturnGoodsActivity;
import com.torneza.shop.person.PersonInfoActivity;
import com.torneza.shop.person.activity.InvitationUserActivity;
import com.torneza.shop.setting.AddPayActivity;
import com.torneza.shop.setting.EnterpriseActivity;
import com.torneza.shop.setting.HtmlActivity;
import com.torneza.shop.setting.MyPayListActivity;
import com.torneza.shop.setting.PayTypeActivity;
import com.torneza.shop.setting.RealNameActivty;
import com.torneza.shop.setting.SettingActivity;
import com.torneza.shop.shop.activity.GoodsOrderPayActivity;
import com.torneza.shop.shop.activity.ShopActivity;
import com.torneza.shop.shop.activity.ShoppingCommitActivity;
import com.torneza.shop.shop.activity.ShoppingOrderSuccessActivity;
import com.torneza.shop.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.Consumer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Every screen of the app opens through its own create() with the extras it puts, and takes the server's reply. */
public class ScreensTest extends AppTest {

    @Test
    public void everyScreenOpens() throws Exception {
        Gson gson = new Gson();
        login(MERCHANT, PASSWORD);
        // The token is read after login, so the server calls below act as the same merchant the
        // screens see.
        String token = SPUtils.getToken();
        // A bare Activity with no layout is enough as the caller, since only the intents it starts
        // are read.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfo user = gson.fromJson(call("verify/pub/1/getUserInfo.htm", "tokenId", token), UserInfo.class);
        // Confirms one of goods 1 to get the bean that ShoppingCommitActivity.create takes.
        ShoppingCarCommitBean confirm = gson.fromJson(call("verify/bgVipOrder/confirmOrder.htm", "tokenId", token,
                "goodsManageIdArray", "[{\"goodsManageId\":1,\"goodsNum\":1}]"), ShoppingCarCommitBean.class);
        // The first saved address, handed to the edit form; the add form gets null instead.
        AddAddress address = gson.fromJson(call("verify/address/bgShopAddressList.htm", "tokenId", token)
                .getAsJsonArray().get(0), AddAddress.class);
        PayTypeBean.ListDataBean payType = gson.fromJson(call("verify/pub/1/userPayTypeList.htm", "tokenId", token)
                .getAsJsonObject().getAsJsonArray("listData").get(0), PayTypeBean.ListDataBean.class);
        // Each entry ignores its argument and starts one screen. HomeActivity.create and
        // SendGoodsActivity.create return an intent, so their entries start it on the host.
        Consumer<?>[] creates = {
                c -> InvitationUserActivity.create(host), c -> PersonInfoActivity.create(host, user),
                c -> AddPayActivity.create(host, payType), c -> HtmlActivity.create(host, com.torneza.shop.base.BaseContent.baseUrlHtml + "app/exclude/2/aboutus.htm"),
                c -> EnterpriseActivity.create(host, user), c -> SettingActivity.create(host, user),
                c -> PayTypeActivity.create(host), c -> MyPayListActivity.create(host), c -> RealNameActivty.create(host),
                c -> ChoisePayActivity.create(host, 1), c -> MyOrderActivity.create(host),
                c -> OrderInfoActivity.create(host, 1), c -> ReturnGoodsActivity.create(host, 1),
                c -> host.startActivity(HomeActivity.create(host)), c -> RegisterActivity.create(host),
                c -> ForgetPwdActivity.create(host, 1), c -> ChangePwdActivity.create(host), c -> LoginActivity.create(host),
                c -> ForgetERPwdActivity.create(host, 1), c -> GoodsOrderPayActivity.create(host, 10, 0, 0, 1),
                c -> ShoppingCommitActivity.create(host, confirm), c -> ShoppingOrderSuccessActivity.create(host, 1),
                c -> ShopActivity.create(host, 1), c -> PayListActivity.create(host),
                c -> ReturnMoneyCommitActivity.create(host, 1), c -> ReturnMoneyActivity.create(host),
                c -> PayInfoActivity.create(host, 1), c -> ReturnMoneyChoiceActivity.create(host, 1),
                c -> SendGoodsInfo.create(host, 1), c -> XSRecordsActivity.create(host),
                c -> host.startActivity(SendGoodsActivity.create(host)), c -> SalesRecordsActivity.create(host),
                c -> ErPwd.create(host), c -> MyAddressActivity.create(host), c -> MyAddressActivity.create(host, 1),
                c -> MyAddAddressActivity.create(host, 0, null), c -> MyAddAddressActivity.create(host, 1, address)};
        // Only the next started intent is taken after each entry, which pairs each create with the
        // screen it started.
        for (Consumer<?> create : creates) {
            create.accept(null);
            Intent intent = shadowOf(host).getNextStartedActivity();
            // Fails when a create started nothing.
            assertNotNull(intent);
            // Loads the class named in the intent and runs it to resumed with that intent, so
            // missing or wrong extras show up as a crash here.
            Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            // Lets the screen's server reply arrive before the next screen opens.
            settle();
        }
    }
}
