/*
 * Binds each BgGoodsSpecList entry to one list row, writing its specName and specContent into the
 * two text views of the layout passed to the constructor.
 */
package com.torneza.shop.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torneza.shop.R;
import com.torneza.shop.bean.BgGoodsSpecList;

public class GoodsSpecificationsAdapter extends BaseQuickAdapter<BgGoodsSpecList, BaseViewHolder> {

    public GoodsSpecificationsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgGoodsSpecList item) {
        helper.setText(R.id.goods_specifications_name, item.specName);
        helper.setText(R.id.goods_specifications_test, item.specContent);
    }
}
