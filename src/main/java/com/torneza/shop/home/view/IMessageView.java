/*
 * View contract for the message screen, called with the fetched message data.
 */
package com.torneza.shop.home.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.MessageBean;

public interface IMessageView extends BaseView {

    void getMessage(BaseModel<MessageBean> messageBean);
}
