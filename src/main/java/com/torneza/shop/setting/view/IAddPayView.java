/*
 * Callback for the add-payment screen, called once the server accepts a new payment method.
 */
package com.torneza.shop.setting.view;

import com.torneza.shop.base.mvp.BaseView;

public interface IAddPayView extends BaseView {
    void addPay();

}
