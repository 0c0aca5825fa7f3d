/*
 * View contract receiving a SendGoodsBean through showResult and a SendGoodsInfoBean through
 * getGoodsInfo, both in BaseModel, plus a data-free sendGoods.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.SendGoodsBean;
import com.torneza.shop.bean.SendGoodsInfoBean;

public interface ISendGoodsView extends BaseView {
    void showResult(BaseModel<SendGoodsBean> model);
    void getGoodsInfo(BaseModel<SendGoodsInfoBean> model);
    void sendGoods();
}
