/*
 * Drives a payment screen with three separate calls on apiServer: getPayList and getPayInfo return
 * BaseModel replies to the view methods of the same names, while getPayCommit submits through
 * payCommit and only calls the view's commit() on success. Each call takes a parameter map built
 * by the caller, and each failure goes to showError when a view is set. The class declares no
 * fields, so nothing here carries data from one call to the next.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IPayView;

import java.util.Map;

public class PayPresenter extends BasePresenter<IPayView> {

    public PayPresenter(IPayView baseView) {
        super(baseView);
    }

    public void getPayList(Map<String, Object> map) {
        addDisposable(apiServer.getPayList(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getPayList((BaseModel) result);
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
     * Follows the same flow as getPayList and differs only in the endpoint and in the view method
     * that receives the reply.
     */
    public void getPayInfo(Map<String, Object> map) {
        // This calls apiServer.getPayInfo, and its reply is cast to BaseModel for the view's getPayInfo.
        addDisposable(apiServer.getPayInfo(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getPayInfo((BaseModel) result);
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
     * The success reply is ignored: commit() takes no arguments, so any data returned by payCommit
     * never reaches the view.
     */
    public void getPayCommit(Map<String, Object> map) {
        addDisposable(apiServer.payCommit(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.commit();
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
