/*
 * Logs a user in by building the request from the phone and a GLMD5Util digest of the password.
 * The parsed BaseModel goes to ILoginView.loginSuccess, or the error text goes to showError.
 */
package com.torneza.shop.login.presenter;

import android.content.Context;

import com.torneza.shop.api.ApiRequest;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.login.view.ILoginView;
import com.torneza.shop.utils.GLMD5Util;

public class LoginPresenter extends BasePresenter<ILoginView> {

    private Context context;

    public LoginPresenter(ILoginView baseView) {
        super(baseView);
    }

    /**
     * Callers pass the plain typed password because hashing happens here; passing an
     * already-hashed value would hash it twice.
     */
    public void login(String userPhone, String pwd) {

        addDisposable(apiServer.login(ApiRequest.LoginRequest(userPhone, GLMD5Util.getStringMD5(pwd))),
                new BaseObserver( baseView) {
                    @Override
                    public void onSuccess(Object baseModel) {

                        baseView.loginSuccess((BaseModel) baseModel);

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
