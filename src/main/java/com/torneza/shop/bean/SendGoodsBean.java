/*
 * Order list result with a count and listData. Each entry is a SendGoodsDetailBean holding an
 * order id, a pay time, a receiver name, a state code with its display text, and the paid amount.
 * count is stored separately and is never compared with the size of listData.
 */
package com.torneza.shop.bean;

import java.math.BigDecimal;
import java.util.List;

public class SendGoodsBean {

    /**
     * Set independently of listData, so it may differ from listData.size(); read the list itself
     * for the entries actually present.
     */
    private int count;
    private List<SendGoodsDetailBean> listData;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SendGoodsDetailBean> getListData() {
        return listData;
    }

    public void setListData(List<SendGoodsDetailBean> listData) {
        this.listData = listData;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SendGoodsBean and direct
     * creation needs outer.new SendGoodsDetailBean().
     */
    public class SendGoodsDetailBean {
        private int orderId;
        /**
         * Kept as text; no date parsing or format checking happens here.
         */
        private String payTime;
        private String receiverName;
        private String orderState;
        /**
         * BigDecimal keeps exact decimal digits. Compare amounts with compareTo, since equals also
         * checks scale: 2.0 and 2.00 are not equal.
         */
        private BigDecimal payMoney;
        private String orderStateMc;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public BigDecimal getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(BigDecimal payMoney) {
            this.payMoney = payMoney;
        }

        public String getOrderStateMc() {
            return orderStateMc;
        }

        public void setOrderStateMc(String orderStateMc) {
            this.orderStateMc = orderStateMc;
        }
    }
}
