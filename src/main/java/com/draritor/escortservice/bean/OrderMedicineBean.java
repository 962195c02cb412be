/*
 * Holds one medicine entry as three display strings, a name, a type name and a picture URL, each
 * defaulting to "" so a fresh bean never hands null to a view.
 */
package com.draritor.escortservice.bean;

/**
 * 订单药品能实体类
 *
 */
public class OrderMedicineBean {
    public String medicineName = "";//药品名称
    public String picTypeName = "";//就诊类型
    public String picUrl = "";//图片地址


    public String getMedicineName() {
        return medicineName;
    }

    public String getPicTypeName() {
        return picTypeName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setPicTypeName(String picTypeName) {
        this.picTypeName = picTypeName;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
