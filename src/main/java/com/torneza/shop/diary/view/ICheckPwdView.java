/*
 * View callback contract that receives a CheckPwdBean result wrapped in a BaseModel.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.CheckPwdBean;

public interface ICheckPwdView extends BaseView {
    void showResult(BaseModel<CheckPwdBean> model);
}
