/*
 * Binds order-list rows with two layouts chosen by each item's type: type 1 shows one product in
 * detail and type 2 shows a horizontal strip of product pictures. For each row convert first fills
 * the shared header, setting the order number and state label and choosing which of three action
 * buttons appear from the order state code, and for code "05" also from the second state number.
 * It then fills the goods area by view type. The buttons are only registered as child clicks, so
 * the list's owner receives their taps while the labels set here decide what each one shows.
 */
package com.torneza.shop.order.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.BgVipOrderGoodsVoBean;
import com.torneza.shop.bean.ShoppingOrderListBean;
import com.torneza.shop.glide.GlideImageUtils;

import java.util.List;

public class ShoppingOrderAdapter extends BaseMultiItemQuickAdapter<ShoppingOrderListBean.ListBean, BaseViewHolder> {

    /**
     * Context for the image loader and for the nested strip's layout manager.
     */
    private Context context;

    /**
     * The data goes to the multi-item base, which picks each row's layout from the type value the
     * item itself carries.
     */
    public ShoppingOrderAdapter(List<ShoppingOrderListBean.ListBean> data, Context context) {
        super(data);
        this.context = context;
        // Types 1 and 2 are the only ones the switch in convert fills goods for.
        addItemType(1, R.layout.item_shopping_order_one);
        addItemType(2, R.layout.item_shopping_order_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingOrderListBean.ListBean item) {
        //设置订单状态
        setHeadState(helper, item);
        //按商品数量设置商品信息
        switch (helper.getItemViewType()) {
            // Type 1 fills a single product in detail; type 2 fills the picture strip.
            case 1:
                setOneGoods(helper, item);
                break;
            case 2:
                setMoreGoods(helper, item);
                break;
            // Any other type gets only the header filled.
            default:
                break;
        }
    }

    /**
     * 设置多件商品
     *
     * @param helper
     * @param item
     */
    private void setMoreGoods(BaseViewHolder helper, ShoppingOrderListBean.ListBean item) {
        // The count here is the order-level goods number, whereas the one-product layout uses that
        // product's own quantity.
        helper.setText(R.id.car_commit_goods_num, "共" + item.getGoodsNum() + "件商品   小计:");
        helper.setText(R.id.car_commit_goods_price, "￥" + item.getPayMoney());
        // Each bind gives the recycled RecyclerView a fresh horizontal layout manager and inner
        // adapter, replacing whatever an earlier row set.
        RecyclerView recyclerView = helper.getView(R.id.shopping_order_goods);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<BgVipOrderGoodsVoBean> list = item.getBgVipOrderGoodsVo();
        ShopOrderItemAdapter shopOrderItemAdapter = new ShopOrderItemAdapter(R.layout.item_shopping_order_img, context);
        recyclerView.setAdapter(shopOrderItemAdapter);
        // The whole product list of the order goes into the strip; each cell shows only a picture.
        shopOrderItemAdapter.setNewData(list);

    }

    /**
     * 设置一个商品
     *
     * @param helper
     * @param item
     */
    private void setOneGoods(BaseViewHolder helper, ShoppingOrderListBean.ListBean item) {
        // The size check keeps get(0) from failing; with no products nothing in the goods area is
        // set.
        if (item.getBgVipOrderGoodsVo().size() > 0) {
            BgVipOrderGoodsVoBean bgVipOrderGoodsVoBean = item.getBgVipOrderGoodsVo().get(0);
            GlideImageUtils.Display(context, bgVipOrderGoodsVoBean.getSmallPic(), (ImageView) helper.getView(R.id.shopping_order_pic));
            helper.setText(R.id.shopping_order_name, bgVipOrderGoodsVoBean.getGoodsName());
            // The size line joins weight and origin with no separator, e.g. weight 2 and origin A
            // gives "重量：2产地：A"; a zero weight or null origin drops that part, and both missing
            // leave the line empty.
            StringBuffer size = new StringBuffer();
            if(bgVipOrderGoodsVoBean.getWeight() != 0){
                size.append("重量：").append(bgVipOrderGoodsVoBean.getWeight());
            }
            if (bgVipOrderGoodsVoBean.getOrigin() != null){
                size.append("产地：").append(bgVipOrderGoodsVoBean.getOrigin());
            }
            helper.setText(R.id.shopping_order_size, size.toString());
            helper.setText(R.id.shopping_order_price, "￥" + bgVipOrderGoodsVoBean.getVipPrice());
            helper.setText(R.id.shopping_order_number, "x" + bgVipOrderGoodsVoBean.getGoodsNum());
            // The count is this single product's quantity, e.g. 3 units gives "共3件商品   小计:", while
            // the subtotal beside it is the order's pay money.
            helper.setText(R.id.car_commit_goods_num, "共" + bgVipOrderGoodsVoBean.getGoodsNum() + "件商品   小计:");
            helper.setText(R.id.car_commit_goods_price, "￥" + item.getPayMoney());
        }
    }

    /**
     * 设置订单头部状态信息
     *
     * @param helper
     * @param item
     */
    private void setHeadState(BaseViewHolder helper, ShoppingOrderListBean.ListBean item) {
        // The header fill runs for both view types.
        helper.setText(R.id.shopping_order_ordernum, "订单编号：" + item.getOrderCode());
        TextView orderType = helper.getView(R.id.shopping_order_type);
        // Slot one is hidden in every state handled below; only slots two and three ever carry an
        // action.
        TextView action_one = helper.getView(R.id.shopping_order_action1);
        TextView action_two = helper.getView(R.id.shopping_order_action2);
        TextView action_three = helper.getView(R.id.shopping_order_action3);
        LinearLayout ly_action = helper.getView(R.id.shopping_order_layaction);
        // All three buttons are registered on each bind; a hidden one cannot be tapped.
        helper.addOnClickListener(R.id.shopping_order_action1)
                .addOnClickListener(R.id.shopping_order_action2)
                .addOnClickListener(R.id.shopping_order_action3);
        // An empty or null state skips the switch, leaving the label and button visibility as they
        // were.
        if (!TextUtils.isEmpty(item.getOrderState())) {
            switch (item.getOrderState()) {
                // Code "00" puts the pay button in slot two and cancel-order in slot three.
                case "00":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.VISIBLE);
                    //显示支付按钮
                    action_one.setVisibility(View.GONE);
                    // Shown again here: a recycled view may come from a row whose state hid them.
                    action_two.setVisibility(View.VISIBLE);
                    action_three.setVisibility(View.VISIBLE);
                    action_two.setText("去支付");
                    action_three.setText("取消订单");
                    break;
                // Code "01" shows only slot three, labelled withdraw order.
                case "01":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.VISIBLE);
                    action_one.setVisibility(View.GONE);
                    action_two.setVisibility(View.GONE);
                    //撤回订单
                    action_three.setVisibility(View.VISIBLE);
                    action_three.setText("撤回订单");
                    break;
                // Code "02" shows the state label with the action row visible but all three
                // buttons hidden.
                case "02":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.VISIBLE);
                    action_two.setVisibility(View.GONE);
                    action_one.setVisibility(View.GONE);
                    action_three.setVisibility(View.GONE);
                    break;
                // Code "03" puts view logistics in slot two and confirm receipt in slot three.
                case "03":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.VISIBLE);
                    action_one.setVisibility(View.GONE);
                    action_two.setVisibility(View.VISIBLE);
                    action_three.setVisibility(View.VISIBLE);
                    action_three.setText("确认收货");
                    action_two.setText("查看物流");
                    break;
                // Code "05" branches again on getSecondState: -2 offers apply for return, 0 and 3
                // offer view logistics, 1 offers view logistics plus return handling, 2 offers
                // return handling alone, and -1 or any other value shows no buttons.
                case "05":
                    switch (item.getSecondState()) {
                        case -2:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            action_two.setVisibility(View.GONE);
                            action_three.setVisibility(View.VISIBLE);
                            action_three.setText("申请退货");
                            break;
                        case -1:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            action_two.setVisibility(View.GONE);
                            action_three.setVisibility(View.GONE);
                            break;
                        case 0:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            action_three.setVisibility(View.GONE);
                            action_two.setVisibility(View.VISIBLE);
                            action_two.setText("查看物流");
                            break;
                        case 1:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            //显示退货处理按钮
                            action_one.setVisibility(View.GONE);
                            action_two.setVisibility(View.VISIBLE);
                            action_three.setVisibility(View.VISIBLE);
                            action_three.setText("退货处理");
                            action_two.setText("查看物流");
                            break;
                        case 2:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            //显示退货处理按钮
                            action_two.setVisibility(View.GONE);
                            action_three.setVisibility(View.VISIBLE);
                            action_three.setText("退货处理");
                            break;
                        case 3:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            action_two.setVisibility(View.VISIBLE);
                            action_two.setText("查看物流");
                            action_three.setVisibility(View.GONE);
                            break;
                        default:
                            orderType.setText(item.getSecondStateMc());
                            ly_action.setVisibility(View.VISIBLE);
                            action_one.setVisibility(View.GONE);
                            action_two.setVisibility(View.GONE);
                            action_three.setVisibility(View.GONE);
                            break;
                    }
                    break;
                // Code "08" puts view logistics in slot three, not slot two as in "03", so the
                // same label can arrive from either button.
                case "08":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.VISIBLE);
                    action_one.setVisibility(View.GONE);
                    action_two.setVisibility(View.GONE);
                    action_three.setVisibility(View.VISIBLE);
                    action_three.setText("查看物流");
                    break;
                // Code "06" hides the whole action row and leaves the buttons alone; every case
                // that shows the row sets all three buttons itself, so nothing carries over.
                case "06":
                    orderType.setText(item.getSecondStateMc());
                    ly_action.setVisibility(View.GONE);
                    break;
                // Any other code sets neither the label nor the buttons.
                default:
                    break;

            }
        }
    }

    /**
     * 商品图片适配器
     */
    public class ShopOrderItemAdapter extends BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder> {

        /**
         * Context for loading each picture in the strip.
         */
        private Context context;

        public ShopOrderItemAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, BgVipOrderGoodsVoBean item) {
            // Each cell shows only the product's small picture, with no name, price or click
            // registration.
            GlideImageUtils.Display(context, item.getSmallPic(), (ImageView) helper.getView(R.id.shopping_order_imgs));
        }
    }
}
