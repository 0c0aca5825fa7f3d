/*
 * View callback handed the BaseModel reply that carries an UpLoadImg result.
 */
package com.torneza.shop.person.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.UpLoadImg;

public interface IPersonView extends BaseView {

    void changeHeadImg(BaseModel<UpLoadImg> baseModel);
}
