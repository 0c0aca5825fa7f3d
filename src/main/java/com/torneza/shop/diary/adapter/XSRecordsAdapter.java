/*
 * Fills the sales-record row ids with each entry's goods name and payment time, and puts a
 * labelled quantity in the slot that SalesRecordsAdapter uses for price.
 */
package com.torneza.shop.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.XSRecordsBean;

@SuppressWarnings("all")
public class XSRecordsAdapter extends BaseQuickAdapter<XSRecordsBean.ListDataBean,BaseViewHolder> {
    public XSRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, XSRecordsBean.ListDataBean item) {
        helper.setText(R.id.sales_records_name,item.getGoodsName());
        helper.setText(R.id.sales_records_time,item.getPayTime());
        // The quantity follows a fixed label and is not formatted as money.
        helper.setText(R.id.sales_records_price,"数量："+item.getGoodsNum());
    }
}
