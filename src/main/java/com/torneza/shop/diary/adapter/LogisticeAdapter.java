/*
 * Renders each logistics entry as one MyOneLineView row that shows only the entry's name,
 * configured in convert for every bound row.
 */
package com.torneza.shop.diary.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.LogisticeBean;
import com.torneza.shop.widget.MyOneLineView;

@SuppressWarnings("all")
public class LogisticeAdapter extends BaseQuickAdapter<LogisticeBean.ListDataBean,BaseViewHolder> {
    public LogisticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticeBean.ListDataBean item) {
        MyOneLineView logisticeExpress=helper.getView(R.id.logistice_express);
        // The row is set up again on every bind because a recycled holder still carries the
        // previous entry's values.
        logisticeExpress.initMineNoicon(0,item.getName(),"",true);
    }
}
