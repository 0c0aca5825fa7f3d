/*
 * A list of invited users, each with a real name and a creation time.
 */
package com.torneza.shop.bean;

import java.util.List;

public class InvitationUser {

    private List<listBean> list;

    public List<listBean> getList() {
        return list;
    }

    /**
     * The lowercase class name is used as it stands, as the element type of list.
     */
    public static class listBean {
        private String realName;
        private String createdTime;

        public String getRealName() {
            return realName;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
