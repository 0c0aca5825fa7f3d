/*
 * Pays for a goods order. create() starts the screen with price, points and order id as extras,
 * and initToolbar reads them into the price and points views. initData registers a receiver for
 * the "wxPay" broadcast and sends the pay request through the presenter with the type chosen in
 * the radio group. The presenter's callbacks either launch WeChat Pay with the returned order
 * fields or pass the order info to Alipay. The broadcast then either opens the success screen or
 * cancels the order, and onDestroy unregisters the receiver.
 */
package com.torneza.shop.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.GoodsPayResult;
import com.torneza.shop.bean.WXPayBean;
import com.torneza.shop.config.Config;
import com.torneza.shop.pay.Alipay;
import com.torneza.shop.shop.presenter.GoodsOrderPayPresenter;
import com.torneza.shop.shop.view.IGoodsOrderPayView;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情订单支付
 */

public class GoodsOrderPayActivity extends BaseActivity<GoodsOrderPayPresenter> implements IGoodsOrderPayView {
    @BindView(R.id.header)
    Header header;

    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.radio_pay)
    RadioGroup radio_pay;
    @BindView(R.id.pay_realpoint)
    TextView pay_realpoint;
    @BindView(R.id.pay_point)
    TextView pay_point;
    @BindView(R.id.pay_commit)
    Button pay_commit;
    @BindView(R.id.pay_use_point)
    RelativeLayout pay_use_point;

    private int payType; //1微信支付 2支付宝支付
    private int orderId;
    private double point;
    private double price;
    private double usePoint;
    /**
     * Created and registered in initData, unregistered in onDestroy; the two steps must stay
     * paired, because unregistering a receiver that was never registered throws.
     */
    LocationReceiver locationReceiver;

    /**
     * Values travel as Intent extras under the keys that getIntentData reads back, so the key
     * names must match on both sides.
     */
    public static void create(Context context, double price, double point, double usePoint, int orderId) {
        Intent intent = new Intent(context, GoodsOrderPayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("point", point);
        intent.putExtra("usePoint", usePoint);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Missing extras default to 0, so a start that bypasses create() gives orderId 0 and price
     * 0.0.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        price = intent.getDoubleExtra("price", 0);
        point = intent.getDoubleExtra("point", 0);
        usePoint = intent.getDoubleExtra("usePoint", 0);
        orderId = intent.getIntExtra("orderId", 0);

    }


    @Override
    protected GoodsOrderPayPresenter createPresenter() {
        return new GoodsOrderPayPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_online_pay;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        header.getTitle().setText("支付");
        ImmersionBar.with(this)
                .titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // The extras are read before the text views that display them are filled.
        getIntentData();
        // The price is Double's default text with the yuan sign in front, so 12.5 shows as ￥12.5
        // and 12 as ￥12.0.
        pay_price.setText("￥" + price);
        // A zero points amount hides the points row but keeps its space, because INVISIBLE is used
        // rather than GONE; otherwise point and usePoint are shown as plain numbers.
        if (usePoint == 0) {
            pay_use_point.setVisibility(View.INVISIBLE);
        } else {
            pay_realpoint.setText("" + point);
            pay_point.setText("" + usePoint);
        }
    }


    @Override
    protected void initData() {
        locationReceiver = new LocationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver reacts only to broadcasts whose action is "wxPay".
        intentFilter.addAction("wxPay");
        registerReceiver(locationReceiver, intentFilter);
        pay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any choice other than the WeChat button, including no selection at all, is sent
                // as type "02". The type string goes both as the first argument and in the map
                // under "payType".
                if (radio_pay.getCheckedRadioButtonId() == R.id.pay_wxchat) {
                    payType = 1;
                    Map<String, Object> map = new HashMap<>();
                    String token = SPUtils.getToken();
                    map.put("tokenId", token);
                    map.put("orderId", orderId);
                    map.put("payType", "01");
                    mPresenter.payBgVipOrder("01", map);
                } else {
                    payType = 2;
                    Map<String, Object> map = new HashMap<>();
                    String token = SPUtils.getToken();
                    map.put("tokenId", token);
                    map.put("orderId", orderId);
                    map.put("payType", "02");
                    mPresenter.payBgVipOrder("02", map);
                }
            }
        });
    }

    /**
     * Opens the order success screen for this order and finishes the pay screen, so pressing back
     * does not return to payment.
     */
    public void afterBuy() {
        ShoppingOrderSuccessActivity.create(mContext, orderId);
        finish();
    }


    @Override
    public void payBgVipOrder(String type, BaseModel<GoodsPayResult> data) {
        GoodsPayResult goodsPayResult = data.getData();
        Alipay alipay = new Alipay(mContext, goodsPayResult.getOrderInfo(), "1");
    }

    @Override
    public void cancleBgVipOrder() {
        ToastUtils.showToast("取消成功");
    }

    @Override
    public void serviceOrderPay(String type) {

    }

    @Override
    public void payBgVipOrderWx(String type, BaseModel<WXPayBean> data) {
        WXPayBean bean = data.getData();
        WXPayBean.OrderInfoBean orderInfoBean = bean.getOrderInfo();
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
        wxapi.registerApp(Config.WX_APP_ID);
        if (wxapi.isWXAppInstalled()) { //判断是否存在微信客户端，存在调用起微信支付
            PayReq payReq = new PayReq();
            payReq.extData = "GoodsOrderPayActivity";
            payReq.appId = orderInfoBean.getAppid();
            payReq.transaction = String.valueOf(System.currentTimeMillis());
            payReq.partnerId = orderInfoBean.getPartnerid();
            payReq.prepayId = orderInfoBean.getPrepayid();
            payReq.nonceStr = orderInfoBean.getNoncestr();
            payReq.timeStamp = orderInfoBean.getTimestamp();
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = orderInfoBean.getSign();
            payReq.signType = orderInfoBean.getPackageX();
            wxapi.sendReq(payReq);
        } else {
            ToastUtils.showToast(mContext, "亲，您还没安装微信");
        }

    }


    /**
     * Asks the presenter to cancel this order, using its id and the stored token; on success,
     * cancleBgVipOrder shows a toast.
     */
    private void cancle() {
        Map<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        String token = SPUtils.getToken();
        map.put("tokenId", token);
        mPresenter.cancleBgVipOrder(map);
    }


    /**
     * Two-button dialog: the first button only dismisses it, and the second dismisses it and then
     * calls cancle(); the final false is passed through to DialogUtils unchanged.
     */
    private void shouDialog() {
        DialogUtils.showDialogForIosStyle(mContext,
                "提示",
                "您已发起过支付，但未能完成操作，请点击”继续支付”后重新选择支付方式完成付款，或点击”取消支付”等待支付结果(15分钟内)",
                "取消支付",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtils.dissmissDialog();
                    }
                },
                "继续支付",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        DialogUtils.dissmissDialog();
                        cancle();
                    }
                },
                false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call in initData so the destroyed activity does not keep a
        // registered receiver.
        unregisterReceiver(locationReceiver);
    }


    @Override
    public void showError(String msg) {
        super.showError(msg);
    }

    @Override
    public void onErrorCode(BaseModel model) {
        super.onErrorCode(model);
        // The base class handles the error first, and only the error code string "200002" also
        // opens the dialog; equals is called on getErrcode(), so a null code would throw.
        if (model.getErrcode().equals("200002")) {
            shouDialog();
        }
    }

    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The "action" extra decides the outcome: "cancle" cancels the order, while any other
            // value, or no value at all, goes to afterBuy. A broadcast without the extra therefore
            // counts as a completed purchase.
            if (intent.getAction().equals("wxPay")) {


                //如果有 extra
                if (!TextUtils.isEmpty(intent.getStringExtra("action"))) {
                    if (intent.getStringExtra("action").equals("cancle")) {
                        cancle();

                    } else {
                        afterBuy();

                    }
                } else {
                    afterBuy();

                }

            }
        }
    }


}
