/*
 * Holds a count and a list of entries, each with a display name, an amount, a grade name and a
 * creation time.
 */
package com.torneza.shop.bean;

import java.util.List;

public class AgentBean {

    /**
     * Read separately from listData; nothing here ties it to the list's size.
     */
    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String showName;
        /**
         * The amount is a double, while the creation time stays a raw string.
         */
        private double moneyIn;
        private String vipGradeMc;
        private String createdTime;

        public String getShowName() {
            return showName;
        }

        public double getMoneyIn() {
            return moneyIn;
        }

        public String getVipGradeMc() {
            return vipGradeMc;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
