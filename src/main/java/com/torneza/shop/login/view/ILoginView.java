/*
 * View callback that receives the wrapped LoginBean result once login succeeds.
 */
package com.torneza.shop.login.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.LoginBean;

public interface ILoginView extends BaseView {
    void loginSuccess(BaseModel<LoginBean> loginBeanBaseModel);
}
