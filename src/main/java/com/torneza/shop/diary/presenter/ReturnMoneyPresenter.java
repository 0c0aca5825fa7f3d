/*
 * Loads the list of money returns through apiServer.returnList with a map built by the caller and
 * gives the reply to the view's getReturnMoneyList as a BaseModel; errors go to showError only
 * while a view is set.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IReturnMoneyView;

import java.util.Map;

public class ReturnMoneyPresenter extends BasePresenter<IReturnMoneyView> {

    public ReturnMoneyPresenter(IReturnMoneyView baseView) {
        super(baseView);
    }

    public void getData(Map<String, Object> map) {
        addDisposable(apiServer.returnList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getReturnMoneyList((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
}
