/*
 * Holds a single string, orderInfo, returned for a goods payment.
 */
package com.torneza.shop.bean;

public class GoodsPayResult {

    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }
}
