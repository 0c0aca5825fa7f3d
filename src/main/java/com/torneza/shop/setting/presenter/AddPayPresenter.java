/*
 * Sends the add-payment request that the view builds to the API, then reports back through
 * IAddPayView: addPay() on success, or showError with the message on failure.
 */
package com.torneza.shop.setting.presenter;

import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.setting.view.IAddPayView;

import java.util.Map;

/**
 * 新增支付方式P层
 */

public class AddPayPresenter extends BasePresenter<IAddPayView> {
    public AddPayPresenter(IAddPayView baseView) {
        super(baseView);
    }

    /**
     * The map goes to apiServer.addMyPay unchanged, so the caller must put every field the request
     * needs into it.
     */
    public void addPay(Map<String, Object> parameValues) {
        addDisposable(apiServer.addMyPay(parameValues),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.addPay();
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
        }
        });
    }


}
