/*
 * Handles a return-money commit in two steps: getData fetches pay types from apiServer.returnToPay
 * into the view's getPayType, and returnPay submits through apiServer.returnPay and calls commit()
 * on success. Both take a map built by the caller, and each failure goes to showError.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IReturnMoneyCommitView;

import java.util.Map;

public class ReturnMoneyCommitPresenter extends BasePresenter<IReturnMoneyCommitView> {

    public ReturnMoneyCommitPresenter(IReturnMoneyCommitView baseView) {
        super(baseView);
    }

    /**
     * Same shape as the choice presenter's getData, but it calls apiServer.returnToPay instead of
     * returnChoiceToPay.
     */
    public void getData(Map<String, Object> map) {
        addDisposable(apiServer.returnToPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getPayType((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    /**
     * Only success is reported, through commit(); whatever apiServer.returnPay returns is not
     * passed on.
     */
    public void returnPay(Map<String, Object> map) {
        addDisposable(apiServer.returnPay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.commit();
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
