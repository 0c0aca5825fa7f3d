/*
 * Shows one shop order's details and lets the user act on it according to the order's state. When
 * the screen opens, create passes the order id as an intent extra. initData reads that id and
 * wires the goods list with a totals footer. onResume asks the presenter for the order each time
 * the screen returns to the front. The getOrderInfo callback fills the list and footer, then
 * setData picks the status texts and button actions from the order-state code. Each action shows a
 * confirm dialog, sends the token and order id to the presenter, and the matching success callback
 * shows a toast and closes the screen.
 */
package com.torneza.shop.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.torneza.shop.R;
import com.torneza.shop.base.BaseActivity;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.BgVipOrderGoodsVoBean;
import com.torneza.shop.bean.ShoppingOrderInfo;
import com.torneza.shop.order.adapter.ShoppingOrderInfoAdapter;
import com.torneza.shop.order.presenter.OrderInfoPresenter;
import com.torneza.shop.order.view.IOrderInfoView;
import com.torneza.shop.shop.activity.GoodsOrderPayActivity;
import com.torneza.shop.utils.DialogUtils;
import com.torneza.shop.utils.SPUtils;
import com.torneza.shop.utils.ToastUtils;
import com.torneza.shop.widget.Header;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Works as the view half of OrderInfoPresenter. The presenter answers through the IOrderInfoView
 * callbacks at the bottom of the class.
 */
public class OrderInfoActivity extends BaseActivity<OrderInfoPresenter> implements IOrderInfoView {


    @BindView(R.id.header)
    Header header;


    @BindView(R.id.shopping_order_info_type)
    TextView shopping_order_info_type;

    @BindView(R.id.shopping_order_info_type_text)
    TextView shopping_order_info_type_text;


    @BindView(R.id.shopping_order_info_price)
    TextView shopping_order_info_price;


    @BindView(R.id.shopping_order_info_icon)

    ImageView shopping_order_info_icon;

    @BindView(R.id.address_name)
    TextView address_name;

    @BindView(R.id.address_mobile)
    TextView address_mobile;

    @BindView(R.id.address_defilt)
    TextView address_defilt;

    @BindView(R.id.address_info)
    TextView address_info;

    @BindView(R.id.shopping_order_info_goods)
    RecyclerView shopping_order_info_goods;

    @BindView(R.id.shopping_order_info_ordernum)
    TextView shopping_order_info_ordernum;

    @BindView(R.id.shopping_order_info_time)
    TextView shopping_order_info_time;


    @BindView(R.id.shopping_order_info_yunfei)
    TextView shopping_order_info_yunfei;


    @BindView(R.id.shopping_order_info_point)
    TextView shopping_order_info_point;

    @BindView(R.id.shopping_order_action2)

    TextView shopping_order_action2;

    @BindView(R.id.shopping_order_action3)
    TextView shopping_order_action3;

    @BindView(R.id.ly_jifen)
    RelativeLayout ly_jifen;

    /**
     * Footer rows and the shared goods list that getOrderInfo appends to and hands to the adapter.
     */
    private ShoppingOrderInfoAdapter adapter;
    private List<BgVipOrderGoodsVoBean> list;
    View footerView;
    private TextView car_commit_goods_num;     //总数
    private TextView car_commit_goods_price;
    /**
     * Holds the order id from the intent. It is sent by onResume and by the return request.
     */
    private int id;
    /**
     * Set only by getOrderInfo. The button listeners read it when clicked, so they act on the
     * latest loaded order.
     */
    private ShoppingOrderInfo shoppingOrderInfo;

    /**
     * Starts this screen with the order id stored under the "orderId" extra. initData reads that
     * key back.
     */
    public static void create(Context context, int orderId) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_order_info;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Sets the fixed header title, which reads "order details".
        header.getTitle().setText("订单详情");

        list = new ArrayList<>();
        id = getIntent().getIntExtra("id", id);

        // Lays the header out below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBar(R.id.header).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.black).init();

