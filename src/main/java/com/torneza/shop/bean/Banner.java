/*
 * Plain public-field holder for one banner's link, picture, titles and id.
 */
package com.torneza.shop.bean;

public class Banner {
    public String bannerLink;
    public String bannerPic;
    public String bannerTitle;
    public String goodsName;
    public int id;
}
