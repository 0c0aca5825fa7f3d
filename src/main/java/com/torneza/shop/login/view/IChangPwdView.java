/*
 * View callback for a screen that submits a password change.
 */
package com.torneza.shop.login.view;

import com.torneza.shop.base.mvp.BaseView;

public interface IChangPwdView extends BaseView {

    void commit();
}
