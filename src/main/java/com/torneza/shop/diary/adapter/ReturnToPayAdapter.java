/*
 * Lists payment accounts to choose from, with each row showing the type, the holder's name and the
 * account number, plus a check box whose image follows the entry's checked flag. Taps on the check
 * box and the copy button go to the adapter's child-click listener rather than being handled here.
 */
package com.torneza.shop.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.ReturnToPayBean;

@SuppressWarnings("all")
public class ReturnToPayAdapter extends BaseQuickAdapter<ReturnToPayBean.ListDataBean,BaseViewHolder> {

    public ReturnToPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnToPayBean.ListDataBean item) {
        helper.setText(R.id.choise_pay_type,item.getTypeName());//支付方式
        helper.setText(R.id.choise_pay_name,item.getAccountName());//姓名
        helper.setText(R.id.choise_pay_num,item.getAccount());//账号
        helper.addOnClickListener(R.id.check_box)
                .addOnClickListener(R.id.choise_pay_copy_num);
        // Both branches set the image, so a recycled row never keeps the previous entry's check
        // state.
        if(item.isCheck()){
            //选中
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.shoppingcar_check_true);

        }else{
            //未选中
            helper.getView(R.id.check_box).setBackgroundResource(R.mipmap.shoppingcar_check_false);
        }
    }
}
