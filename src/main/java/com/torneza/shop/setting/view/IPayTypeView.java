/*
 * Callback that receives the server's payment-type list model so the screen can display it.
 */
package com.torneza.shop.setting.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.PayTypeBean;

public interface IPayTypeView extends BaseView {
    void getPayTypeList(BaseModel<PayTypeBean> payTypeList);
}
