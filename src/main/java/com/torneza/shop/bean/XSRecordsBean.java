/*
 * Holds a count and a list of records, each with a goods name, a pay time kept as a string, and a
 * quantity. count is a separate field and is not derived from the size of listData.
 */
package com.torneza.shop.bean;

import java.util.List;

public class XSRecordsBean {

    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String goodsName;
        private String payTime;
        private int goodsNum;

        public String getGoodsName() {
            return goodsName;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }
}
