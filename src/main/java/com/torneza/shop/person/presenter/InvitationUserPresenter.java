package com.torneza.shop.person.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.person.view.IInUserView;

import java.util.Map;

public class InvitationUserPresenter extends BasePresenter<IInUserView> {

    public InvitationUserPresenter(IInUserView baseView) {
        super(baseView);
    }

    /**
     * The map goes unchanged to getInvitationUser. The raw BaseModel result is passed to the view
     * without checking its content.
     */
    public void getUser(Map<String,Object> map){
        addDisposable(apiServer.getInvitationUser(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getUser((BaseModel) result);
            }

            @Override
            public void onError(String message) {
                // The view may already be detached when the error arrives.
                if (baseView != null)
                    baseView.showError(message);
            }
        });
    }

}
