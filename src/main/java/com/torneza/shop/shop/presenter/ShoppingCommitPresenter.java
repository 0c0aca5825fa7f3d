/*
 * Runs the two requests of the order confirmation screen for IShoppingCommitView: recalculating
 * the freight and saving the order. Results go to the view, and errors are shown only while the
 * view is attached.
 */
package com.torneza.shop.shop.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.shop.view.IShoppingCommitView;

import java.util.Map;

public class ShoppingCommitPresenter extends BasePresenter<IShoppingCommitView> {
    public ShoppingCommitPresenter(IShoppingCommitView baseView) {
        super(baseView);
    }

    /**
     * The reply is passed to the view's updateFreight as a BaseModel<ShoppingCarCommitBean>, the
     * same type that ShopPresenter.buyShop delivers.
     */
    public void updateFreight(Map<String, Object> map) {
        addDisposable(apiServer.updateFreight(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.updateFreight((BaseModel<ShoppingCarCommitBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The response body is ignored, and success only triggers the view's buyShop.
     */
    public void saveBgVipOrder(Map<String, Object> map) {
        addDisposable(apiServer.saveBgVipOrder(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.buyShop();
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
