/*
 * Holds the prepaid bill attached to an order, as read through OrderDetBean.orderPrepaidBillVO:
 * its description, id, picture, price and payment time, all as strings. Every field defaults to ""
 * except isSend, which starts at "0".
 */
package com.draritor.escortservice.bean;

/**
 * 订单预缴单实体类
 */
public class OrderPrepaidBillBean {
    public String billDescribe = "";//预缴单说明
    public String billId = "";//预缴单ID
    public String billPic = "";//预缴单图片
    public String billPrice = "";//预缴费用
    public String payTime = "";//支付时间
    /**
     * Defaults to "", which is neither of the two listed codes, so a check for "0" will not match
     * an unset bean.
     */
    public String isPaid = "";//是否已经付款 0-未付款 1-已付款
    /**
     * Starts at "0" and changes only through setIsSend or the public field.
     */
    public String isSend = "0";

    public String getBillDescribe() {
        return billDescribe;
    }

    public String getBillId() {
        return billId;
    }

    public String getBillPic() {
        return billPic;
    }

    public String getBillPrice() {
        return billPrice;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getIsSend() {
        return isSend;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setBillDescribe(String billDescribe) {
        this.billDescribe = billDescribe;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setBillPic(String billPic) {
        this.billPic = billPic;
    }

    public void setBillPrice(String billPrice) {
        this.billPrice = billPrice;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setIsSend(String isSend) {
        this.isSend = isSend;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
