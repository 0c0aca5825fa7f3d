/*
 * Turns the three registration-screen requests into IRegisterView callbacks: registration, sending
 * a verification code and loading the province list. Each request is started through addDisposable
 * with a BaseObserver.
 */
package com.torneza.shop.login.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.Province;
import com.torneza.shop.bean.RegisterBean;
import com.torneza.shop.login.view.IRegisterView;

import java.util.Map;

public class RegisterPresenter extends BasePresenter<IRegisterView> {
    public RegisterPresenter(IRegisterView baseView) {
        super(baseView);
    }


    /**
     * params is sent as RegisterActivity built it, with pwd already hashed there. The result is
     * cast to BaseModel<RegisterBean> before it reaches the view.
     */
    public void register(Map<String,Object> params){
        addDisposable(apiServer.userRegister(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.register((BaseModel<RegisterBean>)baseModel);
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null){
                    baseView.showError(msg);
                }

            }
        });
    }

    /**
     * Success only signals sendCode, which starts the button countdown in the activity; the
     * response is not inspected.
     */
    public void getCode(Map<String, Object> params){
        addDisposable(apiServer.getVerificationCode(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.sendCode();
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
     * Takes no parameters. The result is cast to BaseModel<Province[]>, and the activity opens the
     * picker or shows a failure toast depending on its data.
     */
    public void getProvince(){

        addDisposable(apiServer.getProvince(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseModel) {
                baseView.getProvince((BaseModel<Province[]>) baseModel);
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
