/*
 * Loads the signed-in user's profile and balance as two independent requests keyed by the same
 * token. Each reply goes to its own IMineView callback, and errors reach showError only while a
 * view is attached.
 */
package com.torneza.shop.home.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.bean.UserMoney;
import com.torneza.shop.home.view.IMineView;

public class MinePresenter extends BasePresenter<IMineView> {

    public MinePresenter(IMineView baseView) {
        super(baseView);
    }

    public void getMyInfo(String tokenid) {
        addDisposable(apiServer.getUserInfo(tokenid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getMyInfoSuccess(((BaseModel<UserInfo>) o));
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
     * Runs separately from getMyInfo; the two replies can arrive in either order, so the view
     * should not depend on one before the other.
     */
    public void getUserMoney(String tokenid) {
        addDisposable(apiServer.getUserMoney(tokenid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.getUserMoney(((BaseModel<UserMoney>) o));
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
