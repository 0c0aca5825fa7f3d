/*
 * Binds each HomeShopBean.ListBean row into the item layout passed to the constructor. The goods
 * name and VIP price go into text views, and the price view is set to an empty string. The small
 * picture is loaded through GlideImageUtils using the context stored at construction.
 */
package com.torneza.shop.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.HomeShopBean;
import com.torneza.shop.glide.GlideImageUtils;

public class HomeShopAdapter extends BaseQuickAdapter<HomeShopBean.ListBean,BaseViewHolder> {

    private Context context;

    public HomeShopAdapter(int layoutResId, Context ctx) {
        super(layoutResId);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopBean.ListBean item) {
        helper.setText(R.id.item_home_shop_name,item.getGoodsName());
        GlideImageUtils.Display(context,item.getSmallPic(), (ImageView) helper.getView(R.id.item_home_shop_img));
        helper.setText(R.id.item_home_shop_vipprice,""+item.getVipPrice());
        helper.setText(R.id.item_home_shop_price,"");
    }
}
