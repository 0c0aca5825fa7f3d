/*
 * Loads the user's saved payment accounts and deletes one, both through apiServer with maps the
 * caller builds. Results go back to IMypayView as the list model or the deleted id; failures go to
 * showError.
 */
package com.torneza.shop.setting.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.MyPayBean;
import com.torneza.shop.setting.view.IMypayView;

import java.util.Map;

public class MyPayPresenter extends BasePresenter<IMypayView> {
    public MyPayPresenter(IMypayView baseView) {
        super(baseView);
    }

    public void getMyPayList(Map<String, Object> parameValues) {
        addDisposable(apiServer.getMyPayList(parameValues),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // The success value is cast unchecked to BaseModel<MyPayBean>, so the API call
                // must yield that type or the view receives a wrongly typed model.
                baseView.getMyPay((BaseModel<MyPayBean>)t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void delectMyPay(Map<String, Object> parameValues) {
        addDisposable(apiServer.delectMyPay(parameValues),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                // The id passed to the view is read from the request map, not from the response,
                // so the caller must store it under "payId" for the view to know which row to
                // remove.
                baseView.delect(parameValues.get("payId"));
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
