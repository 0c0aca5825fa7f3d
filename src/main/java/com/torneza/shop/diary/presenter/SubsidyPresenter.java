/*
 * Serves a subsidy screen shaped like the sales records presenter: getMonth uses
 * apiServer.getMonth to fill the view's getMonth, and getMonthRecords fetches from
 * apiServer.getXiaoshouRecords to fill getRecords. Both take maps built by the caller and send
 * failures to showError.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.ISubsidyView;

import java.util.Map;

public class SubsidyPresenter extends BasePresenter<ISubsidyView> {

    public SubsidyPresenter(ISubsidyView baseView) {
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
     * Despite its name, this method calls apiServer.getXiaoshouRecords, not getMonthRecords, so it
     * shares only the month request with the sales records presenter.
     */
    public void getMonthRecords(Map<String, Object> map) {
        addDisposable(apiServer.getXiaoshouRecords(map), new BaseObserver(baseView) {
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
