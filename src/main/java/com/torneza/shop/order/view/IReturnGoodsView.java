/*
 * Callbacks ReturnGoodsPresenter drives: returnToSend carries the return data, and returnSend only
 * signals that the submission succeeded.
 */
package com.torneza.shop.order.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.ReturnGoodsBean;

public interface IReturnGoodsView extends BaseView {
    void returnSend();

    void returnToSend(BaseModel<ReturnGoodsBean> model);
}
