/*
 * View contract with two callbacks: getMonth gets a String array in BaseModel, and getRecords gets
 * a SalesRecordsBean.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.SalesRecordsBean;

/**
 * Description: 销售记录
 */
public interface ISalesRecordsView extends BaseView {

    void getMonth(BaseModel<String[]> model);
    void getRecords(BaseModel<SalesRecordsBean> model);
}
