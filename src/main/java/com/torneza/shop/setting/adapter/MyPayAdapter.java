/*
 * Binds each saved payment account from a MyPayBean list into one row of the layout given to the
 * constructor. It fills three text views and marks the delete view as a child click target.
 */
package com.torneza.shop.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.MyPayBean;

public class MyPayAdapter extends BaseQuickAdapter<MyPayBean.ListDataBean, BaseViewHolder> {

    public MyPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPayBean.ListDataBean item) {
        helper.setText(R.id.type_name, item.getTypeName());
        helper.setText(R.id.type_username, item.getRealName());
        helper.setText(R.id.type_count, item.getAccount());
        // Registering the click lets the adapter's item-child click listener receive taps on this
        // row's delete view; the screen that owns the adapter sets that listener.
        helper.addOnClickListener(R.id.type_delect);

    }
}
