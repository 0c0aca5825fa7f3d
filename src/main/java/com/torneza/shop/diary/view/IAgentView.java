/*
 * Callback contract for a view that receives an AgentBean result wrapped in BaseModel.
 */
package com.torneza.shop.diary.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.AgentBean;

public interface IAgentView extends BaseView {

    void showResult(BaseModel<AgentBean> model);

}
