/*
 * A count and a list of payment records, each with an id, a receiver, an amount and a payment
 * time.
 */
package com.torneza.shop.bean;

import java.util.List;

public class PayList {

    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private int id;
        private String receiverName;
        private double payMoney;
        /**
         * The payment time is kept as a raw string and is not parsed here.
         */
        private String payTime;

        public int getId() {
            return id;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getPayTime() {
            return payTime;
        }
    }
}
