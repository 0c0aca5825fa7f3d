/*
 * A list of payment accounts, each with an id, a type name, a real name and an account.
 */
package com.torneza.shop.bean;

import java.util.List;

public class MyPayBean {

    private List<ListDataBean> listData;

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        /**
         * The id identifies the entry; the other fields are display strings.
         */
        private int id;
        private String typeName;
        private String realName;
        private String account;

        public int getId() {
            return id;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccount() {
            return account;
        }
    }
}
