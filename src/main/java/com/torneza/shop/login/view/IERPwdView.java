/*
 * View callbacks for a screen that requests a code and then commits.
 */
package com.torneza.shop.login.view;

import com.torneza.shop.base.mvp.BaseView;

public interface IERPwdView extends BaseView {

    void getCode();

    void commit();
}
