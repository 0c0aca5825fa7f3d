/*
 * Callbacks for a single-order screen: getOrderInfo carries the order details, and the other five
 * take no arguments and only signal that an action finished.
 */
package com.torneza.shop.order.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ShoppingOrderInfo;

public interface IOrderInfoView extends BaseView {
    void getOrderInfo(BaseModel<ShoppingOrderInfo> model);

    void cancle();

    void withdrawOrder();

    void makePay();

    void returnMoney();

    void getGoods();
}
