/*
 * Fetches the list of payment types using a parameter map the caller builds, and passes the result
 * to IPayTypeView.getPayTypeList, or passes the failure message to showError.
 */
package com.torneza.shop.setting.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.PayTypeBean;
import com.torneza.shop.setting.view.IPayTypeView;

import java.util.Map;

public class PayTypePresenter extends BasePresenter<IPayTypeView> {
    public PayTypePresenter(IPayTypeView baseView) {
        super(baseView);
    }
    public void getPayType(Map<String, Object> parameValues) {

        addDisposable(apiServer.getPayType(parameValues),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // The raw success object is cast unchecked to BaseModel<PayTypeBean> before it
                // reaches the view.
                baseView.getPayTypeList((BaseModel<PayTypeBean>)t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
