/*
 * Single-callback view contract delivering a LogisticeBean wrapped in BaseModel through getData.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.LogisticeBean;

public interface IlogisticsView extends BaseView {
    void getData(BaseModel<LogisticeBean> model);

}
