/*
 * Binds each returned goods row into the order-item layout: the picture through GlideImageUtils,
 * then name, price and quantity, with the num view hidden.
 */
package com.torneza.shop.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.ReturnGoodsBean;
import com.torneza.shop.glide.GlideImageUtils;

public class ReturnGoodsAdapter extends BaseQuickAdapter<ReturnGoodsBean.GoodsBean, BaseViewHolder> {

    /**
     * Context handed to the image loader for each row.
     */
    private Context context;

    public ReturnGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnGoodsBean.GoodsBean item) {
        GlideImageUtils.Display(context, item.getSmallPic(), (ImageView) helper.getView(R.id.shopping_order_pic));
        helper.setText(R.id.shopping_order_name, item.getGoodsName());
        // The price is concatenated as returned behind the yuan sign, with no number formatting
        // here.
        helper.setText(R.id.shopping_order_price, "￥" + item.getVipPrice());
        helper.setText(R.id.shopping_order_number, "x" + item.getGoodsNum());
        // Hidden for each row, since this layout also carries a num view that this list does not
        // use.
        helper.getView(R.id.num).setVisibility(View.GONE);
    }
}
