/*
 * Serializable holder for one shopping order, made of private fields that each have a getter and a
 * setter and no other logic, so a value is only what a caller or a deserializer stored. It groups
 * the receiver's location, money totals held as doubles, state strings with matching Mc strings,
 * and a list of per-goods entries. No method reads or changes any field but its own. Writing it
 * with Java serialization also writes the nested address and every goods entry, so any non-null
 * objects held there must themselves be serializable or the write fails with
 * NotSerializableException.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingOrderInfo implements Serializable {

    /**
     * Nested address object, serialized together with the order when it is non-null; null until
     * set.
     */
    private AddAddress address;
    private String area;
    private String buyType;
    private String city;
    private String createdTime;
    /**
     * Primitive doubles default to 0.0, so an order whose freight was never set reads as zero
     * rather than null; the same holds for payMoney, scoreMoney, sumMoney, sumUsePoint and
     * sumUseVoucher.
     */
    private double freight;
    /**
     * Typed as Object, so it holds a value of any type or null; callers must check the runtime
     * type before casting. The same applies to goodsNum, groupPrice, marketingType, province and
     * weight.
     */
    private Object goodsName;
    private Object goodsNum;
    private Object groupPrice;
    /**
     * Primitive int, so an unset id reads as 0 and cannot be told apart from a stored 0.
     */
    private int id;
    private Object marketingType;
    /**
     * Set independently of marketingType; no code here derives one from the other.
     */
    private String marketingTypeMc;
    private String orderCode;
    /**
     * orderState and orderStateMc are separate strings with separate setters, so nothing here
     * keeps them matched.
     */
    private String orderState;
    private String orderStateMc;
    private String origin;
    private double payMoney;
    private Object province;
    private String receiverAddress;
    private double scoreMoney;
    private double sumMoney;
    private double sumUsePoint;
    private double sumUseVoucher;
    private Object weight;
    /**
     * Per-goods entries of the order; null until set.
     */
    private List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo;

    public AddAddress getAddress() {
        return address;
    }

    public void setAddress(AddAddress address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public double getFreight() {
        return freight;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }

    public Object getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(Object goodsName) {
        this.goodsName = goodsName;
    }

    public Object getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Object goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Object getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(Object groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getMarketingType() {
        return marketingType;
    }

    public void setMarketingType(Object marketingType) {
        this.marketingType = marketingType;
    }

    public String getMarketingTypeMc() {
        return marketingTypeMc;
    }

    public void setMarketingTypeMc(String marketingTypeMc) {
        this.marketingTypeMc = marketingTypeMc;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderStateMc() {
        return orderStateMc;
    }

    public void setOrderStateMc(String orderStateMc) {
        this.orderStateMc = orderStateMc;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public double getScoreMoney() {
        return scoreMoney;
    }

    public void setScoreMoney(double scoreMoney) {
        this.scoreMoney = scoreMoney;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public double getSumUsePoint() {
        return sumUsePoint;
    }

    public void setSumUsePoint(double sumUsePoint) {
        this.sumUsePoint = sumUsePoint;
    }

    public double getSumUseVoucher() {
        return sumUseVoucher;
    }

    public void setSumUseVoucher(double sumUseVoucher) {
        this.sumUseVoucher = sumUseVoucher;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    /**
     * Returns the stored list itself, and the setter keeps the caller's list, so changes made
     * through either reference are seen by both.
     */
    public List<BgVipOrderGoodsVoBean> getBgVipOrderGoodsVo() {
        return bgVipOrderGoodsVo;
    }

    public void setBgVipOrderGoodsVo(List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo) {
        this.bgVipOrderGoodsVo = bgVipOrderGoodsVo;
    }

}
