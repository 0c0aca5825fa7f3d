/*
 * View contract the home shop tab implements: one callback for carousel images, one for each page
 * of goods.
 */
package com.torneza.shop.home.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.Banner;
import com.torneza.shop.bean.HomeShopBean;

public interface IShopFragmentView extends BaseView {

    void showBanner(BaseModel<Banner[]> banners);
    // 首页集合
    void showGoods(BaseModel<HomeShopBean> model);
}
