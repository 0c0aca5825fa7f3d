/*
 * A count and a list of sales records, each with a remark, a time and an amount.
 */
package com.torneza.shop.bean;

import java.util.List;

public class SalesRecordsBean {

    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String remark;
        private String ctime;
        /**
         * money is a double, while ctime stays a raw string.
         */
        private double money;

        public String getRemark() {
            return remark;
        }

        public String getCtime() {
            return ctime;
        }

        public double getMoney() {
            return money;
        }
    }
}
