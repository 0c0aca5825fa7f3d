/*
 * Wraps a single orderInfo object whose string fields are read one at a time through getters;
 * nothing in this class builds or checks them.
 */
package com.torneza.shop.bean;

import com.google.gson.annotations.SerializedName;

public class WXPayBean {

    private OrderInfoBean orderInfo;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public static class OrderInfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;
        /**
         * The JSON key is package, which is a reserved word in Java, so Gson maps that key onto
         * packageX through this annotation; the field can be renamed, but the annotation value
         * must stay.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
