/*
 * Pages through agent records: findAgent passes the token, pwd and paging values to
 * apiServer.findAgent and sends the reply, or its error message, back to the IAgentView given to
 * the constructor.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.IAgentView;

public class AgentPresenter extends BasePresenter<IAgentView> {

    public AgentPresenter(IAgentView baseView) {
        super(baseView);
    }

    /**
     * pageNo and pageSize are not range-checked here; on success the reply is cast to BaseModel,
     * so a reply of any other type throws ClassCastException.
     */
    public void findAgent(String tokenId, String pwd, int pageNo, int pageSize) {
        addDisposable(apiServer.findAgent(tokenId, pwd, pageNo, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.showResult((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
}
