/*
 * Callbacks for the payment-account list: one receives the loaded list model, the other the id of
 * an account just deleted.
 */
package com.torneza.shop.setting.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.MyPayBean;

public interface IMypayView extends BaseView {
    void getMyPay(BaseModel<MyPayBean> myPayList);

    void delect(Object payId);
}
