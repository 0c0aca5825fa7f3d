/*
 * Drives the return-goods screen with two requests. returnToSend fetches data that the view
 * receives as a BaseModel<ReturnGoodsBean>. returnSend submits and only signals completion through
 * the view's returnSend(). Both pass the map straight to apiServer, register through
 * addDisposable, and show errors on the view when it is still set.
 */
package com.torneza.shop.order.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.ReturnGoodsBean;
import com.torneza.shop.order.view.IReturnGoodsView;

import java.util.Map;

public class ReturnGoodsPresenter extends BasePresenter<IReturnGoodsView> {
    public ReturnGoodsPresenter(IReturnGoodsView baseView) {
        super(baseView);
    }

    /**
     * The reply is cast unchecked to BaseModel<ReturnGoodsBean> before it reaches the view.
     */
    public void returnToSend(Map<String, Object> map) {
        addDisposable(apiServer.returnToSend(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.returnToSend((BaseModel<ReturnGoodsBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void returnSend(Map<String, Object> map) {
        addDisposable(apiServer.returnSend(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.returnSend();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
