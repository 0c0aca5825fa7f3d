/*
 * Sends the order payment and cancellation requests for the pay screen and hands each result to
 * IGoodsOrderPayView. Every request is registered with addDisposable and answered through a
 * BaseObserver. Its onSuccess casts the untyped result to the model that the view method expects,
 * and its onError shows the message on the view if the view is still attached.
 */
package com.torneza.shop.shop.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.GoodsPayResult;
import com.torneza.shop.bean.WXPayBean;
import com.torneza.shop.shop.view.IGoodsOrderPayView;

import java.util.Map;

public class GoodsOrderPayPresenter extends BasePresenter<IGoodsOrderPayView> {
    public GoodsOrderPayPresenter(IGoodsOrderPayView baseView) {
        super(baseView);
    }

    /**
     * 订单支付
     * payType 为 "01" 时调用 payBgVipOrderWx，否则调用 payBgVipOrder
     */
    public void payBgVipOrder(String payType, Map<String, Object> map) {
        // payType must not be null, because equals is called on it. It is passed back unchanged
        // with the result, so the view can tell which payment path answered.
        if (payType.equals("01")) {
            addDisposable(apiServer.payBgVipOrderWx(map), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    baseView.payBgVipOrderWx(payType, (BaseModel<WXPayBean>) o);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        } else {
            addDisposable(apiServer.payBgVipOrder(map), new BaseObserver(baseView) {
                @Override
                public void onSuccess(Object o) {
                    baseView.payBgVipOrder(payType, (BaseModel<GoodsPayResult>) o);
                }

                @Override
                public void onError(String msg) {
                    if (baseView != null)
                        baseView.showError(msg);
                }
            });
        }
    }

    /**
     * On success the response body is not read, and the view is only told that the cancellation
     * went through.
     */
    public void cancleBgVipOrder(Map<String, Object> map) {
        addDisposable(apiServer.cancleBgVipOrder(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.cancleBgVipOrder();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


}
