package com.torneza.shop.bean;

import java.util.List;

/**
 * Holds a return's delivery address, order code, refund details, and the list of goods in the
 * return.
 */
public class ReturnGoodsBean {

    private AddressBean address;
    private OrderBean order;
    private OrderReturnBean orderReturn;
    private List<GoodsBean> goods;

    public AddressBean getAddress() {
        return address;
    }

    public OrderBean getOrder() {
        return order;
    }

    public OrderReturnBean getOrderReturn() {
        return orderReturn;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * This address has no id, unlike the address in ReturnChoicePay.
     */
    public static class AddressBean {
        private String receiverName;
        private String receiverMobile;
        private String province;
        private String city;
        private String area;
        private String receiverAddress;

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

    public static class OrderBean {
        private String orderCode;

        public String getOrderCode() {
            return orderCode;
        }
    }

    public static class OrderReturnBean {
        /**
         * The payment time and payee info are kept as raw strings.
         */
        private String rtnPayTime;
        /**
         * Kept as a string here, while the goods prices are doubles, so it must be parsed before
         * any arithmetic.
         */
        private String returnMoney;
        private String rtnPayeeInfo;

        public String getRtnPayTime() {
            return rtnPayTime;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public String getRtnPayeeInfo() {
            return rtnPayeeInfo;
        }
    }

    /**
     * Each goods line has a picture, a name, a unit price as a double, and a count.
     */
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
}
