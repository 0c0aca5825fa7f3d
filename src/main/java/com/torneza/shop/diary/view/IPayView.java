/*
 * View contract with three callbacks: a PayList and a PayInfoBean, each delivered inside
 * BaseModel, and commit, which carries no data.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.PayInfoBean;
import com.torneza.shop.bean.PayList;

public interface IPayView extends BaseView {
    void getPayList(BaseModel<PayList> model);

    void commit();

    void  getPayInfo(BaseModel<PayInfoBean> model);
}
