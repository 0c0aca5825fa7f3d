/*
 * Callbacks a pay-type screen receives: the list of available pay types, the order details, and a
 * signal with no data that a commit finished.
 */
package com.torneza.shop.order.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.GetPayType;
import com.torneza.shop.bean.ShoppingOrderInfo;

public interface IChosePayTypeView extends BaseView {
    void getPayType(BaseModel<GetPayType> model);

    void commit();

    void getOrderInfo(BaseModel<ShoppingOrderInfo> model);
}
