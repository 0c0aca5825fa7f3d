/*
 * Read-only record of update data: a url, remark text, and two int flags, update and mustUpdate,
 * that default to 0.
 */
package com.torneza.shop.bean;

public class Version {

    private String url;
    private int update;
    private int mustUpdate;
    private String remark;

    public String getUrl() {
        return url;
    }

    public int getUpdate() {
        return update;
    }

    public int getMustUpdate() {
        return mustUpdate;
    }

    public String getRemark() {
        return remark;
    }
}
