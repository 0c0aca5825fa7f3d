/*
 * Wraps three requests for the IERPwdView screen: sending a verification code, changing the ErPwd
 * and resetting a forgotten password. Each one passes the caller's map to apiServer unchanged.
 */
package com.torneza.shop.login.presenter;

import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.login.view.IERPwdView;

import java.util.Map;

public class IERPwdPresenter extends BasePresenter<IERPwdView> {


    public IERPwdPresenter(IERPwdView baseView) {
        super(baseView);
    }


    /**
     * Success only triggers baseView.getCode(); the response content is not passed on.
     */
    public void getCode(Map<String, Object> params){
        addDisposable(apiServer.getVerificationCode(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.getCode();
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }

            }
        });

    }

    /**
     * changeErPwd and resetPwd both report success through commit, so the view cannot tell from
     * the callback alone which of them finished.
     */
    public void changeErPwd(Map<String, Object> params){
        addDisposable(apiServer.changeErPwd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.commit();
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }

            }
        });
    }

    /**
     * Calls apiServer.forgetPwd. Failure messages reach showError only while baseView is non-null.
     */
    public void resetPwd(Map<String, Object> params){
        addDisposable(apiServer.forgetPwd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.commit();
            }

            @Override
            public void onError(String msg) {
                if (baseView!=null){
                    baseView.showError(msg);
                }
            }
        });
    }


}