        adapter = new ShoppingOrderInfoAdapter(R.layout.layout_shopping_order_info, mContext);
        shopping_order_info_goods.setLayoutManager(new LinearLayoutManager(mContext));
        // The footer is inflated with no parent, and its two total fields are kept in fields so
        // getOrderInfo can fill them later.
        footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_shopping_order_info_foot, null);
        car_commit_goods_num = (TextView) footerView.findViewById(R.id.car_commit_goods_num);
        car_commit_goods_price = (TextView) footerView.findViewById(R.id.car_commit_goods_price);

        // The footer is attached before the adapter is set on the RecyclerView, so it shows from
        // the first layout.
        adapter.addFooterView(footerView);
        shopping_order_info_goods.setAdapter(adapter);
        // This read sets the id that onResume sends. If the intent has no "orderId" extra, id
        // becomes -1.
        id = getIntent().getIntExtra("orderId", -1);


    }

    @Override
    protected void onResume() {
        // The order is fetched on every resume, not only once, so returning from the pay screen
        // shows the current state.
        super.onResume();

        Map<String, Object> params = new HashMap<>();

        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        params.put("id", id);


        mPresenter.getOrderInfo(params);

        // getOrderInfo only appends, so clearing here keeps the goods list from growing on each
        // resume.
        list.clear();
        adapter.setNewData(list);
    }

    @Override
    public void getOrderInfo(BaseModel<ShoppingOrderInfo> model) {
        // The reply's data is dereferenced directly, so this method expects a non-null order with
        // a goods list.
        shoppingOrderInfo = model.getData();
        list.addAll(shoppingOrderInfo.getBgVipOrderGoodsVo());
        adapter.setNewData(list);


        // Adds up the goods quantities, not the number of rows. For example, two rows with
        // goodsNum 2 and 3 give "共计5件商品：".
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count += list.get(i).getGoodsNum();
        }
        car_commit_goods_num.setText("共计" + count + "件商品：");
        // The footer shows sumMoney, while setData shows payMoney in the header area.
        car_commit_goods_price.setText("￥" + shoppingOrderInfo.getSumMoney());
        setData();
    }

    /**
     * The order-state string picks the status text, which buttons are visible and what they do. A
     * code with no case leaves those views as they were. The amounts, address and points below are
     * set for every state.
     */
    private void setData() {
        switch (shoppingOrderInfo.getOrderState()) {

            // State "00" is awaiting payment. Button 2 goes to payment and button 3 cancels the
            // order.
            case "00":
                shopping_order_info_type.setText("等待支付");
                shopping_order_info_type_text.setText("请在15分钟内完成付款，逾期订单会自动关闭");
                shopping_order_action2.setText("去支付");

                shopping_order_action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // buyType "offline" opens ChoisePayActivity. Any other value opens
                        // GoodsOrderPayActivity with payMoney, zeros for the two middle arguments,
                        // and the order id.
                        if (shoppingOrderInfo.getBuyType().equals("offline")) {
                            //线下支付
                            ChoisePayActivity.create(mContext, shoppingOrderInfo.getId());
                        } else {
                            //线上支付
                            GoodsOrderPayActivity.create(mContext, shoppingOrderInfo.getPayMoney(), 0, 0, shoppingOrderInfo.getId());
                        }
                    }
                });


                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel(shoppingOrderInfo.getId());
                    }
                });


                break;
            // State "01" is awaiting merchant confirmation. Button 2 is shown as a withdraw action
            // and button 3 still cancels.
            case "01":
                shopping_order_info_type.setText("等待商家确认");
                shopping_order_info_type_text.setText("我们将尽快为您安排出货，请耐心等待！");
                shopping_order_action2.setVisibility(View.VISIBLE);
                shopping_order_action2.setText("撤回订单");
                shopping_order_action2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myWithdrawOrder(shoppingOrderInfo.getId());
                    }
                });
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancel(shoppingOrderInfo.getId());
                    }
                });
                break;
            // State "02" is awaiting shipment. Both buttons are hidden, so the empty listener on
            // button 3 cannot be reached.
            case "02":
                shopping_order_info_type.setText("等待商家发货");
                shopping_order_info_type_text.setText("请保持手机畅通,签收前请确保商品完好");
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                shopping_order_action3.setText("确认收货");
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            // State "03" is shipped. Only button 3 is shown, and it confirms receipt through the
            // getGoods dialog.
            case "03":
                shopping_order_info_type.setText("商家已发货");
                shopping_order_info_type_text.setText("请保持手机畅通,签收前请确保商品完好");
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.VISIBLE);

                shopping_order_action3.setText("确认收货");
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getGoods(shoppingOrderInfo.getId());
                    }
                });

                break;

            // State "05" is received. Both buttons are hidden, so the return listener on button 3
            // is attached but not reachable from this layout.
            case "05":
                shopping_order_info_type.setText("已收货");
                shopping_order_info_type_text.setText("已收货");
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getReturnMoney(shoppingOrderInfo);

                    }
                });
                break;

            case "08":
                shopping_order_info_type.setText("已退货");
                shopping_order_info_type_text.setText("已退货");
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                shopping_order_action3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;

            // State "06" is cancelled. The status icon is hidden but keeps its space, and no
            // button listeners are set.
            case "06":
                shopping_order_info_type.setText("订单已取消");
                shopping_order_info_type_text.setText("感谢支持，请您对本次订单做出评价");
                shopping_order_info_icon.setVisibility(View.INVISIBLE);
                shopping_order_action2.setVisibility(View.GONE);
                shopping_order_action3.setVisibility(View.GONE);
                break;


        }
        shopping_order_info_price.setText("总金额：￥" + shoppingOrderInfo.getPayMoney());
        shopping_order_info_ordernum.setText(shoppingOrderInfo.getOrderCode());
        shopping_order_info_time.setText(shoppingOrderInfo.getCreatedTime());
        // Appending "" turns the freight value into text for setText.
        shopping_order_info_yunfei.setText(shoppingOrderInfo.getFreight() + "");

        address_name.setText(shoppingOrderInfo.getAddress().getReceiverName());
        address_mobile.setText(shoppingOrderInfo.getAddress().getReceiverMobile());
        // The address parts are joined with no separators. For example, province A, city B, area C
        // and street D show as "ABCD".
        address_info.setText(shoppingOrderInfo.getAddress().getProvince() + shoppingOrderInfo.getAddress().getCity() + shoppingOrderInfo.getAddress().getArea() + shoppingOrderInfo.getAddress().getReceiverAddress());

        // The points row is hidden when no points were used. Otherwise it shows the point count.
        if (shoppingOrderInfo.getSumUsePoint() == 0) {
            ly_jifen.setVisibility(View.GONE);
        } else {
            ly_jifen.setVisibility(View.VISIBLE);
            shopping_order_info_point.setText("" + shoppingOrderInfo.getSumUsePoint());
        }

    }


    /*
     *  订单撤回
     * */
    private void myWithdrawOrder(int id) {
        // Sends the withdraw request for the order. On success the presenter calls withdrawOrder,
        // which closes the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", id);
        String tokenId = SPUtils.getToken();
        params.put("tokenId", tokenId);
        mPresenter.withdrawOrder(params);
    }

    /*
     *  确认收货
     * */

    private void getGoods(int orderId) {
        // The request is sent only from the confirm button, and cancelling just closes the dialog.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "请仔细核对订单信息，如信息有误请点击“取消”按钮！以免造成您的资产损失！", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Runs only after the user confirms. The orderId captured from the caller is sent
                // with the saved token.
                Map<String, Object> params = new HashMap<>();

                String token = SPUtils.getToken();
                params.put("tokenId", token);
                params.put("orderId", orderId);

                mPresenter.getGoods(params);
                DialogUtils.dissmissDialog();
            }
        }, false);

    }


    //申请退货
    private void getReturnMoney(ShoppingOrderInfo shoppingOrderInfo) {


        // The dialog text includes the refund amount taken from payMoney of the passed order.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "本次退款金额" + shoppingOrderInfo.getPayMoney() + "，退款后您的代理资质会被降权，确认申请退款吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                DialogUtils.dissmissDialog();

            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> params = new HashMap<>();

                String token = SPUtils.getToken();
                params.put("tokenId", token);
                // The order id sent here is the activity's id field from the intent, not a value
                // read from the passed order.
                params.put("orderId", id);

                mPresenter.returnMoney(params);
                DialogUtils.dissmissDialog();
            }
        }, false);


    }


    /*
     *  取消订单
     * */
    private void cancel(int id) {


        // Asks for confirmation before cancelling. Only the confirm button sends the cancel
        // request.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认取消订单吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();

            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured id parameter becomes "orderId" in the cancel request.
                Map<String, Object> params = new HashMap<>();
                params.put("orderId", id);
                String tokenId = SPUtils.getToken();
                params.put("tokenId", tokenId);
                mPresenter.cancle(params);
                DialogUtils.dissmissDialog();

            }
        }, false);
    }

    /**
     * Each success callback shows a short toast and then finishes the activity, so the user
     * returns to the previous screen.
     */
    @Override
    public void cancle() {
        ToastUtils.makeText(mContext, "取消成功");

        finish();
    }

    //撤回
    @Override
    public void withdrawOrder() {
        ToastUtils.makeText(mContext, "撤销成功");
        finish();
    }

    //支付
    @Override
    public void makePay() {
        ToastUtils.makeText(mContext, "成功");
        finish();
    }

    //申请退货
    @Override
    public void returnMoney() {
        ToastUtils.makeText(mContext, "退货申请已提交");
        finish();
    }

    //确认收货
    @Override
    public void getGoods() {
        // Closes the screen after receipt is confirmed, so the order state is not shown again
        // here.
        ToastUtils.makeText(mContext, "成功");
        finish();
    }
}
