/*
 * Callbacks for the settings screen: one receives the user-info model once loaded, the other,
 * push, takes no data.
 */
package com.torneza.shop.setting.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.UserInfo;

public interface ISettingView extends BaseView {
    void getMyInfoSuccess(BaseModel<UserInfo> recData);

    void push();
}
