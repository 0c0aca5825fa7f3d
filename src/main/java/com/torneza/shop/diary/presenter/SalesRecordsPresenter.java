/*
 * Serves a sales records screen with two calls: getMonth loads month data from apiServer.getMonth
 * into the view's getMonth, and getMonthRecords loads records from apiServer.getMonthRecords into
 * the view's getRecords. Nothing here feeds the month reply into the records request; the caller
 * builds each map.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.ISalesRecordsView;

import java.util.Map;

public class SalesRecordsPresenter extends BasePresenter<ISalesRecordsView> {

    public SalesRecordsPresenter(ISalesRecordsView baseView) {
        super(baseView);
    }

    public void getMonth(Map<String, Object> map) {
        addDisposable(apiServer.getMonth(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getMonth((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }

    /**
     * The reply goes to the view's getRecords, not to a method named after this one.
     */
    public void getMonthRecords(Map<String, Object> map) {
        addDisposable(apiServer.getMonthRecords(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getRecords((BaseModel) result);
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
