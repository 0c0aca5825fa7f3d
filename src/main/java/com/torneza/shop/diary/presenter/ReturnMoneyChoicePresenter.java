/*
 * Handles a return-money choice in two steps: getData fetches pay types from
 * apiServer.returnChoiceToPay and gives them to the view's getPayType, and returnPay submits the
 * choice through apiServer.returnChoice and calls commit() on success. Both steps take a map built
 * by the caller and send failures to showError.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IReturnMoneyChoiceView;

import java.util.Map;

public class ReturnMoneyChoicePresenter extends BasePresenter<IReturnMoneyChoiceView> {

    public ReturnMoneyChoicePresenter(IReturnMoneyChoiceView baseView) {
        super(baseView);
    }

    public void getData(Map<String, Object> map) {
        addDisposable(apiServer.returnChoiceToPay(map), new BaseObserver(baseView) {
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
     * The reply is discarded; the view learns only that the call succeeded, through commit() with
     * no data.
     */
    public void returnPay(Map<String, Object> map) {
        addDisposable(apiServer.returnChoice(map), new BaseObserver(baseView) {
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
