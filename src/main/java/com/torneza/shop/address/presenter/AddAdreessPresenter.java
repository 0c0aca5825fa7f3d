/*
 * Sends address create, update, list and delete requests through apiServer and reports each
 * outcome to the IAddAdreessView. Each method passes its Observable to addDisposable with a
 * BaseObserver. On success, the observer casts the response to the type the matching ApiServer
 * method declares and hands it to the view. On error, it forwards the message to showError when a
 * view is attached.
 */
package com.torneza.shop.address.presenter;

import com.torneza.shop.address.view.IAddAdreessView;
import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.bean.AddAddress;

import java.util.Map;

public class AddAdreessPresenter extends BasePresenter<IAddAdreessView> {
    public AddAdreessPresenter(IAddAdreessView baseView) {
        super(baseView);
    }
    public void addAdreess(Map<String ,Object> map){
        addDisposable(apiServer.addAddress(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseEntity) {
                // The cast is unchecked because generics are erased, so a body of another shape
                // fails only when the view reads its payload.
                baseView.addAddres((BaseModel<AddAddress>) baseEntity);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
    public void updateAdreess(Map<String ,Object> map){
        addDisposable(apiServer.updateAddress(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseEntity) {
                baseView.updateAddres((BaseModel<AddAddress>) baseEntity);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * Unlike add and update, which send form fields, the list request sends its map as URL query
     * parameters.
     */
    public void getAdreess(Map<String ,Object> map){
        addDisposable(apiServer.getAddress(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseEntity) {
                baseView.getAddress((BaseModel<AddAddress[]>) baseEntity);
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
    /**
     * The map must contain an "id" entry. Its value is what the view receives, and the view gets
     * null if the entry is absent.
     */
    public void deleteAdreess(Map<String ,Object> map){
        addDisposable(apiServer.deleteAddress(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object baseEntity) {
                // The delete response body is dropped; the view learns which id was deleted.
                baseView.deleteAddress(map.get("id"));
            }

            @Override
            public void onError(String msg) {
                if (null != baseView) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
