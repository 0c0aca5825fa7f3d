/*
 * Callbacks that GoodsOrderPayPresenter uses to deliver payment and cancellation results. The
 * payType argument echoes the value that the payment request was sent with.
 */
package com.torneza.shop.shop.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.GoodsPayResult;
import com.torneza.shop.bean.WXPayBean;

public interface IGoodsOrderPayView  extends BaseView  {
    void payBgVipOrder(String payType, BaseModel<GoodsPayResult> result);
    void payBgVipOrderWx(String payType,BaseModel<WXPayBean> result);
    void serviceOrderPay(String payType);
    void cancleBgVipOrder();
}
