/*
 * View callback that receives a successful response wrapping a list of MainBean items.
 */
package com.torneza.shop.test;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void onMainSuccess(BaseModel<List<MainBean>> baseModel);
}
