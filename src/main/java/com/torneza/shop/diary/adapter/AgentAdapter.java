/*
 * Binds each agent list entry into one row of the given layout by filling four text views from the
 * entry's getters; BaseQuickAdapter calls convert for every row it shows.
 */
package com.torneza.shop.diary.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.AgentBean;

@SuppressWarnings("all")
public class AgentAdapter extends BaseQuickAdapter<AgentBean.ListDataBean,BaseViewHolder> {
    private Context context;

    public AgentAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, AgentBean.ListDataBean item) {
        helper.setText(R.id.name,item.getShowName());
        // The monthly reward follows a fixed label and is added as returned, with no number
        // formatting.
        helper.setText(R.id.content,"本月奖励"+item.getMoneyIn());
        helper.setText(R.id.type,item.getVipGradeMc());
        helper.setText(R.id.time,item.getCreatedTime());
    }
}
