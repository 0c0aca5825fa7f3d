/*
 * Binds each sales record into a row showing its remark, its creation time and its amount after a
 * currency sign, with convert filling each row.
 */
package com.torneza.shop.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.SalesRecordsBean;

@SuppressWarnings("all")
public class SalesRecordsAdapter extends BaseQuickAdapter<SalesRecordsBean.ListDataBean,BaseViewHolder> {
    public SalesRecordsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SalesRecordsBean.ListDataBean item) {
        // The remark text fills the row's name slot.
        helper.setText(R.id.sales_records_name,item.getRemark());
        helper.setText(R.id.sales_records_time,item.getCtime());
        helper.setText(R.id.sales_records_price,"￥"+item.getMoney());
    }
}
