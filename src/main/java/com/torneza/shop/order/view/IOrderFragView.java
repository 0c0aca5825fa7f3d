/*
 * Callbacks for an order-list screen: loadData receives a page of orders, and each of the other
 * five methods signals, with no data, that one order action finished.
 */
package com.torneza.shop.order.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ShoppingOrderListBean;

public interface IOrderFragView extends BaseView {
    void loadData(BaseModel<ShoppingOrderListBean> model);

    void cancleOrder();

    void makePay();

    void withdrawOrder();

    void returnMoney();

    void getGoods();
}
