/*
 * Callback that receives a password check response along with the dialog that made it.
 */
package com.torneza.shop.diary.dialog;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.bean.CheckPwdBean;

public interface IDialogResult {
    public void dialogResultCallBack(BaseModel<CheckPwdBean> model,DialogSecondPwd dialog);
}
