/*
 * Binds each payment-method row: the type, account name and account number text, a check box whose
 * background follows item.isCheck(), and child-click registration for the box and the copy control
 * so the owning list's item-child click listener receives those taps.
 */
package com.torneza.shop.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.GetPayType;

public class ChoisePayAdapter extends BaseQuickAdapter<GetPayType.ListDataBean, BaseViewHolder> {

    public ChoisePayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPayType.ListDataBean item) {
        helper.setText(R.id.choise_pay_type, item.getTypeName());
        helper.setText(R.id.choise_pay_name, item.getAccountName());
        helper.setText(R.id.choise_pay_num, item.getAccount());
        // Only registration happens here; what a tap does lives with whoever sets the item-child
        // click listener.
        helper.addOnClickListener(R.id.check_box)
                .addOnClickListener(R.id.choise_pay_copy_num);
        // Both branches set the image, so a recycled row never keeps the previous item's check
        // look.
        if (item.isCheck()) {
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.shoppingcar_check_true);
        } else {
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.shoppingcar_check_false);
        }
    }
}
