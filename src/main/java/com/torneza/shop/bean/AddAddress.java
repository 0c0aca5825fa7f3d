/*
 * Holds one saved delivery address. It is Serializable, so it can be passed in an Intent or a
 * Bundle.
 */
package com.torneza.shop.bean;

import java.io.Serializable;

public class AddAddress implements Serializable {

    /**
     * Receiver name and mobile number, the street address, and the region split into province,
     * city and area.
     */
    private int id;
    private String receiverName;
    private String receiverMobile;
    private String receiverAddress;
    private String province;
    private String city;
    private String area;
    /**
     * Kept as a string. It is the only field with a setter, so it is the only one that can change
     * after parsing.
     */
    private String isDefault;

    public int getId() {
        return id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverAddress() {
        return receiverAddress;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
