/*
 * Holds an order's registration details, as read through OrderDetBean.orderType1FormVO:
 * appointment date and time slot, doctor, department name and location, and fee. All six values
 * are strings that default to "", so a fresh bean shows blanks, not null.
 */
package com.draritor.escortservice.bean;

/**
 * 订单挂号信息对象
 */

public class OrderRegistrationBean {
    /**
     * Stored as text; parsing it with a date formatter needs the pattern given in the trailing
     * comment.
     */
    public String appointData = "";//预约日期 yyyy-MM-dd
    public String appointTime = "";//预约时间段
    public String doctorName = "";// 姓名
    public String officeLocation = "";// 科室所在地址
    public String officeName = "";//科室名称
    /**
     * The fee is text, so parse it before any sum.
     */
    public String registerMoney = "";//挂号费

    public String getAppointData() {
        return appointData;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getRegisterMoney() {
        return registerMoney;
    }

    public void setAppointData(String appointData) {
        this.appointData = appointData;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public void setRegisterMoney(String registerMoney) {
        this.registerMoney = registerMoney;
    }
}
