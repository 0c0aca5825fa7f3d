/*
 * Issues every request an order list screen needs: loading the list, cancelling, paying,
 * withdrawing, applying for a refund, and the getGoods call. Each method passes the caller's
 * parameter map to one apiServer call and registers a BaseObserver through addDisposable. Only
 * getData forwards the response body; the other five just notify the view, so any new state has to
 * be fetched again through getData.
 */
package com.torneza.shop.order.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.ShoppingOrderListBean;
import com.torneza.shop.order.view.IOrderFragView;

import java.util.Map;

public class OrderFragmentPresenter extends BasePresenter<IOrderFragView> {
    public OrderFragmentPresenter(IOrderFragView baseView) {
        super(baseView);
    }

    public void getData(Map<String, Object> map) {
        addDisposable(apiServer.getOrderList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The untyped result is cast to BaseModel<ShoppingOrderListBean> without a check,
                // so getOrderList must emit that type.
                baseView.loadData((BaseModel<ShoppingOrderListBean>) o);
            }

            @Override
            public void onError(String msg) {
                // Errors from every method in this class are handled the same way, and the message
                // is shown only when baseView is non-null.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void cancle(Map<String, Object> map) {
        addDisposable(apiServer.cancleOrder(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.cancleOrder();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void makePay(Map<String, Object> map) {
        // Uses the same makePay endpoint as ChoisePayTypePresenter but calls this view's makePay
        // callback instead.
        addDisposable(apiServer.makePay(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.makePay();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void withdrawOrder(Map<String, Object> map) {
        addDisposable(apiServer.withdrawOrder(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.withdrawOrder();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void returnMoney(Map<String, Object> map) {
        // Named returnMoney here but sent to returnApply, and the view's returnMoney callback
        // receives no data.
        addDisposable(apiServer.returnApply(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.returnMoney();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getGoods(Map<String, Object> map) {
        // The response body is discarded, so the view learns only that the call succeeded.
        addDisposable(apiServer.getGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getGoods();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
