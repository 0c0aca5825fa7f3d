/*
 * Fills one list row with a single order-goods item. It shows the small picture through
 * GlideImageUtils with the context passed in, the goods name, a size line, the VIP price after a ￥
 * sign and the quantity after an x. The num view is hidden on every row.
 */
package com.torneza.shop.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.BgVipOrderGoodsVoBean;
import com.torneza.shop.glide.GlideImageUtils;

public class ShoppingOrderInfoAdapter extends BaseQuickAdapter<BgVipOrderGoodsVoBean, BaseViewHolder> {
    private Context context;

    public ShoppingOrderInfoAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BgVipOrderGoodsVoBean item) {
        GlideImageUtils.Display(context,item.getSmallPic(),(ImageView)helper.getView(R.id.shopping_order_pic));
        helper.setText(R.id.shopping_order_name,item.getGoodsName());

        StringBuffer size=new StringBuffer();
        // Weight is appended only when it is not 0.0, and origin only when it is non-null. The two
        // parts are joined with no separator, so weight 1.5 and origin A give "重量：1.5产地：A". If
        // neither applies, the text is empty.
        if (item.getWeight()!=0.0){
            size.append("重量："+item.getWeight());
        }
        if (item.getOrigin()!=null){
            size.append("产地："+item.getOrigin());
        }
        helper.setText(R.id.shopping_order_size,size.toString());
        helper.setText(R.id.shopping_order_price,"￥"+item.getVipPrice());
        helper.setText(R.id.shopping_order_number,"x"+item.getGoodsNum());

        helper.getView(R.id.num).setVisibility(View.GONE);
    }
}
