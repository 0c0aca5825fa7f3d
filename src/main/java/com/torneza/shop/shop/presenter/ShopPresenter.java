/*
 * Loads shop information and starts a direct purchase for IShopInfoVIew. Each method sends its map
 * as the request parameters through addDisposable. It passes the cast result to the matching view
 * method, or shows the error message if the view is still attached.
 */
package com.torneza.shop.shop.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.ShopInfo;
import com.torneza.shop.bean.ShoppingCarCommitBean;
import com.torneza.shop.shop.view.IShopInfoVIew;

import java.util.Map;

public class ShopPresenter extends BasePresenter<IShopInfoVIew> {
    public ShopPresenter(IShopInfoVIew baseView) {
        super(baseView);
    }

    /**
     * Callers fill the map with the request parameters. It goes to apiServer as it is, and the
     * reply is delivered to the view's getShopInfo.
     */
    public void getShopInfo(Map<String, Object> map) {
        addDisposable(apiServer.getShopInfo(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getShopInfo((BaseModel<ShopInfo>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The result is cast to ShoppingCarCommitBean, so buyShop and updateFreight must return that
     * same shape.
     */
    public void buyShop(Map<String, Object> map) {
        addDisposable(apiServer.buyShop(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.shopBuy((BaseModel<ShoppingCarCommitBean>) o);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
