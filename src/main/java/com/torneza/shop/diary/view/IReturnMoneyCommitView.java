/*
 * View contract receiving a ReturnToPayBean and a ShoppingOrderInfo, each wrapped in BaseModel,
 * plus a commit callback that carries no data.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ReturnToPayBean;
import com.torneza.shop.bean.ShoppingOrderInfo;

public interface IReturnMoneyCommitView extends BaseView {
    void getPayType(BaseModel<ReturnToPayBean> model);
    void getOrderInfo(BaseModel<ShoppingOrderInfo> model);

    void commit();
}
