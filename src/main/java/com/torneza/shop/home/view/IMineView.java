/*
 * View contract for the account screen, with separate callbacks for profile details and account
 * balance.
 */
package com.torneza.shop.home.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.UserInfo;
import com.torneza.shop.bean.UserMoney;

public interface IMineView extends BaseView {

    void getMyInfoSuccess(BaseModel<UserInfo> userInfoBaseModel);

    void getUserMoney(BaseModel<UserMoney> userMoneyBaseModel);
}
