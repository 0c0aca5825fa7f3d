package com.torneza.shop.bean;

import java.util.List;

public class PayInfoBean {

    private List<GoodsBean> goods;
    private OrderBean order;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public OrderBean getOrder() {
        return order;
    }

    public static class GoodsBean {
        private String smallPic;
        private String goodsName;
        private double vipPrice;
        private int goodsNum;

        public String getSmallPic() {
            return smallPic;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getVipPrice() {
            return vipPrice;
        }

        public int getGoodsNum() {
            return goodsNum;
        }
    }

    public static class OrderBean {
        private String orderCode;
        private String payTime;
        private double payMoney;
        private double freight;
        private String receiverName;
        private String receiverMobile;
        private String province;
        private String city;
        private String area;
        private String receiverAddress;

        public String getOrderCode() {
            return orderCode;
        }

        public String getPayTime() {
            return payTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public double getFreight() {
            return freight;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }
    }
}
