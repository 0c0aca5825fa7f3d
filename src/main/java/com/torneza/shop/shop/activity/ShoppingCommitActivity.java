/*
 * Shows the order confirmation screen for a cart passed in by create, lets the user change item
 * counts and the delivery address, and then posts the order. initData reads the cart from the
 * intent and draws it with reView(1). Each count change or address pick goes through
 * updateShopCarNum and okPostRequest, which asks the server again for totals and freight and
 * redraws with reView(2). listBeans, position and addAddress are shared state: the count handlers
 * set position before the request, and reView reads it back after the response. pay sends the
 * final rows and address and, on success, opens a payment screen.
 */
package com.torneza.shop.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.address.activity.MyAddAddressActivity;
import com.torneza.shop.address.activity.MyAddressActivity;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.BaseContent;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.AddAddress;
import com.torneza.shop.bean.GoodsManageIdArray;
import com.torneza.shop.bean.OrderSuccessBean;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.order.activity.ChoisePayActivity;
import com.torneza.shop.shop.adapter.ShoppingCarCommitAdapter;
import com.torneza.shop.shop.presenter.ShoppingCommitPresenter;
import com.torneza.shop.shop.view.IShoppingCommitView;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单提交页
 */

public class ShoppingCommitActivity extends BaseActivity<ShoppingCommitPresenter> implements IShoppingCommitView, ShoppingCarCommitAdapter.ItemClickListener {

    @BindView(R.id.header)
    Header header;

    @BindView(R.id.shoppingcar_address)
    RelativeLayout shoppingcar_address;  //有地址时显示

    @BindView(R.id.shoppingcar_no_address)
    RelativeLayout shoppingcar_no_address; //没有地址时跳转添加

    @BindView(R.id.shoppingcar_commit_list)
    RecyclerView shoppingcar_commit_list;  //商品列表

    @BindView(R.id.car_commit_goods_num)
    TextView car_commit_goods_num;

    @BindView(R.id.car_commit_goods_price)
    TextView car_commit_goods_price;  //商品总价

    @BindView(R.id.jifen)
    RelativeLayout jifen; //积分栏

    @BindView(R.id.car_commit_goods_jifen)
    CheckBox car_commit_goods_jifen;  //积分抵扣CB

    @BindView(R.id.car_commit_goods_jifennum)
    EditText car_commit_goods_jifennum; //输入积分数量

    @BindView(R.id.car_commit_goods_myjifen)
    TextView car_commit_goods_myjifen;  //我的积分

    @BindView(R.id.car_commit_goods_pricejifen)
    TextView car_commit_goods_pricejifen;

    @BindView(R.id.shoppingcar_freight)
    TextView shoppingcar_freight; //快递费用

    @BindView(R.id.tv_total_price)
    TextView tv_total_price;  //总价

    @BindView(R.id.tv_go_to_pay)
    TextView tv_go_to_pay;  //提交订单，付款

    @BindView(R.id.address_name)
    TextView address_name;

    @BindView(R.id.address_mobile)
    TextView address_mobile;

    @BindView(R.id.address_defilt)
    TextView address_defilt;

    @BindView(R.id.address_info)
    TextView address_info;

    /**
     * Row adapter for listBeans; its item callbacks come back to this activity through
     * ItemClickListener.
     */
    private ShoppingCarCommitAdapter adapter;
    /**
     * Latest cart data, taken first from the intent and then replaced by each freight response;
     * reView reads the address, totals and per-row prices from it.
     */
    private ShoppingCarCommitBean shoppingCarCommitBean;
    /**
     * Rows as shown and edited on this screen; counts are changed here first and sent from here,
     * so they outlive each response that replaces shoppingCarCommitBean.
     */
    private List<ShoppingCarCommitBean.BgGoodsManageListBean> listBeans;
    private List<GoodsManageIdArray> idList;
    private double usePoint;
    private double price;
    /**
     * Set in reView to sum plus freight for display, then reset by priceContro to the rounded
     * items subtotal.
     */
    private double totalPrice = 0;
    private double point;
    /**
     * Chosen address; null blocks pay and leaves addressId out of freight requests.
     */
    private AddAddress addAddress;
    private int totalCount = 0;
    /**
     * Row index of the last count change; it stays 0 until a handler sets it, so the first reView
     * copies the price of row 0.
     */
    private int position;
    /**
     * 1 after an add click, 2 after a reduce click; numChange leaves it unchanged.
     */
    private int numType;

    /**
     * Starts this screen with the cart stored as a Serializable extra under "data", the key
     * initData reads back.
     */
    public static void create(Context context, ShoppingCarCommitBean shoppingCarCommitBean) {
        Intent intent = new Intent(context, ShoppingCommitActivity.class);
        intent.putExtra("data", shoppingCarCommitBean);
        context.startActivity(intent);
    }

