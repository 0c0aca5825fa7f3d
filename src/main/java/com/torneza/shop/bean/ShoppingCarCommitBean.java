/*
 * Serializable order-submission record. It holds an address object and id, receiver and region
 * values, freight and sum totals, point and voucher figures, and a list of BgGoodsManageListBean
 * items, each with its own quantity limits, prices and point use. All members are private behind
 * getters and setters that store exactly what they receive. Many fields are declared Object, so
 * their runtime type is whatever was last stored. Nothing in the class derives or cross-checks any
 * value.
 */
package com.torneza.shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarCommitBean implements Serializable {

    /**
     * address and addressId are stored separately, and nothing keeps them in step, so updating one
     * leaves the other unchanged.
     */
    private AddAddress address;
    private int addressId;
    /**
     * Object fields accept any value. Check with instanceof before casting, or a wrong guess
     * throws ClassCastException at runtime. When serializing, their values must also be
     * Serializable.
     */
    private Object area;
    private Object buyType;
    private Object city;
    /**
     * freight and sumMoney are doubles that this class only stores; it computes nothing from them
     * or from the point and voucher fields.
     */
    private double freight;
    private Object goodsName;
    private Object goodsNum;
    private Object id;
    /**
     * A String rather than a boolean, so its meaning depends on the exact text stored. Compare it
     * with equals, not ==.
     */
    private String isDefault;
    private Object origin;
    /**
     * pointRate and voucherRate are plain ints, and no conversion between points, vouchers and
     * money happens in this bean.
     */
    private int pointRate;
    private Object province;
    private Object receiverAddress;
    private Object receiverMobile;
    private Object receiverName;
    private double sumMoney;
    /**
     * These sums are held apart from each item's usePoint and useVoucher, and nothing here checks
     * that the item values add up to them.
     */
    private int sumUsePoint;
    private int sumUseVoucher;
    private double userPoint;
    private int userVoucher;
    private int voucherRate;
    private Object weight;
    /**
     * Null until set. Serializing the bean also serializes every element, which
     * BgGoodsManageListBean supports.
     */
    private List<BgGoodsManageListBean> bgGoodsManageList;

    /**
     * The accessors below read and write fields directly, with no validation, copying or null
     * handling. A returned list is the stored list itself.
     */
    public AddAddress getAddress() {
        return address;
    }

    public void setAddress(AddAddress address) {
        this.address = address;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public Object getArea() {
        return area;
    }

    public void setArea(Object area) {
        this.area = area;
    }

    public Object getBuyType() {
        return buyType;
    }

    public void setBuyType(Object buyType) {
        this.buyType = buyType;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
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

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public Object getOrigin() {
        return origin;
    }

    public void setOrigin(Object origin) {
        this.origin = origin;
    }

    public int getPointRate() {
        return pointRate;
    }

    public void setPointRate(int pointRate) {
        this.pointRate = pointRate;
    }

    public Object getProvince() {
        return province;
    }

    public void setProvince(Object province) {
        this.province = province;
    }

    public Object getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(Object receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public Object getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(Object receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public Object getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(Object receiverName) {
        this.receiverName = receiverName;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getSumUsePoint() {
        return sumUsePoint;
    }

    public void setSumUsePoint(int sumUsePoint) {
        this.sumUsePoint = sumUsePoint;
    }

    public int getSumUseVoucher() {
        return sumUseVoucher;
    }

    public void setSumUseVoucher(int sumUseVoucher) {
        this.sumUseVoucher = sumUseVoucher;
    }

    public double getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(double userPoint) {
        this.userPoint = userPoint;
    }

    public int getUserVoucher() {
        return userVoucher;
    }

    public void setUserVoucher(int userVoucher) {
        this.userVoucher = userVoucher;
    }

    public int getVoucherRate() {
        return voucherRate;
    }

    public void setVoucherRate(int voucherRate) {
        this.voucherRate = voucherRate;
    }

    public Object getWeight() {
        return weight;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }

    public List<BgGoodsManageListBean> getBgGoodsManageList() {
        return bgGoodsManageList;
    }

    public void setBgGoodsManageList(List<BgGoodsManageListBean> bgGoodsManageList) {
        this.bgGoodsManageList = bgGoodsManageList;
    }

    /**
     * Only isDefault is quoted. Object fields, address and the list print through their own
     * toString, and null prints as null. Each list item prints as class name plus hash code,
     * because BgGoodsManageListBean does not override toString.
     */
    @Override
    public String toString() {
        return "ShoppingCarCommitBean{" +
                "address=" + address +
                ", addressId=" + addressId +
                ", area=" + area +
                ", buyType=" + buyType +
                ", city=" + city +
                ", freight=" + freight +
                ", goodsName=" + goodsName +
                ", goodsNum=" + goodsNum +
                ", id=" + id +
                ", isDefault='" + isDefault + '\'' +
                ", origin=" + origin +
                ", pointRate=" + pointRate +
                ", province=" + province +
                ", receiverAddress=" + receiverAddress +
                ", receiverMobile=" + receiverMobile +
                ", receiverName=" + receiverName +
                ", sumMoney=" + sumMoney +
                ", sumUsePoint=" + sumUsePoint +
                ", sumUseVoucher=" + sumUseVoucher +
                ", userPoint=" + userPoint +
                ", userVoucher=" + userVoucher +
                ", voucherRate=" + voucherRate +
                ", weight=" + weight +
                ", bgGoodsManageList=" + bgGoodsManageList +
                '}';
    }

    /**
     * Static nested, so instances can be created without an outer ShoppingCarCommitBean. It stays
     * Serializable because the outer list is serialized with it.
     */
    public static class BgGoodsManageListBean implements Serializable {

        private String buyType;
        private String goodsName;
        private int goodsNum;
        private int groupMaxNum;
        /**
         * groupPrice and groupTuxedoNum are Object while the other counts are int, so cast them
         * only after an instanceof check.
         */
        private Object groupPrice;
        private Object groupTuxedoNum;
        private int id;
        /**
         * minGoodsNum and maxGoodsNum are stored as given. Nothing checks that minGoodsNum is at
         * most goodsNum and goodsNum at most maxGoodsNum, so any such bound must be enforced by
         * the caller.
         */
        private int maxGoodsNum;
        /**
         * Likewise, nothing checks that usePoint stays within maxUsePoint.
         */
        private int maxUsePoint;
        private int minGoodsNum;
        private String origin;
        /**
         * Item prices and weight are doubles stored as given; no line total or rounding is derived
         * here.
         */
        private double retailPrice;
        private String smallPic;
        /**
         * Per-item values, separate from the outer sumUsePoint and sumUseVoucher totals.
         */
        private int usePoint;
        private int useVoucher;
        private double vipPrice;
        private double weight;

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

        public int getGroupMaxNum() {
            return groupMaxNum;
        }

        public void setGroupMaxNum(int groupMaxNum) {
            this.groupMaxNum = groupMaxNum;
        }

        public Object getGroupPrice() {
            return groupPrice;
        }

        public void setGroupPrice(Object groupPrice) {
            this.groupPrice = groupPrice;
        }

        public Object getGroupTuxedoNum() {
            return groupTuxedoNum;
        }

        public void setGroupTuxedoNum(Object groupTuxedoNum) {
            this.groupTuxedoNum = groupTuxedoNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMaxGoodsNum() {
            return maxGoodsNum;
        }

        public void setMaxGoodsNum(int maxGoodsNum) {
            this.maxGoodsNum = maxGoodsNum;
        }

        public int getMaxUsePoint() {
            return maxUsePoint;
        }

        public void setMaxUsePoint(int maxUsePoint) {
            this.maxUsePoint = maxUsePoint;
        }

        public int getMinGoodsNum() {
            return minGoodsNum;
        }

        public void setMinGoodsNum(int minGoodsNum) {
            this.minGoodsNum = minGoodsNum;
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

        public int getUsePoint() {
            return usePoint;
        }

        public void setUsePoint(int usePoint) {
            this.usePoint = usePoint;
        }

        public int getUseVoucher() {
            return useVoucher;
        }

        public void setUseVoucher(int useVoucher) {
            this.useVoucher = useVoucher;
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
}
