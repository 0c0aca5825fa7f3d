/*
 * Asks apiServer.checkPwd to check a pwd against a token and reports the reply to the
 * ICheckPwdView as a BaseModel, or its error message as text.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.ICheckPwdView;

public class CheckPwdPresenter extends BasePresenter<ICheckPwdView> {

    public CheckPwdPresenter(ICheckPwdView baseView) {
        super(baseView);
    }

    public void checkPwd(String tokenId, String pwd) {
        addDisposable(apiServer.checkPwd(tokenId, pwd), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.showResult((BaseModel) result);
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
