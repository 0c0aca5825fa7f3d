/*
 * A list of entries, each an integer code with its remark.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class PayTypeBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * The entries are Serializable, so a single one can be passed on its own in an Intent.
     */
    public static class ListDataBean implements Serializable {
        private int code;
        private String remark;

        public int getCode() {
            return code;
        }

        public String getRemark() {
            return remark;
        }
    }
}
