/*
 * The login result, with public fields that are read directly and have no getters.
 */
package com.torneza.shop.bean;

public class LoginBean {
    public int userId;
    public String tokenId;
    public String shareCode;
    public String mobile;
}
