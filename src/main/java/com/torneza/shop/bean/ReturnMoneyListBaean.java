/*
 * A count and a list of refund records.
 */
package com.torneza.shop.bean;

import java.util.List;

public class ReturnMoneyListBaean {

    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private int orderId;
        /**
         * A numeric state, with its display text held alongside in secondStateMc.
         */
        private int secondState;
        private String secondStateMc;
        private String receiverName;
        /**
         * The refund amount is a double here, unlike the string returnMoney in ReturnGoodsBean.
         */
        private double returnMoney;
        private String ctime;

        public int getOrderId() {
            return orderId;
        }

        public int getSecondState() {
            return secondState;
        }

        public String getSecondStateMc() {
            return secondStateMc;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public double getReturnMoney() {
            return returnMoney;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
