/*
 * Single-callback view contract that receives a ReturnMoneyListBaean wrapped in BaseModel.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ReturnMoneyListBaean;

public interface IReturnMoneyView extends BaseView {
    void getReturnMoneyList(BaseModel<ReturnMoneyListBaean> model);
}
