/*
 * Drives goods shipping with three calls: findSendGoods passes tokenId, orderState and paging
 * values to apiServer.findSendGoods, getData loads goods info through getSendGoodsData, and
 * sendGoods submits through apiServer.sendGoods. The first takes explicit arguments while the
 * other two take a map built by the caller. All three send failures to showError behind a null
 * check on baseView.
 */
package com.torneza.shop.diary.presenter;

import com.torneza.shop.base.mvp.BaseModel;
import com.torneza.shop.base.mvp.BaseObserver;
import com.torneza.shop.base.mvp.BasePresenter;
import com.torneza.shop.diary.view.ISendGoodsView;

import java.util.Map;

public class SendGoodsPresenter extends BasePresenter<ISendGoodsView> {

    public SendGoodsPresenter(ISendGoodsView baseView) {
        super(baseView);
    }

    /**
     * pageNo and pageSize are forwarded as given, with no range checks in this method.
     */
    public void findSendGoods(String tokenId, String orderState, int pageNo, int pageSize) {
        addDisposable(apiServer.findSendGoods(tokenId, orderState, pageNo, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.showResult((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
    public void getData(Map<String,Object> map) {
        addDisposable(apiServer.getSendGoodsData(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.getGoodsInfo((BaseModel) result);
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
    /**
     * The reply is discarded; the view's sendGoods() gets no data, only the signal that the call
     * succeeded.
     */
    public void sendGoods(Map<String,Object> map) {
        addDisposable(apiServer.sendGoods(map), new BaseObserver(baseView) {
            @Override
            public void onSuccess(Object result) {
                baseView.sendGoods();
            }

            @Override
            public void onError(String e) {
                if (baseView != null) {
                    baseView.showError(e);
                }
            }
        });
    }
}
