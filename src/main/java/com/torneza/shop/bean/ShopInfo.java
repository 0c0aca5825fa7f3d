/*
 * Serializable product detail record with public fields. It holds goods data, specification and
 * banner lists, prices, and group-buy limits and counts, plus a toString that prints every field.
 * Fields are read and written directly, so nothing validates them.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopInfo implements Serializable {
    /**
     * Serializing a ShopInfo also serializes both lists, so their elements must be Serializable.
     * BgGoodsSpecList is, and goodsBanner must be too, or writeObject throws
     * NotSerializableException.
     */
    public List<BgGoodsSpecList> bgGoodsSpecList;
    public String buyType;
    public List<goodsBanner> goodsBannerList;
    public int goodsCategoryId;
    public String goodsMumber;
    public String goodsName;
    public String goodsRemark;
    public String marketingType;
    public String marketingTypeMc;//商家活动类型名称
    /**
     * retailPrice and vipPrice are float, with about seven significant digits, while groupPrice
     * and netValue are double.
     */
    public float retailPrice;
    public String smallPic;
    public String topCategoryName;
    public float vipPrice;
    public double netValue;//净含量
    public String iSCollec;//是否关注

    public String groupEndTime;//拼团结束时间
    public double groupPrice;//拼团价格
    public int groupNumber;//成团人数
    public int groupTuxedoNum;//已购人数
    public int groupSoldNum;//已热销人数
    /**
     * minGoodsNum and maxGoodsNum are not checked against each other or against any chosen
     * quantity here.
     */
    public int minGoodsNum;//最低购买数量
    public int maxGoodsNum;//最高购买数量
    public int groupMaxNum;//更多团

    /**
     * String fields are quoted and numbers are not. The lists print through their own toString,
     * and a null field prints as null.
     */
    @Override
    public String toString() {
        return "ShopInfo{" +
                "bgGoodsSpecList=" + bgGoodsSpecList +
                ", buyType='" + buyType + '\'' +
                ", goodsBannerList=" + goodsBannerList +
                ", goodsCategoryId=" + goodsCategoryId +
                ", goodsMumber='" + goodsMumber + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsRemark='" + goodsRemark + '\'' +
                ", marketingType='" + marketingType + '\'' +
                ", marketingTypeMc='" + marketingTypeMc + '\'' +
                ", retailPrice=" + retailPrice +
                ", smallPic='" + smallPic + '\'' +
                ", topCategoryName='" + topCategoryName + '\'' +
                ", vipPrice=" + vipPrice +
                ", netValue=" + netValue +
                ", iSCollec='" + iSCollec + '\'' +
                ", groupEndTime='" + groupEndTime + '\'' +
                ", groupPrice=" + groupPrice +
                ", groupNumber=" + groupNumber +
                ", groupTuxedoNum=" + groupTuxedoNum +
                ", groupSoldNum=" + groupSoldNum +
                ", minGoodsNum=" + minGoodsNum +
                ", maxGoodsNum=" + maxGoodsNum +
                ", groupMaxNum=" + groupMaxNum +
                '}';
    }
}
