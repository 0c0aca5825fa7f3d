/*
 * A count and a list of messages, each with a title, content and creation time.
 */
package com.torneza.shop.bean;

import java.util.List;

public class MessageBean {

    /**
     * Kept separately from listData; no code here relates it to the list's size.
     */
    private int count;
    private List<ListDataBean> listData;

    public int getCount() {
        return count;
    }

    public List<ListDataBean> getListData() {
        return listData;
    }

    public static class ListDataBean {
        private String title;
        private String content;
        private String createdTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedTime() {
            return createdTime;
        }
    }
}
