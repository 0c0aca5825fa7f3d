/*
 * Carries a single string field, pwd, which can only be read through its getter.
 */
package com.torneza.shop.bean;

public class CheckPwdBean {

    private String pwd;

    public String getPwd() {
        return pwd;
    }
}
