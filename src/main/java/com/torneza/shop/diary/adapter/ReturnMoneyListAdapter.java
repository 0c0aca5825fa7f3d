/*
 * Lists refund entries, with each row showing a red status label, the receiver's name, the refund
 * amount after a currency sign and the creation time.
 */
package com.torneza.shop.diary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.ReturnMoneyListBaean;

@SuppressWarnings("all")
public class ReturnMoneyListAdapter extends BaseQuickAdapter<ReturnMoneyListBaean.ListDataBean,BaseViewHolder> {
    private Context context;
    public ReturnMoneyListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnMoneyListBaean.ListDataBean item) {
        TextView status= helper.getView(R.id.sendgoods_tv_mc);
        // Visibility and colour are set on every bind rather than taken from the layout, so each
        // row shows the status in red.
        status.setVisibility(View.VISIBLE);
        status.setTextColor(Color.RED);
        status.setText(item.getSecondStateMc());
        helper.setText(R.id.sendgoods_tv_name, item.getReceiverName());
        // The amount is joined after the currency sign as returned, without rounding.
        helper.setText(R.id.sendgoods_tv_money,"￥"+ item.getReturnMoney());
        helper.setText(R.id.sendgoods_tv_paytime, item.getCtime());
    }
}
