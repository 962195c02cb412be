/*
 * id and hospitalName start as empty strings rather than null. select is a local selection flag
 * that starts false and changes only through setSelect.
 */
package com.draritor.escortservice.bean;

/**
 * 医院实体类
 */
public class HospitalBean {
    public String id = "";//医院ID
    public String hospitalName = "";//医院名称
    public boolean select;//是否选中

    public String getId() {
        return id;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
