/*
 * Serves the home shop screen: getShopList forwards the caller's paging params and passes the
 * goods page to showGoods, and getBanner fetches carousel images for showBanner. Errors go to
 * showError only while a view is attached.
 */
package com.torneza.shop.home.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.HomeShopBean;
import com.torneza.shop.home.view.IShopFragmentView;

import java.util.Map;

public class ShopFragmentPresenter extends BasePresenter<IShopFragmentView> {
    public ShopFragmentPresenter(IShopFragmentView baseView) {
        super(baseView);
    }

    public void getShopList(Map<String, Object> params) {
        addDisposable(apiServer.getHomeShop(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The untyped observer result is cast here; the view then appends this page to its
                // list or starts a new one.
                baseView.showGoods(((BaseModel<HomeShopBean>) o));
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Takes no params, so the banner request carries no token or paging.
     */
    public void getBanner() {
        addDisposable(apiServer.getBanner(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.showBanner(((BaseModel<com.torneza.shop.bean.Banner[]>) o));
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

}
