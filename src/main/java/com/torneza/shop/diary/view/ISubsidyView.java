/*
 * View contract pairing a BaseModel of String array through getMonth with an XSRecordsBean through
 * getRecords.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.XSRecordsBean;

public interface ISubsidyView extends BaseView {

    void getMonth(BaseModel<String[]> model);
    void getRecords(BaseModel<XSRecordsBean> model);
}
