package com.torneza.shop.address.view;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseView;
import com.torneza.shop.bean.AddAddress;

/**
 * Callbacks for AddAdreessPresenter; deleteAddress carries the id the request deleted, since the
 * delete response is discarded.
 */
public interface IAddAdreessView extends BaseView {
    void addAddres(BaseModel<AddAddress> addAddressBaseModel);
    void updateAddres(BaseModel<AddAddress> addAddressBaseModel);
    void getAddress(BaseModel<AddAddress[]> addAddressBaseModel);
    void deleteAddress(Object id);
}
