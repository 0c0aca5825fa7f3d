/*
 * View side of the home screen, which receives the version check result.
 */
package com.torneza.shop.home.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.Version;

public interface HomeView extends BaseView {

    void checkVersion(BaseModel<Version> version);
}
