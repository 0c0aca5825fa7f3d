/*
 * View contract receiving a ReturnChoicePay and a ShoppingOrderInfo, each wrapped in BaseModel,
 * plus a commit callback without data.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ReturnChoicePay;
import com.torneza.shop.bean.ShoppingOrderInfo;

public interface IReturnMoneyChoiceView extends BaseView {

    void getPayType(BaseModel<ReturnChoicePay> model);

    void commit();
    void getOrderInfo(BaseModel<ShoppingOrderInfo> model);
}
