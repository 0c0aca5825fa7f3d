/*
 * Static strings shared across the app; only WX_APP_ID is final, so any code can reassign the
 * other values at runtime.
 */
package com.torneza.shop.config;

public class Config {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";//应用appId
    public static String USERIDKEY = "userId";
    public static String REALNAME="realName";
    public static String TOKEN="token";
    public static String SHARE="shareCode";
    public static String MOBILE="mobile";
    public static String HEADPIC="headPic";

}
