/*
 * Sends two requests for the pay-type screen, one to fetch pay options and one to pay, and reports
 * each result to the attached view. Both methods take a parameter map filled by the caller and
 * pass it through unchanged.
 */
package com.torneza.shop.order.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.GetPayType;
import com.torneza.shop.order.view.IChosePayTypeView;

import java.util.Map;

public class ChoisePayTypePresenter extends BasePresenter<IChosePayTypeView> {
    public ChoisePayTypePresenter(IChosePayTypeView baseView) {
        super(baseView);
    }

    public void getData(Map<String, Object> map) {
        addDisposable(apiServer.getChoisePay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // BaseObserver hands over an untyped Object, so it is cast to
                // BaseModel<GetPayType>; the cast is unchecked and must match what getChoisePay
                // emits.
                baseView.getPayType((BaseModel<GetPayType>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void makePay(Map<String, Object> map) {
        addDisposable(apiServer.makePay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The success body is ignored, and the view is only told to continue.
                baseView.commit();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
