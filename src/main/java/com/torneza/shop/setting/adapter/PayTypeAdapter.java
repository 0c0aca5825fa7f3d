/*
 * Shows each payment type as one row, writing the item's remark into the pay_type_name text view
 * of the layout passed to the constructor; the rows register no click targets of their own.
 */
package com.torneza.shop.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.PayTypeBean;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeBean.ListDataBean, BaseViewHolder> {
    public PayTypeAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, PayTypeBean.ListDataBean item) {
       helper.setText(R.id.pay_type_name,item.getRemark());
    }
}
