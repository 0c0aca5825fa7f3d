/*
 * One page of goods items plus a total. Each item has an id, a name, a small picture and a price.
 */
package com.torneza.shop.bean;

import java.util.List;

public class HomeShopBean {

    /**
     * Kept separately from list; the list's size is never checked against it.
     */
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private int id;
        private String goodsName;
        private String smallPic;
        private double vipPrice;

        public int getId() {
            return id;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public double getVipPrice() {
            return vipPrice;
        }
    }
}
