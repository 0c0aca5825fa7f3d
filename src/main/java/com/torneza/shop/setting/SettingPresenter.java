/*
 * Fetches the current user's profile for SettingActivity and passes the result or the error
 * message back through ISettingView.
 */
package com.torneza.shop.setting;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.setting.view.ISettingView;

public class SettingPresenter extends BasePresenter<ISettingView> {
    public SettingPresenter(ISettingView baseView) {
        super(baseView);

    }

    // 获取我的个人信息
    public void getMyInfo(String tokenId) {
        // addDisposable subscribes to the user-info request made with the token. On success the
        // raw data is cast to BaseModel<UserInfo> for the view, and errors reach the view only
        // while baseView is non-null.
        addDisposable(apiServer.getUserInfo(tokenId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object data) {
                baseView.getMyInfoSuccess((BaseModel<UserInfo>) data);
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
