/*
 * Holds two amounts, payMoney and accountMoney, which can be read through getters but are never
 * set here.
 */
package com.torneza.shop.bean;

public class UserMoney {

    private double payMoney;
    private double accountMoney;

    public double getPayMoney() {
        return payMoney;
    }

    public double getAccountMoney() {
        return accountMoney;
    }
}
