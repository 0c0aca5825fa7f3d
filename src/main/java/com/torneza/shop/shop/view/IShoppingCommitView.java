/*
 * Receives ShoppingCommitPresenter's results. buyShop is called with no data once the order has
 * been saved.
 */
package com.torneza.shop.shop.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ShoppingCarCommitBean;

public interface IShoppingCommitView extends BaseView {
    void updateFreight(BaseModel<ShoppingCarCommitBean> shoppingCarCommitBeanBaseModel);

    void shoppingInfo();

    void buyShop();

}
