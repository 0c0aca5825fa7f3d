/*
 * A write-only pair of goods manage id and goods count: there are setters but no getters, so the
 * fields are read only by reflection.
 */
package com.torneza.shop.bean;

public class GoodsManageIdArray {

    private int goodsManageId;
    private int goodsNum;

    public void setGoodsManageId(int goodsManageId) {
        this.goodsManageId = goodsManageId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