    @Override
    protected ShoppingCommitPresenter createPresenter() {
        return new ShoppingCommitPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_commit;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

        listBeans = new ArrayList<>();
        header.getTitle().setText("确认订单");
        // The extra must be present, because reView dereferences this bean at once.
        shoppingCarCommitBean = (ShoppingCarCommitBean) getIntent().getSerializableExtra("data");
        adapter = new ShoppingCarCommitAdapter(R.layout.item_shoppingcar_commit, mContext);
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();
        listBeans = new ArrayList<>();
        adapter = new ShoppingCarCommitAdapter(R.layout.item_shoppingcar_commit, mContext);
        shoppingcar_commit_list.setLayoutManager(new LinearLayoutManager(mContext));
        shoppingcar_commit_list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Type 1 fills listBeans from the intent cart; later redraws use type 2 so that rows are
        // not added twice.
        reView(1);

    }

    @Override
    public void shoppingInfo() {

    }

    @Override
    public void updateFreight(BaseModel<ShoppingCarCommitBean> model) {
        // Presenter path for freight: takes the returned cart and redraws it while keeping the
        // counts held in listBeans.
        shoppingCarCommitBean = model.getData();
        reView(2);
    }

    /**
     * Presenter callback for a placed order; it only shows a success toast.
     */
    @Override
    public void buyShop() {
        ToastUtils.makeText(mContext, "下单成功");
    }

