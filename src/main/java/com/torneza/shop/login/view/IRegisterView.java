/*
 * View callbacks for registration: the wrapped register result, a wrapped array of Province
 * entries, and a notice that a code was sent.
 */
package com.torneza.shop.login.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.Province;
import com.torneza.shop.bean.RegisterBean;

public interface IRegisterView extends BaseView {

    void register(BaseModel<RegisterBean> baseModel);

    void getProvince(BaseModel<Province[]> provinceBaseModel);

    void sendCode();



}
