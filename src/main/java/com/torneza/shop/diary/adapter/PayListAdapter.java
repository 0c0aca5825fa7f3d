/*
 * Shows paid orders as rows of receiver name, paid amount and payment time, with convert filling
 * each row from one list item.
 */
package com.torneza.shop.diary.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.PayList;

@SuppressWarnings("all")
public class PayListAdapter extends BaseQuickAdapter<PayList.ListDataBean,BaseViewHolder> {
    private Context context;
    public PayListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, PayList.ListDataBean item) {
        helper.setText(R.id.sendgoods_tv_name,item.getReceiverName());
        // Joining with an empty string makes the amount a String, so the CharSequence form of
        // setText is used whatever numeric type it has.
        helper.setText(R.id.sendgoods_tv_money,""+item.getPayMoney());
        helper.setText(R.id.sendgoods_tv_paytime,item.getPayTime());
    }
}
