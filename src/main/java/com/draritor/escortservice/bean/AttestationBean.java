/*
 * Data holder for an attendant's identity and qualification details: ID card number and photos,
 * address and region, sex, real name, employer and work history, avatar, life and checkup photos,
 * and a single working-hospital value. Each public field has a plain getter and setter for that
 * same field. No field has a default, so anything unset reads as null.
 */
package com.draritor.escortservice.bean;

public class AttestationBean {
    public String cardNumb;
    public String addr;
    public String cardFrontPic;//证件正面照
    public String cardBackPic;//证件反面照
    public String city;
    public String province;
    public String provinceId;
    public String cityId;
    /**
     * sex is a String here, whereas AttVerifyBean holds it as an int, so code copying between the
     * two has to convert it.
     */
    public String sex;
    public String realName;//真实姓名
    public String company;
    public String worked;
    public String headPic;// 头像
    /**
     * isWorked is likewise a String here and an int in AttVerifyBean.
     */
    public String isWorked;
    public String lifePic;//生活照
    public String checkupPic;//体检报告或证照
    /**
     * A single String, where AttVerifyBean carries a list of HospitalBean entries instead.
     */
    public String workHos;

    public String getAddr() {
        return addr;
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

    public String getIsWorked() {
        // Like getSex: raw text, null until set.
        return isWorked;
    }

    public String getLifePic() {
        return lifePic;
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

    public String getSex() {
        // Returns the raw text as set, without parsing; null if never set.
        return sex;
    }

    public String getWorkHos() {
        // Returns the one hospital value as given; nothing splits it into several entries.
        return workHos;
    }

    public String getWorked() {
        return worked;
    }

    public void setAddr(String addr) {
        this.addr = addr;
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

    public void setIsWorked(String isWorked) {
        this.isWorked = isWorked;
    }

    public void setLifePic(String lifePic) {
        this.lifePic = lifePic;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setWorkHos(String workHos) {
        this.workHos = workHos;
    }

    public void setWorked(String worked) {
        this.worked = worked;
    }
}
