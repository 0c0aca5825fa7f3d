package com.torneza.shop.home.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.Version;
import com.torneza.shop.home.view.HomeView;

import java.util.Map;

/**
 * Home screen presenter. checkVersion sends the given params to the version check and passes the
 * result to HomeView.checkVersion; errors reach showError only while a view is attached.
 */
public class HomePrresenter extends BasePresenter<HomeView> {
    public HomePrresenter(HomeView baseView) {
        super(baseView);
    }

    public void checkVersion(Map<String, Object> params) {
        addDisposable(apiServer.checkVersion(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                baseView.checkVersion(((BaseModel<Version>) o));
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
