/*
 * Fetches an express list through apiServer.getexpressList, using the caller's map as the request
 * parameters, and hands the reply to the view's getData as a BaseModel.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IlogisticsView;

import java.util.Map;

public class LogisticsPresenter extends BasePresenter<IlogisticsView> {

    public LogisticsPresenter(IlogisticsView baseView) {
        super(baseView);
    }

    /**
     * The map is not checked or copied here: its keys and values are whatever the caller put in,
     * passed to apiServer.getexpressList unchanged.
     */
    public void getData(Map<String,Object> map) {
        addDisposable(apiServer.getexpressList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getData((BaseModel) result);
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
