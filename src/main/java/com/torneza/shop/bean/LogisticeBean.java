/*
 * A list of entries, each with an id, a name and a code.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class LogisticeBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    /**
     * Only the entry is Serializable, so a single entry can be passed in an Intent, but the
     * wrapper cannot.
     */
    public static class ListDataBean implements Serializable {
        private int id;
        private String name;
        private String code;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
