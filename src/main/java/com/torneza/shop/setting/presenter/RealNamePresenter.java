/*
 * Runs real-name verification as two separate requests: getCode asks the server for a verification
 * code, and realName submits the verification form, each with a map the caller builds. Success
 * calls the matching no-argument view callback; errors are shown only while the view is not null.
 */
package com.torneza.shop.setting.presenter;

import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.setting.view.IRealNameView;

import java.util.Map;

/**
 * 实名认证
 */

public class RealNamePresenter extends BasePresenter<IRealNameView>{
    public RealNamePresenter(IRealNameView baseView) {
        super(baseView);
    }


    public void getCode(Map<String,Object> map){
        addDisposable(apiServer.getVerificationCode(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {

                // The view receives no data here, only the signal that the code request succeeded.
                baseView.getCode();
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * No step here requires getCode to have run first; any such order is left to the caller and
     * the server.
     */
    public void realName(Map<String,Object> map){
        addDisposable(apiServer.realName(map),new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object t) {
                baseView.realName();
            }

            @Override
            public void onError(String msg) {
                if(baseView!=null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
