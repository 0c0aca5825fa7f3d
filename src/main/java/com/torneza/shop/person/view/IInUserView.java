/*
 * View callback that receives the server reply carrying an InvitationUser, wrapped in a BaseModel.
 */
package com.torneza.shop.person.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.InvitationUser;

public interface IInUserView extends BaseView {

    void getUser(BaseModel<InvitationUser> userBaseModel);
}
