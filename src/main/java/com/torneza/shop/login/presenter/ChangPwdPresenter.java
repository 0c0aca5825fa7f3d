/*
 * Sends a password-change request with the caller's parameter map unchanged and reports back
 * through IChangPwdView: commit on success, showError on failure.
 */
package com.torneza.shop.login.presenter;

import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.login.view.IChangPwdView;

import java.util.Map;

public class ChangPwdPresenter extends BasePresenter<IChangPwdView> {


    public ChangPwdPresenter(IChangPwdView baseView) {
        super(baseView);
    }

    public void changPwd(Map<String, Object> params) {

        // The response body is ignored. onError skips showError when baseView is null, while
        // onSuccess calls commit directly.
        addDisposable(apiServer.changePwd(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.commit();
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
