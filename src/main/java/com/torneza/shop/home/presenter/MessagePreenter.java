/*
 * Requests the message list with the caller's params and hands the reply, cast to
 * BaseModel<MessageBean>, to IMessageView.getMessage; failures go to showError.
 */
package com.torneza.shop.home.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.MessageBean;
import com.torneza.shop.home.view.IMessageView;

import java.util.Map;

public class MessagePreenter extends BasePresenter<IMessageView> {

    public MessagePreenter(IMessageView baseView) {
        super(baseView);
    }

    public void getMessage(Map<String, Object> params) {
        addDisposable(apiServer.getMessage(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object o) {
                // The observer result is untyped, so this cast relies on apiServer.getMessage
                // producing a BaseModel<MessageBean>.
                baseView.getMessage((BaseModel<MessageBean>) o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

}