    private void reView(int type) {
        // Address from the latest cart; when it is null, the add-address panel is shown instead of
        // the address card.
        addAddress = shoppingCarCommitBean.getAddress();

        if (addAddress != null) {
            address_name.setText(addAddress.getReceiverName());
            address_mobile.setText(addAddress.getReceiverMobile());
            // A null isDefault leaves the default tag with whatever visibility it already had.
            if (addAddress.getIsDefault() != null) {
                if (addAddress.getIsDefault().equals("Y")) {
                    address_defilt.setVisibility(View.VISIBLE);
                } else {
                    address_defilt.setVisibility(View.INVISIBLE);
                }
            }
            address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
            shoppingcar_address.setVisibility(View.VISIBLE);
            shoppingcar_no_address.setVisibility(View.GONE);
            // Opens the address list with type 1 and request code 1; the chosen address comes back
            // through onActivityResult.
            shoppingcar_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddressActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            shoppingcar_no_address.setVisibility(View.GONE);
            // With no address, this opens the add-address screen with type 0; its result also
            // returns through onActivityResult.
            shoppingcar_no_address.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, MyAddAddressActivity.class);
                    intent.putExtra("type", 0);
                    startActivityForResult(intent, 1);
                }
            });
            shoppingcar_no_address.setVisibility(View.VISIBLE);
            shoppingcar_address.setVisibility(View.GONE);
        }
        // Type 1 appends the server rows once. Type 2 keeps the rows and writes each row's current
        // count back in both branches, so the row keeps the number that updateShopCarNum stored
        // before the request.
        if (type == 1) {
            listBeans.addAll(shoppingCarCommitBean.getBgGoodsManageList());
        } else {
            int count = listBeans.get(position).getGoodsNum();
            if (numType == 1) {
                listBeans.get(position).setGoodsNum(count);
            } else {
                listBeans.get(position).setGoodsNum(count);
            }
        }
        // Copies the returned vipPrice of the item at position (the server keeps the cart's order)
        // onto it. priceContro computes the subtotal from these vipPrice values.
        listBeans.get(position).setVipPrice(shoppingCarCommitBean.getBgGoodsManageList().get(position).getVipPrice());

        adapter.setNewData(listBeans);
        // Sum plus freight, rounded half-up to two places. For example, 0.1 + 0.2 is
        // 0.30000000000000004 as a double and is shown as 0.3.
        totalPrice = new BigDecimal(shoppingCarCommitBean.getSumMoney() + shoppingCarCommitBean.getFreight()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        tv_total_price.setText("￥ " + totalPrice);
        shoppingcar_freight.setText("+￥" + shoppingCarCommitBean.getFreight());
        car_commit_goods_price.setText("￥ " + shoppingCarCommitBean.getSumMoney());
        // Zero or negative points hide the points row; otherwise the balance is written into it.
        if (shoppingCarCommitBean.getUserPoint() <= 0) {
            jifen.setVisibility(View.GONE);
        } else {
            car_commit_goods_myjifen.setText("我的积分：" + shoppingCarCommitBean.getUserPoint());
        }
        // Recounts items and subtotal from listBeans, which now hold the local counts and the
        // refreshed vipPrice.
        priceContro();
        // Setting the listener on each redraw replaces the previous one, so one click runs pay
        // once.
        tv_go_to_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay();
            }
        });

    }


    /**
     * Sums counts and count × vipPrice over listBeans, rounding the running total to two places
     * after each row. For example, rows of 2 × 9.99 and 1 × 5.5 give 19.98 and then 25.48, and the
     * label reads a count of 3.
     */
    private void priceContro() {
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < listBeans.size(); i++) {
            totalCount = totalCount + listBeans.get(i).getGoodsNum();
            int goodNum = listBeans.get(i).getGoodsNum();
            double vipPrice = listBeans.get(i).getVipPrice();
            double goodsPrice = goodNum * vipPrice;
            totalPrice = totalPrice + goodsPrice;
            totalPrice = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();   //四舍五入
        }
        tv_go_to_pay.setText("提交订单");
        car_commit_goods_num.setText("共" + totalCount + "件商品  小计：");

    }

    /**
     * Reduce click: a toast refuses it when one less would fall below getMinGoodsNum, e.g. count 1
     * with minimum 1. Otherwise it records the row and numType 2, then sends count − 1.
     */
    @Override
    public void ItemReduceClickListener(View view, int position) {
        ShoppingCarCommitBean.BgGoodsManageListBean shop = listBeans.get(position);

        int currentCount = shop.getGoodsNum();
        if (currentCount - 1 < shop.getMinGoodsNum()) {
            Toast.makeText(this, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.position = position;
        numType = 2;
        updateShopCarNum(position, currentCount - 1);

    }

    /**
     * Checks the typed count against the limits of the item at position, the row it was typed in.
     * An unchanged count sends nothing, and an out-of-range count only shows a toast.
     */
    @Override
    public void numChange(int position, int num) {
        ShoppingCarCommitBean.BgGoodsManageListBean shop = listBeans.get(position);
        int currentCount = shop.getGoodsNum();
        // Example with minimum 1, maximum 10 and current count 3: typing 3 returns here, 0 or 11
        // shows a toast, and 5 is sent.
        if (num == currentCount) return;
        if (num < shop.getMinGoodsNum()) {
            Toast.makeText(this, "受不了了，宝贝不能再减少了哦~", Toast.LENGTH_SHORT).show();
            return;
        } else if (num > shop.getMaxGoodsNum()) {
            Toast.makeText(this, "受不了了，宝贝不能再增加了~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.position = position;
        updateShopCarNum(position, num);

    }

    /**
     * Runs for both address screens. requestCode and resultCode are not checked, so any returned
     * intent that carries an address extra replaces addAddress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            addAddress = (AddAddress) data.getExtras().getSerializable("address");
            if (addAddress != null) {
                address_name.setText(addAddress.getReceiverName());
                address_mobile.setText(addAddress.getReceiverMobile());
                if (addAddress.getIsDefault() != null) {
                    if (addAddress.getIsDefault().equals("Y")) {
                        address_defilt.setVisibility(View.VISIBLE);
                    } else {
                        address_defilt.setVisibility(View.INVISIBLE);
                    }
                }
                shoppingcar_no_address.setVisibility(View.INVISIBLE);
                shoppingcar_address.setVisibility(View.VISIBLE);
                address_info.setText(addAddress.getProvince() + addAddress.getCity() + addAddress.getArea() + addAddress.getReceiverAddress());
                // -1 leaves every count as it is and sends them all again, so the server
                // recomputes freight for the new addressId.
                updateShopCarNum(-1, -1);
            }

        }

    }

    @Override
    public void ItemClickListener(View view, int position) {

    }

    @Override
    public void ItemDeleteClickListener(View view, int position) {

    }

    /**
     * Add click: a toast refuses it when one more would pass getMaxGoodsNum, e.g. count 10 with
     * maximum 10. Otherwise it records the row and numType 1, then sends count + 1.
     */
    @Override
    public void ItemAddClickListener(View view, int position) {
        ShoppingCarCommitBean.BgGoodsManageListBean shop = listBeans.get(position);
        int currentCount = shop.getGoodsNum();
        if (currentCount + 1 > shop.getMaxGoodsNum()) {
            Toast.makeText(this, "亲，已达库存上限~", Toast.LENGTH_SHORT).show();
            return;
        }
        this.position = position;
        numType = 1;
        updateShopCarNum(position, currentCount + 1);
    }


    /**
     * Writes num into the row at position (-1 skips this), then serializes every row's id and
     * count with Gson and posts them through okPostRequest. The local count changes before the
     * request, and the screen is redrawn only when the response arrives.
     */
    private void updateShopCarNum(int position, int num) {
        idList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (position != -1) {
                if (i == position) {
                    listBeans.get(i).setGoodsNum(num);
                }
            }
            GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
            goodsManageIdArray.setGoodsManageId(listBeans.get(i).getId());
            goodsManageIdArray.setGoodsNum(listBeans.get(i).getGoodsNum());
            idList.add(goodsManageIdArray);
        }
        Gson gson = new Gson();
        final String goodsManageIdArray = gson.toJson(idList);
        Map<String, Object> params = new HashMap<>();
        String token = SPUtils.getToken();
        params.put("tokenId", token);
        params.put("goodsManageIdArray", goodsManageIdArray);
        okPostRequest(goodsManageIdArray);
    }

    /**
     * Asks the server for the confirmed order prices and freight. It sends the token, the goods
     * JSON and, when an address is set, that address's id.
     */
    public void okPostRequest(String goodsManageIdArrays) {
        HttpParams params = new HttpParams();
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        params.put("goodsManageIdArray", goodsManageIdArrays);
        if (addAddress != null) {
            params.put("addressId", addAddress.getId());
        }

        OkGo.<String>post(BaseContent.baseUrl + "verify/bgVipOrder/getConfirmOrderFreight.htm")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Logger.e("购买上皮", response.message());
                        Logger.e("购买上皮", response.body());
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A body without a data key throws JSONException, which is only
                            // printed. Otherwise the parsed bean replaces the cart and, if it is
                            // not null, reView(2) redraws.
                            shoppingCarCommitBean = gson.fromJson(jsonObject.get("data").toString(), ShoppingCarCommitBean.class);
                            if (shoppingCarCommitBean != null) {
                                reView(2);
                                Log.e("购买商品", shoppingCarCommitBean.toString());

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Without an address, only a toast is shown. Otherwise it sends every row's id and count, the
     * address, the token and optional points, shows a loading dialog during the call, and on
     * success opens the payment screen that matches buyType.
     */
    private void pay() {

        if (addAddress == null) {
            ToastUtils.makeText(mContext, "请选择地址");
        } else {
            idList = new ArrayList<>();
            for (int i = 0; i < listBeans.size(); i++) {
                GoodsManageIdArray goodsManageIdArray = new GoodsManageIdArray();
                goodsManageIdArray.setGoodsManageId(listBeans.get(i).getId());
                goodsManageIdArray.setGoodsNum(listBeans.get(i).getGoodsNum());
                idList.add(goodsManageIdArray);
            }

            Gson gson = new Gson();
            final String goodsManageIdArray = gson.toJson(idList);
            HttpParams params = new HttpParams();

            // payPoint is sent only when the box is ticked and the field holds a positive number.
            // Text that is not an integer, or too large for one, is refused with a toast.
            if (car_commit_goods_jifen.isChecked()) {

                if (car_commit_goods_jifennum.getText().toString().trim().length() > 0) {
                    int payPoint;
                    try {
                        payPoint = Integer.valueOf(car_commit_goods_jifennum.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        ToastUtils.makeText(mContext, "请输入正确的积分数量");
                        return;
                    }
                    if (payPoint > 0) {
                        params.put("payPoint", payPoint);
                    }
                }
            }

            // addAddress is non-null on this branch, so every order request carries addressId.
            params.put("addressId", addAddress.getId());
            String token = SPUtils.getToken();
            params.put("tokenId", token);
            params.put("vipOrderGoods", goodsManageIdArray);
            OkGo.<String>post(BaseContent.baseUrl + "verify/bgVipOrder/saveBgVipOrder.htm")
                    .params(params)
                    .execute(new StringCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            showLoadingDialog();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The dialog opened in onStart is closed here on error as well as in
                            // onSuccess; onFinish does not close it.
                            closeLoadingDialog();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            closeLoadingDialog();
                            Logger.e("购买上皮", response.message());
                            Gson gson = new Gson();
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // Only code "success" opens a payment screen; any other code shows
                                // the server message and keeps this screen open.
                                if (jsonObject.getString("code").equals("success")) {
                                    OrderSuccessBean orderSuccessBean = gson.fromJson(String.valueOf(jsonObject.getJSONObject("data")), OrderSuccessBean.class);
                                    int orderId = orderSuccessBean.getOrderId();
                                    // buyType "online" goes to GoodsOrderPayActivity with the
                                    // amount to pay; any other value goes to ChoisePayActivity
                                    // with only the order id.
                                    if (orderSuccessBean.getBuyType().equals("online")) {
                                        GoodsOrderPayActivity.create(mContext, orderSuccessBean.getPayMoney(), 0, 0, orderId);
                                    } else {
                                        ChoisePayActivity.create(mContext, orderId);
                                    }
                                    // Finishing removes the confirmation screen, so going back
                                    // from payment does not return to it.
                                    finish();
                                } else {
                                    ToastUtils.makeText(mContext, jsonObject.getString("message"));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }

    }

}
