/*
 * Serializable record for one goods line of an order, with private fields behind getters and
 * setters that store and return values as given. Besides name, quantity, origin, retail and vip
 * prices, weight and a small picture, it carries evaluation data: a rating, a text, an evaluateImg
 * list and a separate upLoadEvaluateImg list. No method checks ranges or nulls, so the bean holds
 * whatever the caller last set.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class BgVipOrderGoodsVoBean  implements Serializable {

    private String buyType;
    private int goodsManageId;
    private String goodsName;
    private int goodsNum;
    private int id;
    private String origin;
    /**
     * Both prices are double and are only stored; no total, discount or currency rounding is
     * derived in this class.
     */
    private double retailPrice;
    private String smallPic;
    private double vipPrice;
    private double weight;
    /**
     * Both image lists stay null until a setter runs, so code iterating them must check for null
     * first.
     */
    private List<String> evaluateImg;
    /**
     * An int, so a rating that was never set reads as 0, the same as an explicit zero.
     */
    private int rating;
    private String evaluateStr;

    private List<String> upLoadEvaluateImg;

    /**
     * Returns the stored list itself, not a copy, so a caller adding or removing entries changes
     * this bean.
     */
    public List<String> getUpLoadEvaluateImg() {
        return upLoadEvaluateImg;
    }

    public void setUpLoadEvaluateImg(List<String> upLoadEvaluateImg) {
        this.upLoadEvaluateImg = upLoadEvaluateImg;
    }

    public String getEvaluateStr() {
        return evaluateStr;
    }

    public void setEvaluateStr(String evaluateStr) {
        this.evaluateStr = evaluateStr;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<String> getEvaluateImg() {
        return evaluateImg;
    }

    public void setEvaluateImg(List<String> evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public int getGoodsManageId() {
        return goodsManageId;
    }

    public void setGoodsManageId(int goodsManageId) {
        this.goodsManageId = goodsManageId;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
