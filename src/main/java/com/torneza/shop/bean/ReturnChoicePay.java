/*
 * Groups three nested objects: an order's amounts, a return order's name and a delivery address.
 * Each is null if the data does not contain it.
 */
package com.torneza.shop.bean;

public class ReturnChoicePay {

    private OrderBean order;
    private ReturnOrderBean returnOrder;
    private AddressBean address;

    public OrderBean getOrder() {
        return order;
    }

    public ReturnOrderBean getReturnOrder() {
        return returnOrder;
    }

    public AddressBean getAddress() {
        return address;
    }

    /**
     * The order id, with payMoney, sumMoney and freight as doubles.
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

    public static class ReturnOrderBean {
        /**
         * rtnName is the only field of the return order.
         */
        private String rtnName;

        public String getRtnName() {
            return rtnName;
        }
    }

    /**
     * Has the same fields as ReturnGoodsBean.AddressBean, plus an id.
     */
    public static class AddressBean {
        private int id;
        private String receiverName;
        private String receiverMobile;
        private String province;
        private String city;
        private String area;
        private String receiverAddress;

        public int getId() {
            return id;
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
