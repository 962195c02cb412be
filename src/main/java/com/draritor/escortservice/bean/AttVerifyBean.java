/*
 * Data holder for an attendant's verification details: ID card number and photos, checkup and life
 * photos, avatar, address and region ids, employer and work history, and a list of hospitals. Each
 * field is public and also has a getter and setter that read or write that same field, so both
 * routes see the same value. Nothing is checked or converted on the way in or out.
 */
package com.draritor.escortservice.bean;

import java.util.ArrayList;

public class AttVerifyBean {
    public String cardNumb;
    public String addr;
    public String headPic;// 头像
    public String attendantId;
    public String company;
    public String worked;
    public String province;
    public String provinceId;
    public String city;
    public String cityId;
    /**
     * isWorked and sex are ints, so unset values read as 0, while the unset String fields read as
     * null.
     */
    public int isWorked;
    public int sex;
    public String realName;
    /**
     * phone alone defaults to an empty string, so getPhone returns "" rather than null until a
     * value is set.
     */
    public String phone = "";
    public String certifyId;
    public String cardFrontPic ;//身份证人像面图片
    public String cardBackPic;//身份证国徽面图片
    public String checkupPic ;//健康证图片
    public String lifePic ;//生活照片图片
    /**
     * Null until set; setHosNameVOs keeps the caller's list reference, so later changes to that
     * list show here.
     */
    public ArrayList<HospitalBean> hosNameVOs;

    public String getAddr() {
        return addr;
    }

    public String getAttendantId() {
        return attendantId;
    }

    public String getCardBackPic() {
        return cardBackPic;
    }

    public String getCardFrontPic() {
        return cardFrontPic;
    }

    public String getCardNumb() {
        return cardNumb;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public String getCheckupPic() {
        return checkupPic;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCompany() {
        return company;
    }

    public String getHeadPic() {
        return headPic;
    }

    public ArrayList<HospitalBean> getHosNameVOs() {
        // Returns the stored list itself, so a caller that modifies it changes this bean's data.
        return hosNameVOs;
    }

    public int getIsWorked() {
        return isWorked;
    }

    public String getLifePic() {
        return lifePic;
    }

    public String getPhone() {
        // Returns "" for a new bean, but null once setPhone(null) has been called.
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getRealName() {
        return realName;
    }

    public int getSex() {
        // Returns 0 until setSex is called.
        return sex;
    }

    public String getWorked() {
        return worked;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAttendantId(String attendantId) {
        this.attendantId = attendantId;
    }

    public void setCardBackPic(String cardBackPic) {
        this.cardBackPic = cardBackPic;
    }

    public void setCardFrontPic(String cardFrontPic) {
        this.cardFrontPic = cardFrontPic;
    }

    public void setCardNumb(String cardNumb) {
        this.cardNumb = cardNumb;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setCheckupPic(String checkupPic) {
        this.checkupPic = checkupPic;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHosNameVOs(ArrayList<HospitalBean> hosNameVOs) {
        // No copy is made; the bean and the caller share one list.
        this.hosNameVOs = hosNameVOs;
    }

    public void setIsWorked(int isWorked) {
        this.isWorked = isWorked;
    }

    public void setLifePic(String lifePic) {
        this.lifePic = lifePic;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }
}
