/*
 * Receives ShopPresenter's results: the shop information from getShopInfo, and the order built by
 * buyShop, which arrives at shopBuy.
 */
package com.torneza.shop.shop.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ShopInfo;
import com.torneza.shop.bean.ShoppingCarCommitBean;

public interface IShopInfoVIew extends BaseView {
    void getShopInfo(BaseModel<ShopInfo> shopInfo);

    void shopBuy(BaseModel<ShoppingCarCommitBean> shoppingCarCommitBeanBaseModel);
}
