/*
 * Shows the title, content and creation time of each message in a list row.
 */
package com.torneza.shop.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean.ListDataBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.ListDataBean item) {
        helper.setText(R.id.item_message_title, item.getTitle());
        helper.setText(R.id.item_message_content, item.getContent());
        helper.setText(R.id.item_message_time, item.getCreatedTime());
    }
}
