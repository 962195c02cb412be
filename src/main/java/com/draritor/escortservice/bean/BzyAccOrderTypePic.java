package com.draritor.escortservice.bean;

/**
 * Holds an id, picture URL, remark, type name and medicine name, each as a public String with a
 * matching getter and setter.
 */
public class BzyAccOrderTypePic {
    /**
     * No defaults: every field, and so every getter, yields null until set.
     */
    public String id;
    public String picUrl;
    public String remark;
    public String typeName;
    public String medicineName;//药品名称

    public String getId() {
        return id;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public void setPicUrl(String picUrl) {
        // Stores the text as given; nothing checks that it is a URL.
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
