/*
 * Serializable holder for a user's profile data: private fields reached only through getters and
 * setters, with no logic between them. String fields stay null and int fields stay 0 until set, so
 * a fresh instance reports ifRealname, pid, bsiState and userType as 0. Paired values such as
 * vipGrade with vipGradeMc and bsiState with bsiStateMc are stored separately and never derived
 * from each other.
 */
package com.torneza.shop.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String shareCode;
    private int ifRealname;
    private String bsiNo;
    private String pname;
    private String mobile;
    private String vipGradeMc;
    private int pid;
    private String userName;
    private int bsiState;
    private String headPic;
    private String idCar;
    private String vipGrade;
    private String bsiName;
    private String realName;
    private String bsiStateMc;
    private String bsiUrl;

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    /**
     * Stored as an int, so it can hold any integer, not just two states; an unset value reads as
     * 0.
     */
    public int getIfRealname() {
        return ifRealname;
    }

    public void setIfRealname(int ifRealname) {
        this.ifRealname = ifRealname;
    }

    public String getBsiNo() {
        return bsiNo;
    }

    public void setBsiNo(String bsiNo) {
        this.bsiNo = bsiNo;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVipGradeMc() {
        return vipGradeMc;
    }

    public void setVipGradeMc(String vipGradeMc) {
        this.vipGradeMc = vipGradeMc;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Primitive int beside the string bsiStateMc; setting one leaves the other unchanged.
     */
    public int getBsiState() {
        return bsiState;
    }

    public void setBsiState(int bsiState) {
        this.bsiState = bsiState;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIdCar() {
        return idCar;
    }

    public void setIdCar(String idCar) {
        this.idCar = idCar;
    }

    /**
     * Set independently of vipGradeMc; neither setter touches the other field.
     */
    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getBsiName() {
        return bsiName;
    }

    public void setBsiName(String bsiName) {
        this.bsiName = bsiName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBsiStateMc() {
        return bsiStateMc;
    }

    public void setBsiStateMc(String bsiStateMc) {
        this.bsiStateMc = bsiStateMc;
    }

    public String getBsiUrl() {
        return bsiUrl;
    }

    public void setBsiUrl(String bsiUrl) {
        this.bsiUrl = bsiUrl;
    }


    /**
     * Reads a field that is declared further down; Java allows members in any order within a class
     * body.
     */
    public int getUserType() {
        return userType;
    }


    public void setUserType(int userType) {
        this.userType = userType;
    }


    public String getStartState() {
        return startState;
    }

    public void setStartState(String startState) {
        this.startState = startState;
    }

    /**
     * Placed after the methods that use them, which does not change behaviour; userType is 0 and
     * startState null until set.
     */
    private int userType;
    private String startState;

}
