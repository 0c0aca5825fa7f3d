/*
 * Callbacks for real-name verification: one runs after a code request succeeds, the other after
 * verification succeeds.
 */
package com.torneza.shop.setting.view;

import com.torneza.shop.base.mvp.BaseView;

/**
 * 实名认证
 */

public interface IRealNameView extends BaseView {
    void getCode();
    void realName();
}
