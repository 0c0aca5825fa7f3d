/*
 * Models one page of an order list, with total holding a count and list holding the order rows.
 * Each row is a MultiItemEntity, so a multi-type list adapter asks getItemType for a row's view
 * type and receives orderType. Only secondState and orderType can be changed after loading; every
 * other field is read-only.
 */
package com.torneza.shop.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShoppingOrderListBean {

    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {
        private int id;
        private String orderCode;
        private String orderState;
        private String buyType;
        private double payMoney;
        private int goodsNum;
        private int secondState;
        private String secondStateMc;
        private double returnMoney;
        private List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo;
        /**
         * No getter other than getItemType reads this field, and it stays 0 until setOrderType is
         * called, so it must be set on each row before the rows reach the adapter or every row
         * uses the same layout.
         */
        private int orderType;

        public int getId() {
            return id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getBuyType() {
            return buyType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getSecondState() {
            return secondState;
        }

        public void setSecondState(int secondState) {
            this.secondState = secondState;
        }

        public String getSecondStateMc() {
            return secondStateMc;
        }

        public double getReturnMoney() {
            return returnMoney;
        }

        public List<BgVipOrderGoodsVoBean> getBgVipOrderGoodsVo() {
            return bgVipOrderGoodsVo;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        @Override
        public int getItemType() {
            return orderType;
        }
    }
}
