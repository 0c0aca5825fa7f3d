/*
 * The result after placing an order: the order id, the buy type as a string, and the amount to pay
 * as a double.
 */
package com.torneza.shop.bean;

public class OrderSuccessBean {

    private int orderId;
    private String buyType;
    private double payMoney;

    public int getOrderId() {
        return orderId;
    }

    public String getBuyType() {
        return buyType;
    }

    public double getPayMoney() {
        return payMoney;
    }
}
