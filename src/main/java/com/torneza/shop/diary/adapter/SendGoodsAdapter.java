/*
 * Shows send-goods detail entries as rows of receiver name, paid amount and payment time, filled
 * in convert for each bound item.
 */
package com.torneza.shop.diary.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.SendGoodsBean;

@SuppressWarnings("all")
public class SendGoodsAdapter extends BaseQuickAdapter<SendGoodsBean.SendGoodsDetailBean,BaseViewHolder> {
    private Context context;

    public SendGoodsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SendGoodsBean.SendGoodsDetailBean item) {
        helper.setText(R.id.sendgoods_tv_name,item.getReceiverName());
        // The amount becomes text through toString, so getPayMoney must return a non-null object
        // or binding throws NullPointerException.
        helper.setText(R.id.sendgoods_tv_money,item.getPayMoney().toString());
        helper.setText(R.id.sendgoods_tv_paytime,item.getPayTime());
    }
}
