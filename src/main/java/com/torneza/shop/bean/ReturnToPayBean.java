/*
 * Same shape as GetPayType, except that the order carries an id and has no goods count.
 */
package com.torneza.shop.bean;

import java.util.List;

public class ReturnToPayBean {

    private OrderBean order;
    private List<ListDataBean> listData;

    public OrderBean getOrder() {
        return order;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * The order id plus its three money amounts as doubles.
     */
    public static class OrderBean {
        private int id;
        private double payMoney;
        private double sumMoney;
        private double freight;

        public int getId() {
            return id;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public double getFreight() {
            return freight;
        }
    }

    public static class ListDataBean {
        private int id;
        private String typeName;
        private String accountName;
        private String account;
        private String realName;
        /**
         * The only field with a setter; it defaults to false when the data does not contain it.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getAccountName() {
            return accountName;
        }

        public String getAccount() {
            return account;
        }

        public String getRealName() {
            return realName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
